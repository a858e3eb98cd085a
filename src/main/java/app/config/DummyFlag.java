/*
 * Single-constant enum; ServerConfig.hasAnyFlag looks for these values in its flags list.
 */
package app.config;

public enum DummyFlag {
    FakeFlag
}
