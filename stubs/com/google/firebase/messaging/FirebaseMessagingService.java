// Stand-in for Firebase Messaging's FirebaseMessagingService: a Service that hands each delivered message intent, on a worker thread, to c (onMessageReceived) as a RemoteMessage, or calls d (onDeletedMessages).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pa.r_2;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_REMOTE_INTENT = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_DIRECT_BOOT_REMOTE_INTENT = "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT";
    /** The action the service is started with (its manifest filter); here the message rides in its extras. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Intent-Handle");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Handles the intent on the worker thread, then stops this start on the main thread. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelfResult(startId);
            return START_NOT_STICKY;
        }
        Handler main = new Handler(Looper.getMainLooper());
        worker.execute(() -> {
            try {
                handleIntent(intent);
            } finally {
                main.post(() -> stopSelfResult(startId));
            }
        });
        return START_REDELIVER_INTENT;
    }

    /** Message intents (type "gcm" or none) go to c, "deleted_messages" to d; other actions and types are ignored. */
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        // A NEW_TOKEN action is logged and dropped here, where the SDK would call onNewToken.
        if (!ACTION_REMOTE_INTENT.equals(action) && !ACTION_DIRECT_BOOT_REMOTE_INTENT.equals(action)
                && !ACTION_MESSAGING_EVENT.equals(action)) {
            Log.d("FirebaseMessaging", "Unknown intent action: " + action);
            return;
        }
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String type = extras.getString("message_type");
        // Unlike the SDK, repeated message ids are not filtered out here, and the SDK's send_event
        // and send_error types fall through to the warning below.
        if (type == null || "gcm".equals(type)) {
            c(new r_2(extras));
        } else if ("deleted_messages".equals(type)) {
            d();
        } else {
            Log.w("FirebaseMessaging", "Received message with unknown type: " + type);
        }
    }

    /** onMessageReceived */
    public void c(r_2 message) {
    }

    /** onDeletedMessages */
    public void d() {
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }
}
