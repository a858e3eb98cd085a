/*
 * A single Runnable that carries a target and a payload and uses its integer kind to perform one
 * of many small deferred actions. These include running a queued task and advancing its executor,
 * delivering fonts and job results, scheduling profile installation, completing futures and
 * providers, forcing a high-priority upload, activating an experiment, timing out ad loads, and
 * steps of the VPN connection flow. run handles most kinds itself and passes kinds 5, 15, 16, 20,
 * 21 and 22, plus every unlisted kind, to methodInvoke, which switches on the same kind. Each kind
 * casts target and payload to fixed types, so the kind given to the constructor must match the
 * objects passed.
 */
package app.compat;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.e1_2;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;
import com.v2ray.ang.service.V2RayServiceManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import abt.AbtException;
import abt.ExperimentInfo;
import adloading.AdLoadListener;
import ads.appopen.AdCache;
import ads.appopen.LoadedAppOpenAd;
import adstatus.AdStatusListener;
import adapi.AdPlacement;
import analytics.Analytics;
import app.adapter.Checks;
import app.adapter.DispatchAdapter;
import app.common.ConnectionStatus;
import app.config.ServerConfig;
import app.ui.AdCallback;
import app.ui.ConnectionCallback;
import app.ui.DetailsFragment;
import app.ui.MainFragment;
import app.ui.VpnStatusCallback;
import app.vpn.V2rayConnector;
import app.vpn.VpnConnectionManager;
import callbacks.UiTask;
import connectivity.ConnectionChecker;
import completion.TaskCompletion;
import components.DeferredProvider;
import components.ProviderBackedSet;
import delivery.SendPriority;
import executors.PriorityRunnableFactory;
import executors.TaskFuture;
import futures.BaseFuture;
import headless.ExperimentActivator;
import helpers.Helpers;
import http2.Http2Handler;
import inject.ProviderHandler;
import inject.ValueProvider;
import profileinstall.HandlerFactory;
import profileinstall.ProfileTask;
import common.AnalyticsKeys;
import proto.ExperimentMessage;
import providers.ResultCallback;
import reporting.ForcedSendTask;
import tasks.CallableTask;
import transport.DefaultTransport;
import transport.RuntimeRegistry;
import transport.SendContext;
import util.FontCallback;
import util.AppUtils;

import vpncore.VpnEngine;

