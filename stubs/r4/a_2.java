// Stand-in for the Google native-templates NativeTemplateStyle under its shrunk name; the app uses the default style only.
package r4;

public class a_2 {
}
