// Stand-in for Dagger's Preconditions.checkNotNullFromProvides: a @Provides result must not be null.
package checks;

public final class NullChecks {
  private NullChecks() {}

  public static <T> T requireProvided(T value) {
    if (value == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return value;
  }
}
