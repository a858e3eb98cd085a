// Stand-in for the Play services client implementation under its shrunk name that a merged callback role wraps.
package s6;

public class i1_2 {
}
