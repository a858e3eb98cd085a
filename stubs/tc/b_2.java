// Stand-in for Hilt's GeneratedComponentManager under its shrunk name: b() gives the component it manages.
package tc;

public interface b_2 {
  Object b();
}
