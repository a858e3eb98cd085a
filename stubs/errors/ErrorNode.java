// Stand-in for Gson's ConstructorConstructor lambda that reports a constructor it could not make accessible.
package errors;

import com.google.gson.JsonIOException;

import constructors.ObjectConstructor;

public final class ErrorNode implements ObjectConstructor {
  public final String message;
  public final int kind;

  public ErrorNode(String message, int kind) {
    this.message = message;
    this.kind = kind;
  }

  @Override public Object construct() {
    throw new JsonIOException(message);
  }
}