public final class TaskDispatcher implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SequentialExecutor guard = (SequentialExecutor)this.target;
                Runnable runnable = (Runnable) this.payload;
                guard.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    // runNext is in finally, so the executor moves to its next task even when this
                    // one throws; the exception still propagates out of run.
                    guard.runNext();
                }
            }
            case 1: {
                FontCallback receiver = (FontCallback)this.target;
                Typeface result = (Typeface)this.payload;
                receiver.onFontLoaded(result);
                return;
            }
            case 2: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer)this.target;
                Context context = (Context)this.payload;
                Objects.requireNonNull(initializer);
                // From API P on, an async handler is used; both variants post to the main looper.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? HandlerFactory.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the profile task runs
                // 5000 to 5999 ms after this call.
                int backoffSlotDuration = Math.max(1000, 1);
                backoffSlotDuration = new Random().nextInt(backoffSlotDuration);
                handler.postDelayed(new ProfileTask(context, 0), backoffSlotDuration + 5000);
                return;
            }
            case 3: {
                JobInfoSchedulerService service = (JobInfoSchedulerService)this.target;
                JobParameters jobParams = (JobParameters)this.payload;
                // false tells the job scheduler that this job needs no reschedule.
                service.jobFinished(jobParams, false);
                return;
            }
            case 4: {
                DeferredProvider future = (DeferredProvider)this.target;
                ValueProvider provider = (ValueProvider)this.payload;
                // A provider can be installed only once; any delegate other than EMPTY means one
                // was already set.
                if (future.delegate != DeferredProvider.EMPTY) throw new IllegalStateException("provide() can be called only once.");
                ProviderHandler prevObserver;
                // The handler is swapped out and the delegate installed under the lock, then the
                // previous handler is called outside the lock with the new provider.
                synchronized (future) {
                    prevObserver = future.handler;
                    future.handler = null;
                    future.delegate = provider;
                }
                prevObserver.handle(provider);
                return;
            }
            case 5:
                methodInvoke(target, payload);
                return;
            case 7: {
                PriorityRunnableFactory factory = (PriorityRunnableFactory)this.target;
                Runnable runnable = (Runnable) this.payload;
                // Thread priority and the optional StrictMode policy are applied to the current
                // thread before the wrapped runnable runs on it.
                Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy policy = factory.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 8: {
                Callable callable = (Callable)this.target;
                DispatchAdapter listeningDecorator = (DispatchAdapter) this.payload;
                // The callable's value completes the adapter's future, and any Exception thrown
                // here fails that future instead of escaping run.
                try {
                    Object value = callable.call();
                    BaseFuture future = (TaskFuture)listeningDecorator.target;
                    future.complete(value);
                } catch (Exception exception) {
                    BaseFuture future = (TaskFuture)listeningDecorator.target;
                    future.fail(exception);
                }
                return;
            }
            case 9: {
                ForcedSendTask scheduler = (ForcedSendTask)this.target;
                CountDownLatch cdl = (CountDownLatch) this.payload;
                Objects.requireNonNull(scheduler);
                try {
                    DefaultTransport transportsImpl = scheduler.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    // Only a DefaultTransport can be forced: its context is rebuilt with HIGHEST
                    // priority and handed to the uploader; any other transport is only logged at
                    // warning level (5) when that level is enabled.
                    if (transportsImpl instanceof DefaultTransport) {
                        SendContext sendRequest = transportsImpl.transportContext.withPriority(priority);
                        RuntimeRegistry.getInstance().uploader.upload(sendRequest, 1);
                    } else {
                        Object[] formatArgs = new Object[]{transportsImpl};
                        String logTag = Checks.logTag("ForcedSender");
                        if (Log.isLoggable(logTag, 5)) {
                            Log.w(logTag, String.format("Expected instance of `TransportImpl`, got `%s`.", formatArgs));
                        }
                    }
                } catch (SQLException exception) { }
                // An SQLException from the upload is swallowed, so that failure still reaches
                // countDown and releases any thread waiting on the latch.
                cdl.countDown();
                return;
            }
            case 10: {
                ExperimentActivator receiver = (ExperimentActivator)this.target;
                ExperimentMessage result = (ExperimentMessage)this.payload;
                Objects.requireNonNull(receiver);
                try {
                    result.toString();
                    // The message fields become an experiment record, with the start time in
                    // milliseconds wrapped as a Date.
                    ExperimentInfo abtExperiment = new ExperimentInfo(
                            result.getExperimentId(),
                            result.getVariantId(),
                            result.getTriggerEvent(),
                            new Date(result.getStartTimeMillis()),
                            result.getTriggerTimeoutMillis(),
                            result.getTimeToLiveMillis()
                    );
                    receiver.abtIntegration.activate(abtExperiment);
                    return;
                } catch (AbtException exception) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + exception.getMessage());
                    return;
                }
            }
            case 13: {
                e1_2 receiver = (e1_2)this.target;
                Intent intent = (Intent) this.payload;
                Objects.requireNonNull(receiver);
                e1_2.a(intent);
                return;
            }
            case 14: {
                CallableTask task = (CallableTask)this.target;
                TaskCompletion completion = (TaskCompletion) this.payload;
                // As with kind 8, the task's result or exception goes to the completion, so an
                // Exception from compute does not leave run.
                try {
                    completion.setResult(task.compute());
                } catch (Exception exception) {
                    completion.setException(exception);
                }
                return;
            }
            case 15:
                methodInvoke(target, payload);
                return;
            case 16:
                methodInvoke(target, payload);
                return;
            case 17: {
                AdCallback adCallback = (AdCallback) target;
                AdStatusListener adContent = (AdStatusListener)this.payload;
                // Reports the VPN manager's current status to the listener.
                adContent.onStatus(adCallback.owner.vpnManager.getStatus());
                return;
            }
            case 18: {
                AdCache receiver = (AdCache)this.target;
                AdPlacement adKey = (AdPlacement) this.payload;
                // Acts as a load timeout for a placement: if its ad is still not loaded and a
                // callback is still pending, the event is logged with the placement, the callback
                // is cancelled and both entries for the key are cleared.
                if (!receiver.isAdLoaded(adKey)) {
                    Objects.toString(adKey);
                    // The callback check, cancel and clearing all happen under the cache lock, so
                    // they act on the same entry.
                    synchronized (receiver.lock) {
                        if (receiver.getCallback(adKey) != null) {
                            Objects.toString(adKey);
                            Analytics analytics = receiver.analytics;
                            {
                                Bundle commonParams = new Bundle();
                                // An analytics failure is caught here, so the cancel below still
                                // runs.
                                try {
                                    commonParams.putString(AnalyticsKeys.AD_PLACEMENT, adKey.toString());
                                    analytics.logEventWithBundle(commonParams, "QVBQX0FEX1RJTUVPVVQ");
                                } catch (Exception e) {
                                    y8.c_2.a().b(e);
                                }
                            }

                            receiver.getCallback(adKey).cancel();

                            // Both map entries for the key are set to null only after the cancel,
                            // because the cancel reads the callback from the map.
                            receiver.callbacks.put(adKey, null);
                            receiver.loaded.put(adKey, null);
                        } else {
                            Objects.toString(adKey);
                        }
                    }
                }
                return;
            }
            case 19: {
                com.google.ads.mediation.e_2 receiver = (com.google.ads.mediation.e_2)this.target;
                LoadedAppOpenAd appOpenAd = (LoadedAppOpenAd) this.payload;
                receiver.getClass();
                ((AdLoadListener)receiver.v).onLoaded(appOpenAd);
                return;
            }
            case 20:
                methodInvoke(target, payload);
                return;
            case 21:
                methodInvoke(target, payload);
                return;
            case 22:
                methodInvoke(target, payload);
                return;
            default:
                methodInvoke(target, payload);
        }
    }

    /**
     * Second half of the dispatch, reached only from run; it switches on the same kind, and its
     * default branch serves every kind that neither switch names.
     */
    private void methodInvoke(Object target, Object payload) {
        switch (this.kind) {
            case 5: {
                ProviderBackedSet providerSet = (ProviderBackedSet)target;
                ValueProvider provider = (ValueProvider)payload;
                Object element = provider;
                // Holding the set's lock keeps the choice of collection and the add together.
                synchronized (providerSet) {
                    Set elements;
                    // Until the values are resolved, the provider itself is stored
                    if (providerSet.values == null) {
                        elements = providerSet.providers;
                    } else {
                        elements = providerSet.values;
                        // Once values exist, the provider is called at once and only its value is
                        // added.
                        element = provider.get();
                    }
                    elements.add(element);
                }
                return;
            }
            case 15: {
                DetailsFragment fragment = (DetailsFragment)target;
                String hostName = (String)payload;
                String address = null;
                try {
                    // A host that cannot be resolved leaves address null; the UI task is still
                    // scheduled with the original host name.
                    address = InetAddress.getByName(hostName).getHostAddress();
                } catch (UnknownHostException exception) {}
                AppUtils.scheduleTask(0, new UiTask(fragment, address, hostName, 5));
                return;
            }
            case 20: {
                VpnConnectionManager manager = (VpnConnectionManager)target;
                ServerConfig config = (ServerConfig)payload;
                // Starts connecting with the given config and stores the t member of the connect
                // result as the manager's pendingAction.
                manager.pendingAction = ((VpnEngine)manager.engine).connect(config).t;
                return;
            }
            case 16: {
                VpnStatusCallback callback = (VpnStatusCallback)target;
                ServerConfig config = (ServerConfig)payload;
                Object[] formatArgs = new Object[]{Integer.valueOf(System.identityHashCode(config)), config.getType(), ConnectionStatus.FAILED_TO_CONNECT, Long.valueOf(AppConfig.ReconnectDelayMs)};
                String.format("applyStatusChanges: config: %s (type: %s)- status: %s :: Try to reconnect after %s ms", formatArgs);
                // The callback's owner must be a MainFragment, which is asked to request VPN
                // permission.
                MainFragment host = (MainFragment)callback.owner;
                host.requestVpnPermission();
                return;
            }
            case 21: {
                ConnectionCallback receiver = (ConnectionCallback)target;
                ServerConfig config = (ServerConfig)payload;
                VpnConnectionManager manager = (VpnConnectionManager)receiver.target;
                // The checker lookup and the status update run under the manager's lock. With no
                // checker for this config, the connection is reported CONNECTED at once. Otherwise
                // the checker loads with an Http2Handler built from the manager, kind 2 and the
                // config.
                synchronized (manager) {
                    Checks.checkNotNull(manager.context);
                    ConnectionChecker checker = Helpers.findChecker(manager.context, config);
                    if (checker == null) {
                        manager.updateStatus(ConnectionStatus.CONNECTED, config);
                    } else {
                        String.format("checkConnectionOnVpnServiceConnected: config :: %s, checker: %s",
                                Integer.valueOf(System.identityHashCode(config)), checker.getClass().getSimpleName());
                        checker.load(new Http2Handler(manager, 2, config));
                    }
                }
                return;
            }
            case 22: {
                V2rayConnector receiver = (V2rayConnector)target;
                ServerConfig config = (ServerConfig)payload;
                // CONNECTING is emitted before the service is started, so listeners see the state
                // change first.
                receiver.emitState(ConnectionStatus.CONNECTING, config);
                V2RayServiceManager.INSTANCE.startV2Ray(receiver.appContext);
                return;
            }
            default: {
                Http2Handler receiver = (Http2Handler)target;
                ResultCallback serverRequest = (ResultCallback)payload;
                receiver.getClass();
                // The server result is delivered to the repository with true, and only then is
                // fetchLock released, so anything waiting on that lock resumes after delivery.
                DataRepository outerData = (DataRepository) receiver.delegate;
                outerData.deliverData(serverRequest, true);
                outerData.fetchLock.release();
            }
        }
    }
}
