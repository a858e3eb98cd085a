/*
 * Loads the server configuration through several data providers and builds a server selector from
 * it. The constructor takes its dependencies from an app component, adds four provider loaders to
 * a MultiTaskHandler with per-provider delays from AppConfig, and registers a listener with the
 * VPN connection manager. load hands a FetchTask to the executor, forcing a fresh fetch once the
 * cache has aged out. deliverData then stamps the fetch time, clears the saved server selection
 * and rebuilds the provider chain and selector before passing data on. findServer resolves a UUID
 * against the same data.
 */
package com.ixnoza.sparkvpn.Services.Repositories;

import util.AppUtils;

import android.content.Context;
import android.os.SystemClock;

import app.adapter.DispatchAdapter;
import app.config.MatcherRule;
import app.common.MatcherType;
import app.config.ServerConfig;
import app.tasks.MultiTaskHandler;
import app.ui.ConnectionCallback;
import app.vpn.VpnConnectionManager;

import analytics.Analytics;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.CrossCutting.RemoteConfigPrefs;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.sparkvpn.Helpers.NativeHelper;

import cpu.CpuFilter;

import chains.ProviderChain;

import listeners.Listener;

import models.ConfigResponse;
import models.NetworkInfo;

import entries.ProviderEntry;

import isp.IspFilter;

import loaders.Loader;
import loaders.ResultSink;

import comparators.ProviderComparator;

import providers.DataProvider;
import providers.ProviderFilter;
import providers.ResultCallback;

import tasks.FetchTask;

import sources.ConfigSource;

import executors.TaskExecutor;

import wa.n_2;
import wa.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

import rotation.Selector;

public final class DataRepository implements Loader {
    /**
     * Storage keys cleared in deliverData after a completed fetch; LSVST holds an enum value and
     * LSVSU a string.
     */
    private static final String LSVST = "LSVST";
    private static final String LSVSU = "LSVSU";
    public final Context context;
    public ConfigResponse data;
    /**
     * Fair semaphore with a single permit: at most one holder at a time, with waiters served in
     * arrival order.
     */
    public final Semaphore fetchLock;
    /**
     * Elapsed-realtime milliseconds of the last completed fetch; it starts at -1, so before the
     * first completion the age is measured from device boot.
     */
    public final AtomicLong lastFetchTime;
    public final ConnectionCallback refreshTask;
    public ProviderChain providerChain;
    public Selector request;
    public Analytics apiClient;
    public DataProvider dropboxProvider;
    public DataProvider dynamicProvider;
    public TaskExecutor executor;
    public RemoteConfigPrefs prefs;
    public VpnConnectionManager lifecycle;
    public DataProvider githubProvider;
    public final MultiTaskHandler loader;
    public ConfigSource configSource;
    public DataProvider webserviceProvider;
    public ServerSelectionPrefs storage;

    // Cache expired if last fetch time is too old
    public final boolean isCacheExpired() {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        // Example: last fetch at 10,000 ms, now 70,001 ms and a limit of 60,000 ms give 60,001 >
        // 60,000, so the cache counts as expired.
        return SystemClock.elapsedRealtime() - lastFetchTime.get() > AppConfig.DataMaxValidityInMillis;
    }

    public DataRepository(Context context) {
        this.fetchLock = new Semaphore(1, true);
        this.lastFetchTime = new AtomicLong(-1);
        // Registered with lifecycle at the end of the constructor and removed again in finalize.
        this.refreshTask = new ConnectionCallback(3, this);
        this.context = context;
        // Every provider and service field below is read from this app component, which is looked
        // up from the context.
        ib.g_2 appComponent = (ib.g_2) yc.a_2.q(context, ib.g_2.class);
        this.executor = (TaskExecutor) appComponent.taskExecutorProvider.get();
        this.prefs = (RemoteConfigPrefs) appComponent.remoteConfigPrefsProvider.get();
        this.storage = appComponent.serverSelectionPrefsProvider.get();
        this.lifecycle = (VpnConnectionManager) appComponent.vpnConnectionManagerProvider.get();
        this.dropboxProvider = (DataProvider) appComponent.dropboxDataProvider.get();
        this.githubProvider = (DataProvider) appComponent.githubDataProvider.get();
        this.webserviceProvider = (DataProvider) appComponent.webserviceDataProvider.get();
        this.dynamicProvider = (DataProvider) appComponent.dynamicDataProvider.get();
        DataProvider socketProvider = (DataProvider) appComponent.socketDataProvider.get();
        DataProvider uiInteractionProvider = (DataProvider) appComponent.uiInteractionDataProvider.get();
        this.apiClient = appComponent.analytics();
        this.configSource = (ConfigSource) appComponent.configSourceProvider.get();
        this.loader = new MultiTaskHandler(executor, true);

        // Each provider gets its configured delay in milliseconds, or 0 when
        // AppConfig.DataProviderDefault or that provider's own entry is null; tasks are added in
        // the order of these calls.
        loader.addTask((Loader) webserviceProvider, AppConfig.DataProviderDefault != null && AppConfig.DataProviderDefault.WebserviceDataProvider != null ? AppConfig.DataProviderDefault.WebserviceDataProvider.delayMillis : 0);
        loader.addTask((Loader) githubProvider, AppConfig.DataProviderDefault != null && AppConfig.DataProviderDefault.GithubDataProvider != null ? AppConfig.DataProviderDefault.GithubDataProvider.delayMillis : 0);
        loader.addTask((Loader) dropboxProvider, AppConfig.DataProviderDefault != null && AppConfig.DataProviderDefault.DropboxDataProvider != null ? AppConfig.DataProviderDefault.DropboxDataProvider.delayMillis : 0);
        loader.addTask((Loader) dynamicProvider, AppConfig.DataProviderDefault != null && AppConfig.DataProviderDefault.DynamicDataProvider != null ? AppConfig.DataProviderDefault.DynamicDataProvider.delayMillis : 0);

        lifecycle.addListener(refreshTask);
    }

