/*
 * Wires an AppComponent into a larger graph. It creates ComponentProvider views of the component
 * at fixed indices and combines them with factories built from appModule and hostModule. These
 * feed MainServiceFactory and two AggregateFactory instances. mainProvider must be built before
 * finalProvider, which takes it as its first input. A null schedulerFactory or metrics makes the
 * constructor throw NullPointerException; otherwise each is held in an InstanceProvider.
 */
package app.di;

import core.CompositeFactory;
import core.MainServiceFactory;
import core.PairFactory;
import core.SchedulerConfig;
import core.WrappingFactory;

import deps.Provider;

import factories.AppModule;
import factories.AppModuleFactory;
import factories.CombinedFactory;
import factories.HostModule;
import factories.IndexedFactory;
import factories.SwitchingFactory;

import metrics.Metrics;

import providers.CachingProvider;
import providers.InstanceProvider;

import wiring.AggregateFactory;

public final class ServiceGraph {

    public ComponentProvider combinedSchedulerProvider;
    public ComponentProvider limiterProvider;
    public ComponentProvider eventSourceProvider;
    public ComponentProvider appInfoProvider;
    public ComponentProvider dispatcherProvider;
    /**
     * Field names do not match their indices. clockProvider (17) yields thirdFactory's result,
     * lifecycleProvider (11) ticketFactory, ticketProvider (8) hostFactory, and configProvider (3)
     * a new RateLimit on each get.
     */
    public ComponentProvider clockProvider;
    public ComponentProvider lifecycleProvider;
    public ComponentProvider eventProvider;
    public ComponentProvider configProvider;
    public Provider finalProvider;
    public IndexedFactory indexedFactory;
    public ComponentProvider mainExecutorProvider;
    public ComponentProvider ticketProvider;
    public CombinedFactory combinedModuleFactory;
    public Provider mainProvider;

    /**
     * 初始化服务图
     */
    public ServiceGraph(AppModule appModule, HostModule hostModule,
                        AppComponent component,
                        SchedulerConfig schedulerFactory, Metrics metrics) {


        // 初始化组件提供者
        this.combinedSchedulerProvider = new ComponentProvider(component, 2);
        // Index 13 resolves through getScheduler to limiterFactory, while
        // combinedSchedulerProvider (index 2) resolves to combinedFactory.
        this.limiterProvider = new ComponentProvider(component, 13);
        this.eventSourceProvider = new ComponentProvider(component, 6);
        this.appInfoProvider = new ComponentProvider(component, 7);
        ComponentProvider factory10 = new ComponentProvider(component, 10);

        SwitchingFactory simpleInit = new SwitchingFactory(2, hostModule);

        // The TaskRunner view (index 10) and a SwitchingFactory over hostModule feed this
        // CombinedFactory, and toConnector wraps its result. config then combines toConnector with
        // the Application view (index 4) and the Notifier view (index 15).
        Provider asynchronousDialer = CachingProvider.wrap(new CombinedFactory(hostModule, factory10, simpleInit, 1));

        Provider toConnector = CachingProvider.wrap(new WrappingFactory(asynchronousDialer, 0));

        ComponentProvider app = new ComponentProvider(component, 4);
        ComponentProvider factory15 = new ComponentProvider(component, 15);

        Provider config = CachingProvider.wrap(new AppModuleFactory(appModule, toConnector, app, factory15));
        ComponentProvider lifecycle = new ComponentProvider(component, 1);

        this.clockProvider = new ComponentProvider(component, 17);
        this.lifecycleProvider = new ComponentProvider(component, 11);
        this.eventProvider = new ComponentProvider(component, 16);
        this.configProvider = new ComponentProvider(component, 3);

        // asynchronousTransport is shared: it is the second input of both selector and
        // combinedModuleFactory.
        IndexedFactory asynchronousTransport = new IndexedFactory(appModule, 2);

        PairFactory selector = new PairFactory(appModule, asynchronousTransport, 1);

        this.indexedFactory = new IndexedFactory(appModule, 1);

        ComponentProvider factory12 = new ComponentProvider(component, 9);


        this.combinedModuleFactory = new CombinedFactory(appModule, asynchronousTransport, factory12, 0);

        // This check runs after several objects have already been built. On null, the constructor
        // throws and the partly wired graph is never returned.
        if (schedulerFactory == null) {
            throw new NullPointerException("instance cannot be null");
        }

        InstanceProvider schedulerInstance = new InstanceProvider(schedulerFactory);

        this.mainExecutorProvider = new ComponentProvider(component, 5);

        // mainProvider is built here, before finalProvider, because finalProvider takes it as its
        // first input.
        this.mainProvider = CachingProvider.wrap(new MainServiceFactory(this.combinedSchedulerProvider, this.limiterProvider,
                this.eventSourceProvider, this.appInfoProvider, config, lifecycle, this.clockProvider, this.lifecycleProvider,
                this.eventProvider, this.configProvider, selector, this.indexedFactory, this.combinedModuleFactory,
                schedulerInstance, this.mainExecutorProvider));
        this.dispatcherProvider = new ComponentProvider(component, 14);
        IndexedFactory baseEntry = new IndexedFactory(appModule, 0);


        if (metrics == null) {
            throw new NullPointerException("instance cannot be null");
        }

        InstanceProvider metricsInstance = new InstanceProvider(metrics);
        ComponentProvider appStart = new ComponentProvider(component, 0);
        this.ticketProvider = new ComponentProvider(component, 8);
        // This first AggregateFactory, built with a trailing 1, is reachable only through
        // composite, which in turn feeds finalProvider.
        Provider aggregate = CachingProvider.wrap(new AggregateFactory(baseEntry, metricsInstance, appStart, this.indexedFactory,
                this.appInfoProvider, this.ticketProvider, this.mainExecutorProvider, 1));
        CompositeFactory composite = new CompositeFactory(this.lifecycleProvider, this.appInfoProvider, this.clockProvider,
                this.eventProvider, this.eventSourceProvider, this.configProvider, aggregate, this.combinedModuleFactory);
        ComponentProvider connector = new ComponentProvider(component, 12);
        // finalProvider combines mainProvider, dispatcherProvider, composite and connector (index
        // 12, connectorFactory). Through these inputs, every provider built above ends up in its
        // graph.
        this.finalProvider = CachingProvider.wrap(new AggregateFactory(this.mainProvider, this.dispatcherProvider,
                this.combinedModuleFactory, this.indexedFactory, composite, this.ticketProvider, connector, 0));
    }
}
