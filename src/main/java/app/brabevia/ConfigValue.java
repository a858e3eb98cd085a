package app.brabevia;

/**
 * Text form of a value as it is written into the generated brabevia configuration.
 */
public interface ConfigValue {
	public String toConfigString();
}
