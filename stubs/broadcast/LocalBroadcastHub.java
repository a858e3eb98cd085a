// Stand-in for androidx LocalBroadcastManager: in-process broadcasts, delivered on the main looper.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class LocalBroadcastHub {
    private static final Object LOCK = new Object();
    private static LocalBroadcastHub instance;

    /** receiver -> its registrations; callers lock on this map for both maps. */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    /** action -> registrations that accept it. */
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();

    private final Context appContext;

    private LocalBroadcastHub(Context context) {
        this.appContext = context;
    }

    public static LocalBroadcastHub getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new LocalBroadcastHub(context.getApplicationContext());
            }
            return instance;
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            ReceiverRecord record = new ReceiverRecord(receiver, filter);
            ArrayList<ReceiverRecord> own = receivers.get(receiver);
            if (own == null) {
                own = new ArrayList<>(1);
                receivers.put(receiver, own);
            }
            own.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<ReceiverRecord> entries = actions.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    actions.put(action, entries);
                }
                entries.add(record);
            }
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            ArrayList<ReceiverRecord> own = receivers.remove(receiver);
            if (own == null) {
                return;
            }
            for (ReceiverRecord record : own) {
                record.dead = true;
                for (int i = 0; i < record.filter.countActions(); i++) {
                    String action = record.filter.getAction(i);
                    ArrayList<ReceiverRecord> entries = actions.get(action);
                    if (entries == null) {
                        continue;
                    }
                    for (int k = entries.size() - 1; k >= 0; k--) {
                        ReceiverRecord entry = entries.get(k);
                        if (entry.receiver == receiver) {
                            entry.dead = true;
                            entries.remove(k);
                        }
                    }
                    if (entries.isEmpty()) {
                        actions.remove(action);
                    }
                }
            }
        }
    }

    /**
     * Queues the intent for every registration whose filter matches it (action, type, scheme, data,
     * categories) and delivers on the main looper. Returns whether any registration matched.
     */
    public boolean sendBroadcast(Intent intent) {
        ArrayList<ReceiverRecord> matched = collect(intent);
        if (matched == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> deliver(intent, matched));
        return true;
    }

    private ArrayList<ReceiverRecord> collect(Intent intent) {
        synchronized (receivers) {
            String action = intent.getAction();
            ArrayList<ReceiverRecord> entries = action == null ? null : actions.get(action);
            if (entries == null) {
                return null;
            }
            String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            ArrayList<ReceiverRecord> matched = null;
            for (ReceiverRecord record : entries) {
                if (record.broadcasting) {
                    continue;
                }
                int match = record.filter.match(action, type, scheme, intent.getData(), categories, "LocalBroadcastHub");
                if (match >= 0) {
                    if (matched == null) {
                        matched = new ArrayList<>();
                    }
                    matched.add(record);
                    record.broadcasting = true;
                }
            }
            if (matched != null) {
                for (ReceiverRecord record : matched) {
                    record.broadcasting = false;
                }
            }
            return matched;
        }
    }

    private void deliver(Intent intent, ArrayList<ReceiverRecord> matched) {
        for (ReceiverRecord record : matched) {
            if (!record.dead) {
                record.receiver.onReceive(appContext, intent);
            }
        }
    }
}
