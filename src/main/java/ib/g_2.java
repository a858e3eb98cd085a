/*
 * Roots the injection graph. The constructor only wraps a factory for each shared object in a
 * memoizing Provider, so nothing is built until the first get. b hands out child components that
 * reach these providers through their a field. All children therefore see the same instances, and
 * each object is built at most once per component.
 */
package ib;

import android.app.Application;

import java.util.function.Supplier;

import javax.inject.Provider;

import ads.appopen.AdCache;
import ads.appopen.AppOpenManager;
import ads.appopen.NativeAdLoader;
import analytics.Analytics;
import app.di2.ServiceLocator;
import app.norsaza.AdManager;
import app.vpn.VpnConnectionManager;
import com.ixnoza.sparkvpn.CrossCutting.RemoteConfigPrefs;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.sparkvpn.CrossCutting.ViewDataPrefs;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;
import com.ixnoza.sparkvpn.Services.Repositories.DynamicDataProvider;
import com.ixnoza.sparkvpn.Services.Repositories.MockJsonDataProvider;
import com.ixnoza.sparkvpn.Services.Repositories.NativeEndpoint;
import com.ixnoza.sparkvpn.Services.Repositories.TestApiDataProvider;
import connectivity.ConnectionChecker;
import executors.TaskExecutor;
import model.AdContext;
import sources.ConfigSource;
import users.UserRepository;

/**
 * The app's singleton component: it creates each shared object once, on first use, and hands out
 * the child components that inject activities, fragments and services.
 */
public final class g_2 implements tc.b_2 {
    /**
     * Passed to every factory, so each shared object is bound to the application rather than an
     * activity.
     */
    public final Application application;

    /**
     * Each provider returns one instance per component. Keeping a single g_2 is what makes these
     * objects app-wide.
     */
    public final Provider<ServerSelectionPrefs> serverSelectionPrefsProvider;
    public final Provider<RemoteConfigPrefs> remoteConfigPrefsProvider;
    public final Provider<ViewDataPrefs> stateStoreProvider;
    public final Provider<Analytics> analyticsProvider;
    public final Provider<TaskExecutor> taskExecutorProvider;
    public final Provider<VpnConnectionManager> vpnConnectionManagerProvider;
    public final Provider<DataRepository> dataRepositoryProvider;
    /**
     * This field and the next share a class but are separate instances, built with 0 and 1.
     */
    public final Provider<NativeEndpoint> dropboxDataProvider;
    public final Provider<NativeEndpoint> githubDataProvider;
    /**
     * This field and socketDataProvider are distinct TestApiDataProvider instances, built with 1
     * and 0.
     */
    public final Provider<TestApiDataProvider> webserviceDataProvider;
    public final Provider<DynamicDataProvider> dynamicDataProvider;
    public final Provider<TestApiDataProvider> socketDataProvider;
    public final Provider<MockJsonDataProvider> uiInteractionDataProvider;
    public final Provider<ConfigSource> configSourceProvider;
    public final Provider<ServiceLocator> serviceLocatorProvider;
    public final Provider<AppOpenManager> appOpenManagerProvider;
    public final Provider<AdManager> adManagerProvider;
    public final Provider<AdCache> adCacheProvider;
    public final Provider<AdContext> adContextProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<NativeAdLoader> adLoaderProvider;
    public final Provider<ConnectionChecker> connectionCheckerProvider;
    public final Provider<remote.RemoteConfig> remoteConfigProvider;

    public g_2(Application application) {
        this.application = application;
        // Only lambdas are stored here, so the order of these lines does not decide build order;
        // first use does.
        serverSelectionPrefsProvider = single(() -> new ServerSelectionPrefs(application));
        remoteConfigPrefsProvider = single(() -> new RemoteConfigPrefs(application));
        stateStoreProvider = single(() -> new ViewDataPrefs(application));
        analyticsProvider = single(() -> new Analytics(application));
        taskExecutorProvider = single(TaskExecutor::new);
        vpnConnectionManagerProvider = single(() -> new VpnConnectionManager(application));
        dataRepositoryProvider = single(() -> new DataRepository(application));
        dropboxDataProvider = single(() -> new NativeEndpoint(application, 0));
        githubDataProvider = single(() -> new NativeEndpoint(application, 1));
        webserviceDataProvider = single(() -> new TestApiDataProvider(application, 1));
        dynamicDataProvider = single(() -> new DynamicDataProvider(application));
        socketDataProvider = single(() -> new TestApiDataProvider(application, 0));
        uiInteractionDataProvider = single(() -> new MockJsonDataProvider(application));
        configSourceProvider = single(() -> new ConfigSource(application));
        serviceLocatorProvider = single(() -> new ServiceLocator(application));
        appOpenManagerProvider = single(() -> new AppOpenManager(application));
        adManagerProvider = single(() -> new AdManager(application));
        adCacheProvider = single(() -> new AdCache(application));
        adContextProvider = single(() -> new AdContext(application));
        userRepositoryProvider = single(() -> new UserRepository(application));
        adLoaderProvider = single(() -> new NativeAdLoader(application));
        connectionCheckerProvider = single(() -> new ConnectionChecker(application));
        remoteConfigProvider = single(() -> new remote.RemoteConfig(application));
    }

    public Analytics analytics() {
        // Builds Analytics on the first call and returns the same instance afterwards.
        return analyticsProvider.get();
    }

    /**
     * A new child component for an activity, fragment or service; it reaches the shared objects
     * through this component.
     */
    @Override
    public Object b() {
        // Each call returns a new child, but children share this component's providers.
        return new d_2(this);
    }

    /** The value is created on the first get() and kept. */
    private static <T> Provider<T> single(Supplier<T> factory) {
        return new Provider<T>() {
            // volatile makes a value set by one thread visible to others reading without the lock.
            private volatile T value;

            @Override
            public T get() {
                // The fast path reads once without locking, once the value exists.
                T result = value;
                if (result == null) {
                    synchronized (this) {
                        // The value is read again under the lock, so two threads racing past the
                        // first check build it only once.
                        result = value;
                        if (result == null) {
                            // A factory that returns null is called again on the next get, since
                            // null counts as not yet built.
                            value = result = factory.get();
                        }
                    }
                }
                return result;
            }
        };
    }
}
