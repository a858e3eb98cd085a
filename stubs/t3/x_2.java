// Stand-in for Glide's EngineResource.ResourceListener under its shrunk name.
package t3;

public interface x_2 {
}
