/*
 * Injects dependencies into one of two fragment subclasses, chosen by the mode given at
 * construction. Mode 0 casts itself to ChooseServerFragment and fills its repository, settings,
 * VPN manager and ad fields. Any other mode casts itself to SplashFragment and fills its executor,
 * repository, connection checker, storage, VPN manager and remote config. Attaching through x or y
 * first wraps the superclass context in contextWrapper, then runs injectFields. injectFields reads
 * providers from the singleton component, which it reaches through b and the lazily built
 * componentManager.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;

import app.norsaza.AdManager;
import app.vpn.VpnConnectionManager;
import connectivity.ConnectionChecker;
import remote.RemoteConfig;
import executors.TaskExecutor;

/**
 * A base fragment that provides Hilt dependency injection capabilities.
 * <p>
 * This class implements the {@link tc.b_2} interface to provide the generated
 * component. The mode passed to the constructor selects which subclass gets
 * its fields injected on attach.
 */
public abstract class BaseInjectedFragment extends l1.t_2 implements tc.b_2 {
    /**
     * Built at most once by double-checked locking on lock; volatile so a thread that sees it
     * non-null also sees a fully constructed object.
     */
    public volatile rc.g_2 componentManager;
    /**
     * Kept once created, because a later attach compares it against the new activity.
     */
    public rc.l_2 contextWrapper;
    /**
     * Set before any field is filled, so a second attach, or a failure partway through, never runs
     * injection again.
     */
    public boolean injected = false;
    public final Object lock = new Object();

    /**
     * The casts tie mode to the concrete class: mode 0 on anything but a ChooseServerFragment, or
     * another mode on anything but a SplashFragment, throws ClassCastException, as does a
     * component from b that is not the matching injector type.
     */
    public final void injectFields() {
        switch (this.mode) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    AdFragmentInjector injector = (AdFragmentInjector) b();
                    ChooseServerFragment fragment = (ChooseServerFragment) this;
                    ib.g_2 singletonComponent = ((ib.d_2) injector).a;
                    fragment.repository = (DataRepository) singletonComponent.dataRepositoryProvider.get();
                    fragment.settings = (ServerSelectionPrefs) singletonComponent.serverSelectionPrefsProvider.get();
                    fragment.vpnManager = (VpnConnectionManager) singletonComponent.vpnConnectionManagerProvider.get();
                    // The result of a() is discarded; ChooseServerFragment keeps no analytics field.
                    singletonComponent.analytics();
                    fragment.actionHandler = (AdManager) singletonComponent.adManagerProvider.get();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    TaskFragmentInjector injector = (TaskFragmentInjector) b();
                    SplashFragment fragment = (SplashFragment) this;
                    ib.g_2 singletonComponent = ((ib.d_2) injector).a;
                    fragment.executor = (TaskExecutor) singletonComponent.taskExecutorProvider.get();
                    fragment.serverRepository = (DataRepository) singletonComponent.dataRepositoryProvider.get();
                    fragment.connectionChecker = (ConnectionChecker) singletonComponent.connectionCheckerProvider.get();
                    fragment.storage = (ServerSelectionPrefs) singletonComponent.serverSelectionPrefsProvider.get();
                    fragment.vpnManager = (VpnConnectionManager) singletonComponent.vpnConnectionManagerProvider.get();
                    fragment.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                return;
        }
    }

    /**
     * The unlocked null test avoids taking lock once the manager exists, and the second test
     * inside lock stops two threads that both saw null from each building one; both mode branches
     * construct it the same way.
     */
    private rc.g_2 createComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    rc.g_2 manager;
                    switch (this.mode) {
                        case 0:
                            manager = new rc.g_2(this);
                            break;
                        default:
                            manager = new rc.g_2(this);
                            break;
                    }
                    this.componentManager = manager;
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Wraps the superclass inflater together with this fragment, identically for every mode.
     */
    @Override
    public final LayoutInflater E(Bundle bundle) {
        switch (this.mode) {
            case 0:
                LayoutInflater layoutInflater = super.E(bundle);
                return LayoutInflater.from(new rc.l_2(layoutInflater, this));
            default:
                LayoutInflater layoutInflater2 = super.E(bundle);
                return LayoutInflater.from(new rc.l_2(layoutInflater2, this));
        }
    }

    /**
     * Goes through getComponentManager, so the first call also builds the manager; injectFields
     * depends on this to reach the singleton component.
     */
    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                return getComponentManager().b();
            default:
                return getComponentManager().b();
        }
    }

    /**
     * Mode 0 builds the manager inline and other modes call createComponentManager; both paths
     * fill and return the same componentManager field.
     */
    public final rc.g_2 getComponentManager() {
        switch (this.mode) {
            case 0:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            rc.g_2 manager;
                            switch (this.mode) {
                                case 0:
                                    manager = new rc.g_2(this);
                                    break;
                                default:
                                    manager = new rc.g_2(this);
                                    break;
                            }
                            this.componentManager = manager;
                        }
                    }
                }
                return this.componentManager;
            default:
                return createComponentManager();
        }
    }

    /**
     * Wraps the superclass context only the first time; later calls keep the existing wrapper.
     */
    public final void ensureContextWrapper() {
        switch (this.mode) {
            case 0:
                if (this.contextWrapper == null) {
                    Context context = super.l();
                    this.contextWrapper = new rc.l_2(context, this);
                }
                return;
            default:
                if (this.contextWrapper == null) {
                    Context context2 = super.l();
                    this.contextWrapper = new rc.l_2(context2, this);
                }
                return;
        }
    }

    /**
     * Returns null only while neither a superclass context nor a wrapper exists; once a wrapper
     * exists it is returned even if the superclass value is later null.
     */
    @Override
    public final Context l() {
        switch (this.mode) {
            case 0:
                if (super.l() == null && this.contextWrapper == null) {
                    return null;
                }
                ensureContextWrapper();
                return this.contextWrapper;
            default:
                if (super.l() == null && this.contextWrapper == null) {
                    return null;
                }
                ensureContextWrapper();
                return this.contextWrapper;
        }
    }

    /**
     * On a first attach the check passes because contextWrapper is null; on a later one it throws
     * with the given message unless the existing wrapper resolves to this same activity.
     */
    @Override
    public final void x(Activity activity) {
        switch (this.mode) {
            case 0:
                this.V = true;
                jf.Checks.checkState(this.contextWrapper == null || rc.g_2.c(this.contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper();
                injectFields();
                return;
            default:
                this.V = true;
                jf.Checks.checkState(this.contextWrapper == null || rc.g_2.c(this.contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper();
                injectFields();
                return;
        }
    }

    /**
     * The superclass runs first so its context exists before ensureContextWrapper reads it; a
     * repeated call leaves wrapper and fields unchanged.
     */
    @Override
    public final void y(Context context) {
        switch (this.mode) {
            case 0:
                super.y(context);
                ensureContextWrapper();
                injectFields();
                return;
            default:
                super.y(context);
                ensureContextWrapper();
                injectFields();
                return;
        }
    }

    /** Selects which subclass is injected: 0 for {@link ChooseServerFragment}, otherwise {@link SplashFragment}. */
    public final int mode;

    /**
     * mode is final, so which subclass gets injected is fixed for the life of the instance.
     */
    public BaseInjectedFragment(int mode) {
        this.mode = mode;
    }
}
