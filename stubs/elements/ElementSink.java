// Stand-in for an outside library's element sink; the number joiner only keeps a reference to it.
package elements;

public interface ElementSink {
}
