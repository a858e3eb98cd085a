// Stand-in for the overlay's mode listener type (library unidentified).
package mode;

public interface DisplayModeListener {
}
