/*
 * Holds a single delay, in milliseconds, read from the "delayMillis" JSON key.
 */
package app.config;

import app.meta.JsonKey;

public class DelayConfig {

    @JsonKey("delayMillis")
    public int delayMillis;
}
