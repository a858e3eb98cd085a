/*
 * Renders as yes, since its only constructor sets enabled to true.
 */
package app.brabevia;

public final class ToggleValue implements ConfigValue {
	public final boolean enabled;

	public ToggleValue() {
		this.enabled = true;
	}

	@Override
	public final String toConfigString() {
		return enabled ? "yes" : "no";
	}
}
