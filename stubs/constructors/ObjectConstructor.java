// Stand-in for Gson's ObjectConstructor: makes a new instance of the type it was chosen for.
package constructors;

public interface ObjectConstructor {
  Object construct();
}
