/*
 * Packs several unrelated behaviours into one class, chosen by the int kind. Each constructor sets
 * kind and stores two untyped references in delegate and payload, and each method casts them to
 * the types its kind stores. Methods that don't match the handler's kind fail with
 * ClassCastException or NullPointerException. The behaviours are HTTP/2 frame logging (kind 10),
 * header building (kind 11), paired counters (kind 13), VPN status reports (kind 2), remote
 * configuration storage (kind 3), server selection with a fallback (kind 1), and cancelling a
 * scheduled future (kind 9). Other kinds hand task results to a StreamState or to a
 * DataRepository.
 */
package http2;

import ad.b0_2;
import ad.d0_2;
import ad.s0_2;
import ad.s_2;
import ad.t0_2;
import ad.t_2;
import ad.y1_2;

import android.os.SystemClock;
import android.util.Pair;
import android.widget.LinearLayout;

import cd.n_2;
import cd.o_2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.xp0;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.CrossCutting.RemoteConfigPrefs;
import com.ixnoza.sparkvpn.Services.Repositories.DataRepository;
import com.v2ray.ang.util.MmkvManager;

import app.common.ConnectionStatus;
import app.common.SharedRandom;
import app.compat.ServerFilter;
import app.compat.TaskDispatcher;
import app.config.ServerConfig;
import app.vpn.Protocol;
import app.vpn.VpnConnectionManager;

import providers.ResultCallback;

import events.EventSupplier;

import handlers.TaskCallback;


import id.l_2;
import id.r_2;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import loaders.ResultSink;

import models.ConfigResponse;

import okio.Buffer;
import okio.ByteString;

import selector.ServerSelector;

import servers.ServerManager;

import sorting.ItemComparator;



public final class Http2Handler implements ResultSink, ServerSelector, TaskCallback, t0_2 {
    public static Http2Handler instance;
    // Selects which of the merged behaviours this instance provides.
    public int kind;
    /**
     * Holds whatever the kind needs, for example the Level for kind 10, the header list for kind
     * 11 or the ServerFilter for kind 1; payload is its partner, such as the Logger or the
     * fallback selector.
     */
    public Object delegate;
    public Object payload;

    /**
     * Kind 8 with both slots null.
     */
    public Http2Handler() {
        this(8);
    }

    /**
     * Only kinds 11 and 13 allocate state. Kind 11 gets a fresh a3.c_2(3) for addHeader, and kind
     * 13 gets two AtomicLongs for resetCounters. Any other kind leaves both slots null.
     */
    public Http2Handler(int kind) {
        this.kind = kind;
        if (kind != 11) {
            if (kind != 13) {
                return;
            }
            this.payload = new AtomicLong();
            this.delegate = new AtomicLong();
            return;
        }
        this.delegate = new a3.c_2(3);
    }

    public Http2Handler(Level level, Logger logger) {
        this.kind = 10;
        d0_2.m(level, "level");
        this.delegate = level;
        d0_2.m(logger, "logger");
        this.payload = logger;
    }

    public Http2Handler(LinearLayout linearLayout, TemplateView templateView) {
        this.kind = 5;
        this.payload = linearLayout;
        this.delegate = templateView;
    }

    public Http2Handler(xc.w first, xc.w second) {
        this(first, 6, second);
    }

    /**
     * Kind 1: the ServerFilter narrows the list in select, and the fallback selector gets the full
     * list when nothing passes the filter.
     */
    public Http2Handler(ServerSelector fallback) {
        this.kind = 1;
        this.delegate = new ServerFilter(22);
        this.payload = fallback;
    }

    /**
     * The logger is looked up by the n_2 class name.
     */
    public Http2Handler(Level level) {
        this(level, Logger.getLogger(n_2.class.getName()));
    }

    /**
     * Kind 9, used by cancel.
     */
    public Http2Handler(y1_2 handle, ScheduledFuture<?> future) {
        this.kind = 9;
        this.payload = handle;
        d0_2.m(future, "future");
        this.delegate = future;
    }

    /**
     * The int argument is ignored.
     */
    public Http2Handler(y1_2 handle, ScheduledFuture<?> future, int unused) {
        this(handle, future);
    }

    /**
     * The argument is ignored; this builds the kind 13 counters.
     */
    public Http2Handler(Object obj) {
        this(13);
    }

    /**
     * Nothing here is cast or checked, so the caller must pass objects whose types match what the
     * chosen kind's methods cast them to.
     */
    public Http2Handler(Object first, int kind, Object second) {
        this.kind = kind;
        this.delegate = first;
        this.payload = second;
    }

