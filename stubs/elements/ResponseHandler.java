// Stand-in for an outside library's callback that receives each element with an int value.
package elements;

public interface ResponseHandler {
  void appendElement(Element element, int value);
}
