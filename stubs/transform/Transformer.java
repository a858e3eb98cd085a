// Stand-in for an outside library's function: apply(input) gives the output.
package transform;

public interface Transformer {
  Object apply(Object input);
}