    // Hex form of at most the first 64 bytes of the buffer.
    public static String abbreviate(Buffer buffer) {
        long size = buffer.size();
        if (size <= 64L) {
            return buffer.snapshot().hex();
        }
        // Beyond 64 bytes only the first 64 are taken and "..." is appended. For example, a
        // 100-byte buffer gives 128 hex digits followed by "...". okio's snapshot leaves the
        // buffer unread.
        int length = (int) Math.min(size, 64L);
        return new StringBuilder().append((length == 0 ? ByteString.EMPTY : buffer.snapshot(length)).hex()).append("...").toString();
    }

    /**
     * Kind 2 reports a passed connection check as CONNECTED, kind 3 takes the remote configuration;
     * every other kind records the result of a task and hands it on.
     */
    @Override
    public final void onSuccess(Object result) {
        if (this.kind == 2) {
            ((VpnConnectionManager) this.delegate).updateStatus(ConnectionStatus.CONNECTED, (ServerConfig) this.payload);
            return;
        }
        if (this.kind == 3) {
            // The remote configuration's answer: saved, then applied.
            ((RemoteConfigPrefs) this.payload).store((String) result);
            ((RemoteConfigPrefs) this.payload).apply();
            return;
        }
        ((StreamState) this.delegate).state = new TaggedValue(2, result);
        // By now the owning StreamState holds tag 2 with this result. The listener in payload is
        // optional and receives the same result.
        ResultSink listener = (ResultSink) this.payload;
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    /**
     * The name must be non-empty and the value non-null, and both may hold only chars 32 to 126,
     * so tab and non-ASCII are rejected. Any existing pair whose name matches ignoring case is
     * removed, then the new pair is appended with its value trimmed.
     */
    public final void addHeader(String name, String value) {
        a3.c_2 headers = (a3.c_2) this.delegate;
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char ch = name.charAt(i);
            if (ch <= 31 || ch >= 127) {
                // For example, a newline at index 3 reports "0x0a at 3".
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(ch), Integer.valueOf(i), name));
            }
        }
        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        int valueLength = value.length();
        for (int i = 0; i < valueLength; i++) {
            char ch = value.charAt(i);
            if (ch <= 31 || ch >= 127) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(ch), Integer.valueOf(i), value));
            }
        }
        // The list alternates name, value, name, value.
        ArrayList namesAndValues = headers.a;
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase((String) namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                // Stepping back two rechecks the index that now holds the next pair. For example,
                // adding "A" to [A,1,a,2] removes both pairs.
                i -= 2;
            }
        }
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
    }

    /**
     * Kind 2 reports a failed connection check as FAILED_TO_CONNECT.
     */
    @Override
    public final void onFailure() {
        if (this.kind == 2) {
            ((VpnConnectionManager) this.delegate).updateStatus(ConnectionStatus.FAILED_TO_CONNECT, (ServerConfig) this.payload);
            return;
        }
        if (this.kind == 3) {
            // Without an answer the configuration saved before stays in use.
            return;
        }
        ((StreamState) this.delegate).state = new TaggedValue(3, null);
        // The StreamState now holds tag 3 with no value, then the optional listener is told.
        ResultSink listener = (ResultSink) this.payload;
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public final void c(t_2 stateInfo) {
        // Kind 14 stores the state in helper.d and passes it on to the t0_2 in payload unless
        // helper.c is set. Every other kind treats delegate as the id.t_2 balancer and payload as
        // the subchannel that changed.
        switch (this.kind) {
            case 14: {
                l_2 helper = (l_2) this.delegate;
                helper.d = stateInfo;
                if (!helper.c) {
                    ((t0_2) this.payload).c(stateInfo);
                }
                return;
            }
            default: {
                id.t_2 balancer = (id.t_2) this.delegate;
                s0_2 subchannel = (s0_2) this.payload;
                HashMap subchannels = balancer.d;
                b0_2 addressGroup = subchannel.a();
                // The update counts only if the balancer's map still holds this same subchannel,
                // compared by identity, under its address group keyed with ad.c_2.b. Otherwise it
                // is ignored.
                if (subchannels.get(new b0_2(addressGroup.a, ad.c_2.b)) == subchannel) {
                    s_2 state = stateInfo.a;
                    s_2 transientFailure = s_2.TRANSIENT_FAILURE;
                    s_2 idle = s_2.IDLE;
                    if (state == transientFailure || state == idle) {
                        balancer.c.b0();
                    }
                    s_2 newState = stateInfo.a;
                    if (newState == idle) {
                        subchannel.e();
                    }
                    r_2 stateRef = id.t_2.f(subchannel);
                    // A failed subchannel keeps its failure until it reaches a state other than connecting or idle.
                    if (!((t_2) stateRef.a).a.equals(transientFailure) || !newState.equals(s_2.CONNECTING) && !newState.equals(idle)) {
                        stateRef.a = stateInfo;
                        balancer.g();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onRefresh(TaskResults results) {
        // Failure path for the data fetch: it logs an event, delivers with false, and releases
        // fetchLock just as the fallback path of onResult does.
        DataRepository dataRepository = (DataRepository) this.delegate;
        dataRepository.apiClient.logEvent("QVBQX0RBVEFfRElSRUNUT1JfREFUQV9GQUlMRUQ");
        dataRepository.deliverData((ResultCallback) this.payload, false);
        dataRepository.fetchLock.release();
    }

    public final void cancel() {
        ((y1_2) this.payload).u = true;
        ((ScheduledFuture) this.delegate).cancel(false);
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public final void onProgress(TaskResults results) {
    }

    @Override
    public final void onResult(TaskResults results) {
        // The first entry whose TaggedValue holds a non-null ConfigResponse becomes the
        // repository's data and is logged with its entry. Later entries are skipped, and if none
        // qualifies, data keeps its earlier value.
        for (Object item : results.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            ConfigResponse data = (ConfigResponse) ((TaggedValue) entry.getValue()).value;
            if (data != null) {
                DataRepository dataRepository = (DataRepository) this.delegate;
                dataRepository.data = data;
                dataRepository.apiClient.logEventWithParams("QVBQX0RBVEFfRElSRUNUT1JfREFUQV9GRVRDSEVE", new EventSupplier(27, entry));
                break;
            }
        }
        DataRepository dataRepository = (DataRepository) this.delegate;
        ConfigResponse data = dataRepository.data;
        // Whatever data now holds, fresh or earlier, is serialized to prefs before the server list
        // is rebuilt.
        if (data != null) {
            dataRepository.prefs.store(data.serialize());
            dataRepository.prefs.apply();
            ConfigResponse current = dataRepository.data;
            Protocol serverType = Protocol.V2Ray;
            // Only V2Ray servers pass. An empty result falls through to the deliverData(..., true)
            // path below.
            ArrayList parsed = (ArrayList) new ServerFilter(24, serverType).apply(current.servers);
            List servers = parsed;
            if (!parsed.isEmpty()) {
                if (!parsed.isEmpty()) {
                    ServerManager manager = ServerManager.getInstance(dataRepository.context);
                    // Clearing the manager's lists and the MMKV store first means the new list
                    // replaces the old one rather than merging with it.
                    manager.servers.clear();
                    manager.serverGroups.clear();
                    MmkvManager.INSTANCE.removeAllServer();
                    if (AppConfig.EnableFeatureZ0) {
                        // With the flag set, the primary-filtered servers are added first and then
                        // the secondary-filtered ones. selectServer(0, true) then picks the first
                        // server added.
                        manager.addServers(manager.primaryFilter.apply(servers));
                        servers = manager.secondaryFilter.apply(servers);
                    }
                    manager.addServers(servers);
                    manager.selectServer(0, true);
                }
                ResultCallback callback = (ResultCallback) this.payload;
                // This path returns without releasing fetchLock. The callback runs after
                // AppConfig.PingIntervalMs, or at once when the cache has expired.
                d0_2.T(!dataRepository.isCacheExpired() ? AppConfig.PingIntervalMs : 0, new TaskDispatcher(this, 23, callback));
                return;
            }
        }
        // Reached when there is no data or no V2Ray server passed: it delivers with true and
        // releases fetchLock.
        dataRepository.deliverData((ResultCallback) this.payload, true);
        dataRepository.fetchLock.release();
    }

    @Override
    public final xp0 select(List servers) {
        // An empty input gives null. If the filter keeps nothing, the fallback selector gets the
        // unfiltered list.
        int size = servers.size();
        Pair pair = null;
        if (size == 0) {
            return null;
        }
        List filtered = ((ServerFilter) this.delegate).apply(servers);
        if (filtered.size() == 0) {
            return ((ServerSelector) this.payload).select(servers);
        }
        ItemComparator comparator = new ItemComparator(6);
        Random random = SharedRandom.random;
        if (!filtered.isEmpty()) {
            int bestIndex = 0;
            Object best = filtered.get(0);
            // Only a strictly smaller candidate replaces the best, so among equal servers the
            // earliest in the filtered list wins.
            for (int i = 1; i < filtered.size(); i++) {
                Object candidate = filtered.get(i);
                if (comparator.compare(candidate, best) < 0) {
                    bestIndex = i;
                    best = candidate;
                }
            }
            pair = new Pair<>(bestIndex, best);
        }
        // pair is set, because filtered was non-empty to get here.
        ServerConfig selected = (ServerConfig) pair.second;
        if (AppConfig.PingMultiplier > 0.0F) {
            // The cast truncates. For example, latency 201 with multiplier 1.5 gives 301, and the
            // elapsed-realtime stamp records when the scaling happened.
            selected.latency = (long) (selected.getLatency() * AppConfig.PingMultiplier);
            selected.lastLatency = SystemClock.elapsedRealtime();
        }
        // The index is looked up in the original list by equals, not taken from the filtered one.
        return new xp0(servers.indexOf(selected), selected, 19);
    }

    public final boolean isLoggable() {
        // Each log method checks this first, so message strings are built only when the level is
        // enabled.
        return ((Logger) this.payload).isLoggable((Level) this.delegate);
    }

    /**
     * Kind 13 only: both counters are set back to zero.
     */
    public final void resetCounters() {
        ((AtomicLong) this.payload).set(0L);
        ((AtomicLong) this.delegate).set(0L);
    }

    public final void logData(int direction, int streamId, Buffer data, int length, boolean endStream) {
        if (isLoggable()) {
            ((Logger) this.payload).log((Level) this.delegate, a2.g_2.y(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + abbreviate(data));
        }
    }

    public final void logGoAway(int direction, int lastStreamId, ed.a_2 errorCode, ByteString debugData) {
        if (isLoggable()) {
            Logger logger = (Logger) this.payload;
            Level level = (Level) this.delegate;
            String directionName = a2.g_2.y(direction);
            String errorName = String.valueOf(errorCode);
            int debugLength = debugData.size();
            Buffer buffer = new Buffer();
            // The debug bytes are copied into a Buffer so abbreviate can hex at most 64 of them.
            buffer.write(debugData);
            logger.log(level, directionName + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorName + " length=" + debugLength + " bytes=" + abbreviate(buffer));
        }
    }

    public final void logPing(int direction, long data) {
        if (isLoggable()) {
            ((Logger) this.payload).log((Level) this.delegate, a2.g_2.y(direction) + " PING: ack=false bytes=" + data);
        }
    }

    public final void logRstStream(int direction, int streamId, ed.a_2 errorCode) {
        if (isLoggable()) {
            ((Logger) this.payload).log((Level) this.delegate, a2.g_2.y(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    public final void logSettings(int direction, t.d_2 settings) {
        if (isLoggable()) {
            Logger logger = (Logger) this.payload;
            Level level = (Level) this.delegate;
            StringBuilder builder = new StringBuilder().append(a2.g_2.y(direction)).append(" SETTINGS: ack=false settings=");
            // Only settings for which settings.d returns true appear, each with its value from
            // settings.c at the same index. EnumMap prints them in enum declaration order.
            EnumMap map = new EnumMap<>(o_2.class);
            for (o_2 setting : o_2.values()) {
                if (settings.d(setting.t)) {
                    map.put(setting, Integer.valueOf(settings.c[setting.t]));
                }
            }
            logger.log(level, builder.append(map.toString()).toString());
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 12:
                // Kind 12 prints its payload as the url.
                return "Request{url=" + ((fd.a_2) this.payload) + "}";
            default:
                return super.toString();
        }
    }

    public final void logWindowUpdate(int direction, int streamId, long increment) {
        if (isLoggable()) {
            ((Logger) this.payload).log((Level) this.delegate, a2.g_2.y(direction) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + increment);
        }
    }

    public Http2Handler(Http2Handler source) {
        // The source must be a kind 11 handler whose delegate is the a3.c_2 filled by addHeader.
        // The payload reference is shared, not copied.
        this.kind = 12;
        this.payload = source.payload;
        a3.c_2 headers = (a3.c_2) source.delegate;
        this.delegate = new kc.a_2(headers, 0);
    }

    /**
     * The int argument is ignored.
     */
    public Http2Handler(Http2Handler source, int unused) {
        this(source);
    }
}
