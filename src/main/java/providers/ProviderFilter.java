/*
 * Implementations return the servers to keep, possibly the list passed in.
 */
package providers;

import java.util.List;

/**
 * Leaves out the servers that do not suit the user's network or device.
 */
public interface ProviderFilter {
    List filter(List servers);
}
