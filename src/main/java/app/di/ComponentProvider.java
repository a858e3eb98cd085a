/*
 * Hands out instances from an AppComponent, chosen by an integer index that is fixed at
 * construction. get() switches on the index. Most cases read one provider field of the component,
 * cast the result, and pass it to NullChecks.requireProvided. Indices 2 and 13 go to getScheduler,
 * and 5 and 12 go to getExecutor; these helpers switch on the same index to pick a field. Indices
 * 3 and 7 build a new object on every call. ServiceGraph creates one instance per index it needs.
 */
package app.di;

import android.app.Application;

import com.google.android.gms.internal.ads.uc1;

import appinfo.AppInfo;

import checks.NullChecks;

import core.CombinedResult;
import core.Dispatcher;
import core.EventSource;
import core.Host;
import core.LifecycleTracker;
import core.Notifier;
import core.StateDestinationMap;
import core.Transport;

import deps.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import launch.LaunchTracker;

import modules.ModuleHolder;

import ratelimit.RateLimit;
import ratelimit.RateLimitBuilder;

import scheduling.TaskScheduler;

import settings.ConfigStore;

import tasks.TaskRunner;

/**
 * 持有 Component 和一个标识符。
 * 这个类实现了 Provider 接口，按标识符从 Component 中取出对应的实例。
 */
public final class ComponentProvider implements Provider {

    /**
     * Values 0 to 16 have their own cases in get(). Every other value, including 17 and negatives,
     * returns the thirdFactory result.
     */
    public final int index;
    public final AppComponent component;

    public ComponentProvider(AppComponent component, int index) {
        this.index = index;

        this.component = component;
    }

    /**
     * 提供一个 {@link Executor} 实例。
     *
     * @return 索引为 5 时取自 mainFactory，其他索引取自 connectorFactory。
     */
    public final Executor getExecutor() {
        // Index 5 reads mainFactory. Every other index reads connectorFactory, which in practice
        // means index 12 when called from get().
        switch (this.index) {
            case 5:
                Provider provider = this.component.mainFactory;
                Executor executor = (Executor) provider.get();
                NullChecks.requireProvided(executor);
                return executor;
            default:
                Provider provider2 = this.component.connectorFactory;
                Executor executor2 = (Executor) provider2.get();
                NullChecks.requireProvided(executor2);
                return executor2;
        }
    }

    /**
     * 提供一个 {@link TaskScheduler} 实例。
     *
     * @return 索引为 2 时取自 combinedFactory，其他索引取自 limiterFactory。
     */
    public final TaskScheduler getScheduler() {
        // Index 2 reads combinedFactory. Any other index, such as 13 when called from get(), reads
        // limiterFactory.
        switch (this.index) {
            case 2:
                Provider provider = this.component.combinedFactory;
                TaskScheduler scheduler = (TaskScheduler) provider.get();
                NullChecks.requireProvided(scheduler);
                return scheduler;
            default:
                Provider provider2 = this.component.limiterFactory;
                TaskScheduler scheduler2 = (TaskScheduler) provider2.get();
                NullChecks.requireProvided(scheduler2);
                return scheduler2;
        }
    }

