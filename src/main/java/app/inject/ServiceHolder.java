/*
 * Final wrapper for one ServiceRef, read back by ServiceProvider.
 */
package app.inject;

import service.ServiceRef;

public final class ServiceHolder {
    public final ServiceRef service;
    public ServiceHolder(final ServiceRef service) {
        this.service = service;
    }
}
