/*
 * Serves as the per-activity, per-fragment or per-service component of the injection graph.
 */
package ib;

import app.ui.AdFragmentInjector;
import app.ui.DetailsFragmentInjector;
import app.ui.MainFragmentInjector;
import app.ui.ShareAppDialogFragmentInjector;
import app.ui.TaskFragmentInjector;
import app.vpn.VpnStatisticsService_GeneratedInjector;

/**
 * The child component of an activity, fragment or service: the injectors read the shared objects
 * from the singleton component {@link #a}.
 */
public final class d_2 implements AdFragmentInjector, TaskFragmentInjector, DetailsFragmentInjector,
        ShareAppDialogFragmentInjector, MainFragmentInjector, VpnStatisticsService_GeneratedInjector {
    /**
     * Every child shares this one component, so the objects they receive are the same instances.
     */
    public final g_2 a;

    public d_2(g_2 singletonComponent) {
        this.a = singletonComponent;
    }
}
