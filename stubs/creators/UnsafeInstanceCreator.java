// Stand-in for Gson's unsafe-allocation constructor: makes an instance without running a constructor,
// through Gson's own UnsafeAllocator. owner is the ConstructorConstructor that made it.
package creators;

import com.google.gson.internal.UnsafeAllocator;

import constructors.ObjectConstructor;

public final class UnsafeInstanceCreator implements ObjectConstructor {
  public final Object owner;
  public final int kind;
  public final Class type;

  public UnsafeInstanceCreator(Object owner, int kind, Class type) {
    this.owner = owner;
    this.kind = kind;
    this.type = type;
  }

  @Override public Object construct() {
    try {
      return UnsafeAllocator.INSTANCE.newInstance(type);
    } catch (Exception e) {
      throw new RuntimeException("Unable to create instance of " + type
          + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
    }
  }
}
