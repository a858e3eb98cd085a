// Stand-in for the Google Mobile Ads SDK's NativeAd under its shrunk name; the loaded object is its implementation bo.
package t5;

public abstract class c_2 {
}
