/*
 * Builds a fixed set of Provider fields in the constructor by pairing the supplied modules with
 * factory objects, passing most results through CachingProvider.wrap. Later factories take earlier
 * providers as inputs: stateFactory feeds sessionFactory, combinedFactory and three SetupFactory
 * chains, and three SetupValueFactory providers feed thirdFactory. Because of this, the order of
 * the constructor's assignments matters. ComponentProvider reads the public fields to hand out
 * instances by index. Of the constructor inputs, only appContext and timeSource1 are kept as
 * fields.
 */
package app.di;

import core.PairFactory;
import core.TripleProviderFactory;
import core.WrappingFactory;

import deps.Provider;

import factories.ApplicationHolder;
import factories.DispatchFactory;
import factories.DispatchModule;
import factories.ExecutorModule;
import factories.ExecutorModuleFactory;
import factories.LinkedFactory;
import factories.SetupFactory;
import factories.SetupValueFactory;
import factories.StartupFactory;
import factories.StartupModule;
import factories.SwitchingFactory;

import modules.ModuleHolder;
import modules.StaticFactory;

import providers.CachingProvider;

import session.SessionModule;

import setup.SetupModule;

/**
 * 依赖组件，持有并提供各依赖实例的 Provider。
 */
public final class AppComponent {

    /**
     * Each Provider field is assigned once in the constructor. A factory built from a field keeps
     * the reference it was given, so reassigning the field later does not change factories that
     * were already built from it.
     */
    public Provider stateFactory;
    public Provider sessionFactory;
    public Provider firstProvider;
    public Provider secondProvider;
    public Provider thirdFactory;
    public Provider combinedFactory;
    public Provider executorFactory;
    public Provider limiterFactory;
    public Provider dispatcherFactory;
    public Provider appStartFactory;
    public Provider lifecycleFactory;
    public Provider configFactory;
    public Provider eventFactory;
    public Provider ticketFactory;
    public Provider stateMachineFactory;
    public Provider hostFactory;
    public Provider connectorFactory;
    public Provider mainFactory;
    /**
     * installHolder is not passed through CachingProvider.wrap. The same instance is handed
     * directly to both eventFactory and stateMachineFactory.
     */
    public SwitchingFactory installHolder;

    /**
     * These two module fields are read by ComponentProvider: timeSource for index 3 and appContext
     * for index 7.
     */
    public final ModuleHolder timeSource;
    public final ModuleHolder appContext;