    /**
     * 提供依赖注入的实例。
     *
     * @return 根据索引返回不同的依赖实例。
     */
    @Override
    public final Object get() {
        // Each cast must match the type the component's provider actually yields. A mismatch
        // surfaces as a ClassCastException at this call, not when the graph is wired.
        switch (this.index) {
            case 0:
                Provider provider = this.component.appStartFactory;
                LaunchTracker backgroundLaunchTracker = (LaunchTracker) provider.get();
                NullChecks.requireProvided(backgroundLaunchTracker);
                return backgroundLaunchTracker;
            case 1:
                Provider provider2 = this.component.lifecycleFactory;
                LifecycleTracker application = (LifecycleTracker) provider2.get();
                NullChecks.requireProvided(application);
                return application;
            case 2:
                return getScheduler();
            case 3:
                // Calling getClass() on a null timeSource throws NullPointerException, so this
                // case fails before building anything. The module is not otherwise used here.
                ModuleHolder timeSource = this.component.timeSource;
                timeSource.getClass();
                TimeUnit timeUnit = TimeUnit.DAYS;
                RateLimitBuilder builder = new RateLimitBuilder();
                // The builder gets a limit of 1, a fixed key, and a time-to-live of
                // TimeUnit.DAYS.toMillis(1), which is 86,400,000 ms.
                builder.limit = 1L;
                builder.limiterKey = "APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY";
                builder.timeToLiveMillis = Long.valueOf(timeUnit.toMillis(1L));
                // Each property that is still null appends its name to str. All three were just
                // set, so str stays empty here. A null limiterKey alone would instead produce
                // "Missing required properties: limiterKey".
                String str = "";
                if (builder.limiterKey == null) {
                    str = " limiterKey";
                }
                if (builder.limit == null) {
                    str = str.concat(" limit");
                }
                if (builder.timeToLiveMillis == null) {
                    str = uc1.h(str, " timeToLiveMillis");
                }
                if (!str.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(str));
                }
                // Index 3 builds a new RateLimit on every call, unlike the cases that read a
                // component provider.
                RateLimit rateLimit = new RateLimit(builder.limiterKey, builder.limit.longValue(), builder.timeToLiveMillis.longValue());
                return rateLimit;
            case 4:
                Provider provider3 = this.component.stateFactory;
                Application application2 = (Application) provider3.get();
                NullChecks.requireProvided(application2);
                return application2;
            case 5:
                return getExecutor();
            case 6:
                Provider provider4 = this.component.eventFactory;
                EventSource appEvent = (EventSource) provider4.get();
                NullChecks.requireProvided(appEvent);
                return appEvent;
            case 7:
                // As in case 3, getClass() acts only as a null check on appContext. Each call
                // returns a new AppInfo.
                ModuleHolder appContext = this.component.appContext;
                appContext.getClass();
                AppInfo appInfo = new AppInfo();
                return appInfo;
            case 8:
                Provider provider5 = this.component.hostFactory;
                Host host = (Host) provider5.get();
                NullChecks.requireProvided(host);
                return host;
            case 9:
                Provider provider6 = this.component.configFactory;
                ConfigStore config = (ConfigStore) provider6.get();
                NullChecks.requireProvided(config);
                return config;
            case 10:
                Provider provider7 = this.component.executorFactory;
                TaskRunner executor = (TaskRunner) provider7.get();
                NullChecks.requireProvided(executor);
                return executor;
            case 11:
                Provider provider8 = this.component.ticketFactory;
                Transport transportFactory = (Transport) provider8.get();
                NullChecks.requireProvided(transportFactory);
                return transportFactory;
            // Indices 12 and 5 both go through getExecutor but reach different fields. Likewise,
            // 13 and 2 split between limiterFactory and combinedFactory.
            case 12:
                return getExecutor();
            case 13:
                return getScheduler();
            case 14:
                Provider provider9 = this.component.dispatcherFactory;
                Dispatcher dispatcher = (Dispatcher) provider9.get();
                NullChecks.requireProvided(dispatcher);
                return dispatcher;
            case 15:
                Provider provider10 = this.component.sessionFactory;
                Notifier notifier = (Notifier) provider10.get();
                NullChecks.requireProvided(notifier);
                return notifier;
            case 16:
                Provider provider11 = this.component.stateMachineFactory;
                StateDestinationMap stateToDestinationMap = (StateDestinationMap) provider11.get();
                NullChecks.requireProvided(stateToDestinationMap);
                return stateToDestinationMap;
            // Any index not listed, such as the 17 used by ServiceGraph, lands here and returns
            // thirdFactory's CombinedResult.
            default:
                Provider provider12 = this.component.thirdFactory;
                CombinedResult result = (CombinedResult) provider12.get();
                NullChecks.requireProvided(result);
                return result;
        }
    }
}
