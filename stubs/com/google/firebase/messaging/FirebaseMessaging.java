// Stand-in for FirebaseMessaging: getInstance(app), the subscriber task g (topics recorded in subscribedTopics), and enqueueTaskWithDelaySeconds (b).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FirebaseMessaging {

    private static ScheduledExecutorService syncExecutor;

    private static final Map<p8.g_2, FirebaseMessaging> instances = new HashMap<>();

    /** Every topic subscribed to in this process, in order (tests read and clear it). */
    public static final Set<String> subscribedTopics = Collections.synchronizedSet(new LinkedHashSet<>());

    /** The task yielding the TopicsSubscriber (complete at once here). */
    public final x6.q_2 g;

    private FirebaseMessaging() {
        // Unlike the SDK, this stub does no token, auto-init or network setup, so g is already
        // complete when getInstance returns.
        x6.j_2 subscriber = new x6.j_2();
        subscriber.b(new TopicsSubscriber());
        this.g = subscriber.task;
    }

    /** The messaging instance of the given app, one per app. */
    public static synchronized FirebaseMessaging getInstance(p8.g_2 app) {
        if (app == null) {
            throw new NullPointerException("FirebaseApp");
        }
        return instances.computeIfAbsent(app, key -> new FirebaseMessaging());
    }

    /** Runs the task after delaySeconds on one shared background thread, created on first use. */
    public static void b(Runnable task, long delaySeconds) {
        synchronized (FirebaseMessaging.class) {
            if (syncExecutor == null) {
                syncExecutor = new ScheduledThreadPoolExecutor(1, runnable -> {
                    Thread thread = new Thread(runnable, "TAG");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            syncExecutor.schedule(task, delaySeconds, TimeUnit.SECONDS);
        }
    }
}