    /**
     * Parameters are used by position, not by what their names suggest. timeSource feeds
     * executorFactory, while timeSource1 is the one stored in the field. application is used
     * twice, for stateFactory and for hostFactory.
     */
    public AppComponent(ModuleHolder timeSource,
                        SetupModule workScheduler, ApplicationHolder application,
                        SetupModule application2, DispatchModule application3,
                        SessionModule sessionInitiator, SetupModule dagHolder,
                        ModuleHolder appContext,
                        ModuleHolder timeSource1, StartupModule protoSession, ExecutorModule identity
    ) {
        this.appContext = appContext;
        this.timeSource = timeSource1;
        ApplicationHolder applicationHolder = application;
        // stateFactory must be assigned first, because sessionFactory, combinedFactory and the
        // three SetupFactory chains below read it. Moving this line later would hand them null.
        this.stateFactory = CachingProvider.wrap(new SwitchingFactory(0, applicationHolder));
        Provider provider = this.stateFactory;
        this.sessionFactory = CachingProvider.wrap(new WrappingFactory(provider, 2));
        ModuleHolder baseModule = timeSource;
        // This provider is held only locally. It feeds executorFactory together with the same
        // timeSource module and is not reachable through any field.
        Provider factory = CachingProvider.wrap(new SwitchingFactory(1, baseModule));
        Provider factory5 = factory;
        this.executorFactory = CachingProvider.wrap(new PairFactory(baseModule, factory5, 4));
        // The same workScheduler module backs three SetupValueFactory providers that differ only
        // in their integer argument. They reach thirdFactory in the argument order 1, 0, 2.
        this.firstProvider = CachingProvider.wrap(new SetupValueFactory(workScheduler, 1));
        this.secondProvider = CachingProvider.wrap(new SetupValueFactory(workScheduler, 0));
        Provider thirdProvider = CachingProvider.wrap(new SetupValueFactory(workScheduler, 2));
        Provider firstProvider = this.firstProvider;
        Provider secondProvider = this.secondProvider;
        Provider provider2 = thirdProvider;
        this.thirdFactory = CachingProvider.wrap(new TripleProviderFactory(firstProvider, secondProvider, provider2, 1));
        Provider factory6 = this.stateFactory;
        SetupModule dagHolder2 = application2;
        this.combinedFactory = CachingProvider.wrap(new PairFactory(dagHolder2, factory6, 3));
        DispatchModule dispatchModule = application3;
        this.limiterFactory = CachingProvider.wrap(new DispatchFactory(dispatchModule, 0));
        this.dispatcherFactory = CachingProvider.wrap(new DispatchFactory(dispatchModule, 1));
        StartupModule startupModule = protoSession;
        this.appStartFactory = CachingProvider.wrap(new StartupFactory(startupModule, 0));
        SessionModule sessionModule = sessionInitiator;
        // lifecycleFactory takes appStartFactory as an input, so appStartFactory must be assigned
        // on the line above first.
        this.lifecycleFactory = CachingProvider.wrap(new LinkedFactory(sessionModule, this.appStartFactory, 1));
        CachingProvider.wrap(new LinkedFactory(sessionModule, this.lifecycleFactory, 0));
        this.configFactory = CachingProvider.wrap(new StartupFactory(startupModule, 1));
        Provider factory7 = this.stateFactory;
        Provider factory8 = factory7;
        SetupModule dagHolder3 = dagHolder;
        Provider eventResourceProvider = CachingProvider.wrap(new SetupFactory(dagHolder3, factory8, 0));
        // installHolder is set here, before eventFactory and stateMachineFactory are built,
        // because both take it as an input.
        SwitchingFactory installSource = new SwitchingFactory(3, appContext);
        this.installHolder = installSource;
        this.eventFactory = CachingProvider.wrap(new TripleProviderFactory(eventResourceProvider, this.stateFactory, this.installHolder, 0));


        Provider factory10 = this.stateFactory;
        // SetupFactory over dagHolder and stateFactory is built three times, with arguments 0, 1
        // and 2. Argument 0 feeds eventFactory, 1 feeds ticketFactory through a WrappingFactory,
        // and 2 feeds stateMachineFactory.
        Provider ticketResourceProvider = CachingProvider.wrap(new SetupFactory(dagHolder3, factory10, 1));
        this.ticketFactory = CachingProvider.wrap(new WrappingFactory(ticketResourceProvider, 1));

        CachingProvider.wrap(StaticFactory.INSTANCE);

        Provider factory11 = this.stateFactory;
        Provider machineResourceProvider = CachingProvider.wrap(new SetupFactory(dagHolder3, factory11, 2));
        this.stateMachineFactory = CachingProvider.wrap(new PairFactory(machineResourceProvider, this.installHolder));
        ExecutorModule executorModule = identity;
        // factory2 is used only as the second input of hostFactory. connectorFactory and
        // mainFactory come from the same executor module, with arguments 2 and 1.
        Provider factory2 = CachingProvider.wrap(new ExecutorModuleFactory(executorModule, 0));

        ApplicationHolder hostSource = application;
        this.hostFactory = CachingProvider.wrap(new PairFactory(hostSource, factory2, 2));
        this.connectorFactory = CachingProvider.wrap(new ExecutorModuleFactory(executorModule, 2));
        this.mainFactory = CachingProvider.wrap(new ExecutorModuleFactory(executorModule, 1));
    }
}
