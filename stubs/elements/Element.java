// Stand-in for an outside library's element type; the number joiner receives it but does not read it.
package elements;

public class Element {
}
