/*
 * Holds the global options, which are written before every section line in the generated config.
 */
package app.brabevia;

import config.ConfigBuilder;

public final class BaseOptions extends ConfigBuilder {

    public BaseOptions() {
        super(2);
    }
}
