/*
 * Holds a Component, WindowParams and Application together in final fields so ViewProvider can
 * hand out each of the three on request.
 */
package app.inject;

import android.app.Application;

import component.Component;

import layout.WindowParams;

public final class ComponentHolder {
    public final Application application;
    public final Component component;
    public final WindowParams windowParams;
    public ComponentHolder(Component component, WindowParams windowParams, Application application) {
        this.component = component;
        this.windowParams = windowParams;
        this.application = application;
    }
}
