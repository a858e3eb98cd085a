// Stand-in for Gson's ConstructorConstructor lambda that fails with a fixed message when asked to construct.
package constructors;

import com.google.gson.JsonIOException;

public final class ErrorConstructor implements ObjectConstructor {
  public final String message;
  public final int kind;

  public ErrorConstructor(String message, int kind) {
    this.message = message;
    this.kind = kind;
  }

  @Override public Object construct() {
    throw new JsonIOException(message);
  }
}