    // Parse response and resolve each server entry through NativeHelper
    public static ConfigResponse loadConfig(Context context, String response) {
        try {
            // Any exception while parsing, including a null or malformed response, lands in the
            // outer catch, which reports it and returns null.
            n_2 gson = new o_2().a();
            ConfigResponse config = gson.b(ConfigResponse.class, response);

            List<ServerConfig> serverList = new ArrayList<>();

            // Each encrypted link is resolved to JSON text and parsed as one ServerConfig; a link
            // that fails is reported and skipped, so the server list can be shorter than the link
            // list, or empty.
            for (String link : config.getEncryptedLinks()) {
                try {
                    String content = NativeHelper.resolveString(context, link);
                    ServerConfig server = gson.b(ServerConfig.class, content);
                    serverList.add(server);
                } catch (Exception e) {
                    y8.c_2.a().b(e);
                }
            }

            // The parsed list replaces the servers on config, in the same order as the links.
            config.setServers(serverList);
            return config;

        } catch (Exception e) {
            y8.c_2.a().b(e);
            return null;
        }
    }

    // Forces a fresh fetch when the cache has expired
    @Override
    public final void load(ResultSink callback) {
        boolean forceFresh = isCacheExpired();
        // Adapter kind 0 turns a non-null result into onSuccess and a null one into onFailure.
        ResultCallback mixin = new CallbackAdapter(callback, 0);
        fetchAsync(mixin, forceFresh);
    }

    // Runs the fetch on the executor
    public final synchronized void fetchAsync(ResultCallback callback, boolean forceFresh) {
        // FetchTask kind 1 carries this repository, the callback and the force flag; synchronized
        // only serializes the hand-off to the executor, not the fetch itself.
        FetchTask fetchTask = new FetchTask(1, this, callback, forceFresh);
        executor.execute(fetchTask);
    }

    /**
     * Looks up the index stored for uuid in indexByUuid and returns the server at that index; with
     * no data, or if the lookup throws (for example for an unknown uuid), the result is null.
     */
    public final ServerConfig findServer(UUID uuid) {
        // Reads data once into a local, so a replacement during the lookup cannot mix two objects.
        ConfigResponse current = data;
        if (current == null) {
            return null;
        }
        try {
            return (ServerConfig) current.servers.get((Integer) current.indexByUuid.get(uuid));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With hasLock true and non-null data, the fetch counts as completed: an event is logged,
     * lastFetchTime is stamped, the saved selection is cleared and the chain is rebuilt, all
     * before the callback runs. Otherwise the callback just gets the current data, which may be
     * null.
     */
    public final void deliverData(ResultCallback callback, boolean hasLock) {
        if (hasLock && data != null) {
            apiClient.logEventWithParams("QVBQX1ZQTl9DT05GSUdfU0VMRUNUT1JfQ1JFQVRFRA", new Listener(7));
            // Resetting this keeps isCacheExpired false until the validity window has passed
            // again.
            lastFetchTime.set(SystemClock.elapsedRealtime());
            storage.putEnum(LSVST, null);
            storage.putString(LSVSU, null);
            buildProviderChain();
        }
        callback.onResult(data);
    }

    /**
     * data must be non-null, since the first line reads from it; deliverData calls this only after
     * checking that.
     */
    public final void buildProviderChain() {
        String version = data.getVersion();

        List<MatcherRule> matchers = AppConfig.ExcludedProviders;
        NetworkInfo networkInfo = configSource.networkInfo;
        ProviderChain chain = new ProviderChain(1);

        // Each enabled rule of type ISP, COUNTRY or CPU adds one filter at the rule's position;
        // disabled rules and any other type add nothing.
        if (matchers != null && !matchers.isEmpty()) {
            for (MatcherRule matcher : matchers) {
                if (!matcher.isEnable()) {
                    continue;
                }

                ProviderFilter filter = null;
                MatcherType type = matcher.getMatcherName();

                if (type == MatcherType.ISP) {
                    filter = new IspFilter(networkInfo);
                } else if (type == MatcherType.COUNTRY) {
                    filter = new DispatchAdapter(26, networkInfo);
                } else if (type == MatcherType.CPU) {
                    filter = new CpuFilter(24);
                }

                if (filter != null) {
                    int position = matcher.getPosition();
                    chain.entries.add(new ProviderEntry(filter, position));
                    // Sorting after each add keeps the entries in comparator order after every
                    // step of the loop.
                    Collections.sort(chain.entries, new ProviderComparator(8));
                }
            }
        }

        // The selector picks among the servers the chain keeps.
        request = AppUtils.createSelector(chain.filter(data.getServers()), AppConfig.DefaultServerSelectMode, AppConfig.ChangeConfigGroupAfterEveryNSelect);
        // The selector and the chain are replaced together on each rebuild, and the selector holds
        // only the servers that this chain's filter kept.
        providerChain = chain;
    }

    @Override
    public final void finalize() throws Throwable {
        // Removes the listener added in the constructor when the object is finalized.
        lifecycle.removeListener(refreshTask);
        super.finalize();
    }
}
