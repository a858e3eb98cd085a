/*
 * Labelled config value with a kind code. toString returns the label only for kind 1, and Object's
 * default text otherwise.
 */
package app.brabevia;

public final class ConfigEntry {
	public final String label;
	public final Object value;
	public final int kind;

	public ConfigEntry(int kind, Object value, String label) {
		this.kind = kind;
		this.label = label;
		this.value = value;
	}

	@Override
	public final String toString() {
		switch (kind) {
			case 1 :
				return label;
			default :
				return super.toString();
		}
	}
}
