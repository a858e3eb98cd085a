// Stand-in for Glide's EngineJobListener under its shrunk name.
package t3;

public interface v_2 {
}
