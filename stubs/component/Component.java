// Stand-in for FIAM's InAppMessage as the display Dagger graph hands it out (only passed around here).
package component;

public abstract class Component {
}
