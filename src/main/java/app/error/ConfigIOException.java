/*
 * Checked IOException subtype that adds no fields, constructors or behaviour.
 */
package app.error;

import java.io.IOException;

public final class ConfigIOException extends IOException {
}
