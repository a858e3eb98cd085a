// Stand-in for an unidentified library type (shrunk name xc.w); only used as a constructor parameter type.
package xc;

public class w {
}
