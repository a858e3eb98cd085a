/*
 * Bundles many small adapters into one class whose behaviour depends on the constructor used. The
 * protobuf write methods forward each field to a wrapped output. The session methods start a
 * session for a j3_2 target. The remaining callbacks handle menus, swipe dismissal, overlay
 * events, binder requests, crash reporting, server filtering and cursor-backed maps. Most methods
 * cast target to the type their role expects, so calling a method meant for another role fails
 * with ClassCastException. checkAppForeground and beginSession both lead into startNewSession,
 * which does the logging and event work.
 */
package app.adapter;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.n4_2;
import androidx.appcompat.widget.q2_2;

import com.google.android.gms.internal.ads.bz0;
import com.google.android.gms.internal.ads.gf_2;
import com.google.android.gms.internal.ads.kf_2;
import com.google.android.gms.internal.ads.xp0;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.pa_2;
import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.ParameterizedType;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import app.service.j3_2;

/**
 * Shared implementation of several callback and writer interfaces; {@code kind} selects the role
 * and {@code target} is the object it works on.
 */
public final class DispatchAdapter implements androidx.appcompat.widget.r1_2, q2_2, m.m_2, l4.a_2, x3.c_2, x3.v_2, x3.e0_2, c6.j_2, r0.u_2, c8.p_2, t8.b_2, ya.n_2, nb.a_2, ob.g_2, providers.ProviderFilter {
    /**
     * Role selector. The constructors here set 4 for ClipData, 14 for s6.i1_2, 24 for a protobuf
     * output and 25 for a Random. a() reads 13 as a cursor-backed map and treats every other value
     * as a context provider.
     */
    public final int kind;
    /**
     * Fixed at construction and cast without checks by the methods, so its type must match the
     * role or a ClassCastException follows.
     */
    public final Object target;

    public DispatchAdapter(ClipData clipData, int flags) {
        this.kind = 4;
        // API level 31 and above get a q0.d_2 and older levels a q0.f_2, both built from the same
        // clip and flags.
        this.target = Build.VERSION.SDK_INT >= 31 ? new q0.d_2(clipData, flags) : new q0.f_2(clipData, flags);
    }

    /**
     * Each protobuf write method casts target to com.google.protobuf.o_2 and forwards the field
     * unchanged, so these work only on an adapter built by the output constructor.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.o_2) this.target).n1(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.o_2) this.target).c1(fieldNumber, value);
    }

    public final void writeFixed64Raw(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.o_2) this.target).c1(fieldNumber, value);
    }

    /**
     * Passes wall-clock time both to B and to startNewSession, so the resulting session id comes
     * from System.currentTimeMillis rather than the elapsed-realtime clock.
     */
    public final void checkAppForeground() {
        j3_2 manager = (j3_2) this.target;
        manager.v();
        if (manager.t().B(System.currentTimeMillis())) {
            manager.t().D.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND; a session starts
            // only when B accepted the time and the process is in the foreground.
            if (runningAppProcessInfo.importance == 100) {
                manager.j().G.c("Detected application was in foreground");
                this.startNewSession(false, System.currentTimeMillis());
            }
        }
    }

    public final void beginSession(boolean sessionPaused, long elapsedRealtime) {
        j3_2 manager = (j3_2) this.target;
        manager.v();
        manager.F();
        // When B accepts the time, D.a gets true and pa_2.a() runs; w().H() runs only if flag
        // s6.v_2.s0 is also on.
        if (manager.t().B(elapsedRealtime)) {
            manager.t().D.a(true);
            pa_2.a();
            if (manager.q().D(null, s6.v_2.s0)) {
                manager.w().H();
            }
        }
        // The time is stored before the D.b() check, so it is recorded even when no new session
        // follows.
        manager.t().H.c(elapsedRealtime);
        // startNewSession runs only when D.b() returns true here, whether or not the B branch
        // above ran.
        if (manager.t().D.b()) {
            this.startNewSession(sessionPaused, elapsedRealtime);
        }
    }

    public DispatchAdapter(s6.i1_2 serviceClientImpl) {
        this.kind = 14;
        jf.Checks.checkNotNull(serviceClientImpl);
        this.target = serviceClientImpl;
    }

    /**
     * Renders bean through writeTo into an in-memory StringWriter and returns its text.
     */
    public final String serialize(Object bean) {
        StringWriter stringWriter = new StringWriter();
        try {
            this.writeTo(bean, stringWriter);
        }
        catch (IOException ignore) {
            // A StringWriter does not fail on write.
        }
        return stringWriter.toString();
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.o_2) this.target).a1(fieldNumber, value);
    }

    public final void writeDouble(int fieldNumber, double d) throws IOException {
        com.google.protobuf.o_2 output = (com.google.protobuf.o_2) this.target;
        // The raw bit pattern keeps NaN payloads as they are and goes through the same c1 call as
        // writeFixed64.
        output.c1(fieldNumber, Double.doubleToRawLongBits(d));
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.o_2) this.target).e1(fieldNumber, value);
    }

    public final void writeInt32Raw(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.o_2) this.target).e1(fieldNumber, value);
    }

    public final void writeFixed32Raw(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.o_2) this.target).a1(fieldNumber, value);
    }

    public final void startNewSession(boolean sessionPaused, long elapsedRealtime) {
        j3_2 manager = (j3_2) this.target;
        manager.v();
        // Returns without storing, logging or sending anything unless f() on manager.t is true.
        if (!((s6.t1_2) manager.t).f()) {
            return;
        }
        // Stores the time again because checkAppForeground reaches this method without going
        // through beginSession.
        manager.t().H.c(elapsedRealtime);
        h6.b_2 clock = (h6.b_2) manager.h();
        clock.getClass();
        // The logged time is read fresh from SystemClock and is separate from the time argument
        // used for the id and the events.
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        manager.j().G.b(elapsedRealtime2, "Session started, time");
        long sessionId = elapsedRealtime / 1000;
        manager.y().N("auto", "_sid", sessionId, elapsedRealtime);
        manager.t().I.c(sessionId);
        manager.t().D.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // _aib is added only when flag s6.v_2.j0 is on and the caller reported a paused session.
        if (manager.q().D(null, s6.v_2.j0) && sessionPaused) {
            bundle.putLong("_aib", 1L);
        }
        manager.y().F(elapsedRealtime, bundle, "auto", "_s");
        ((r8_2) s8_2.u.get()).getClass();
        // A separate _ssr event, carrying the string as _ffr, is sent only when flag s6.v_2.m0 is
        // on and N.o() is non-empty.
        if (manager.q().D(null, s6.v_2.m0)) {
            String ffrValue = manager.t().N.o();
            if (!TextUtils.isEmpty(ffrValue)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", ffrValue);
                manager.y().F(elapsedRealtime, bundle2, "auto", "_ssr");
            }
        }
    }

    public final void writeMessage(int fieldNumber, com.google.protobuf.j1_2 schema, Object bean) throws IOException {
        ((com.google.protobuf.o_2) this.target).g1(fieldNumber, (com.google.protobuf.a_2) bean, schema);
    }

    public final void writeGroup(int fieldNumber, com.google.protobuf.j1_2 schema, Object bean) throws IOException {
        com.google.protobuf.o_2 output = (com.google.protobuf.o_2) this.target;
        com.google.protobuf.a_2 message = (com.google.protobuf.a_2) bean;
        // The same field number is passed with 3 before and 4 after the nested write, so the body
        // from schema.h sits between them. output.q is this adapter, set in the output
        // constructor, so nested fields come back through these write methods.
        output.k1(fieldNumber, 3);
        schema.h(message, output.q);
        output.k1(fieldNumber, 4);
    }

    public final void writeFloat(int fieldNumber, float f) throws IOException {
        com.google.protobuf.o_2 output = (com.google.protobuf.o_2) this.target;
        // Sends the raw float bits through the same a1 call as writeFixed32.
        output.a1(fieldNumber, Float.floatToRawIntBits(f));
    }

    /**
     * Kind 26: leaves out the servers in the user's own country; without a known country every
     * server stays.
     */
    @Override
    public final List filter(List servers) {
        models.NetworkInfo networkInfo = (models.NetworkInfo) this.target;
        if (networkInfo == null || networkInfo.countryCode == null) {
            // With no network info or no country, the caller's own list comes back; otherwise a
            // new list does, so callers cannot count on getting a copy.
            return servers;
        }
        java.util.ArrayList kept = new java.util.ArrayList();
        for (Object server : servers) {
            // The comparison ignores case, so a user code "de" drops a server with "DE". A server
            // whose code is null is kept, because equalsIgnoreCase(null) is false.
            if (!networkInfo.countryCode.equalsIgnoreCase(((app.config.ServerConfig) server).getCountryCode())) {
                kept.add(server);
            }
        }
        return kept;
    }

    public final int size2() {
        return ((androidx.datastore.preferences.protobuf.j_2) this.target).size();
    }

    public DispatchAdapter(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * ZigZag maps small magnitudes to small unsigned values: 0→0, -1→1, 1→2, -2→3. For -1 the
     * steps are (-1 >> 31) ^ (-1 << 1) = -1 ^ -2 = 1.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // ZigZag encoding
        ((com.google.protobuf.o_2) this.target).l1(fieldNumber, value >> 31 ^ value << 1);
    }

    public final void handleOverlayEvent(bz0 event) {
        n5.k_2 overlay = (n5.k_2) this.target;
        overlay.getClass();
        // A non-empty event.b is kept in overlay.u unless flag kf_2.H9 evaluates true; a null or
        // empty b leaves u as it was.
        if (!TextUtils.isEmpty(event.b)) {
            gf_2 flag = kf_2.H9;
            if (!((Boolean) m5.q_2.d.c.a(flag)).booleanValue()) {
                overlay.u = event.b;
            }
        }
        int code = event.a;
        HashMap hashMap;
        switch (code) {
            case 8152: {
                overlay.f("onLMDOverlayOpened");
                break;
            }
            case 8153: {
                overlay.f("onLMDOverlayClicked");
                break;
            }
            case 8155: {
                overlay.f("onLMDOverlayClose");
                break;
            }
            // These three codes share one callback name and differ only in the error value, e.g.
            // 8161 sends {error: "8161"}.
            case 8160:
            case 8161:
            case 8162: {
                hashMap = new HashMap();
                hashMap.put("error", String.valueOf(code));
                overlay.g("onLMDOverlayFailedToOpen", hashMap);
                break;
            }
            // 8157 clears u, v and t without calling out; any code not listed is ignored.
            case 8157: {
                overlay.u = null;
                overlay.v = null;
                overlay.t = false;
                break;
            }
            default: {
                break;
            }
        }
    }

    public final void writeBool(int fieldNumber, boolean b) throws IOException {
        ((com.google.protobuf.o_2) this.target).W0(fieldNumber, b);
    }

    public final void writeBytes(int fieldNumber, com.google.protobuf.h_2 bytes) throws IOException {
        ((com.google.protobuf.o_2) this.target).Y0(fieldNumber, bytes);
    }

    public final void writeSInt64(int fieldNumber, long l) throws IOException {
        // ZigZag encoding
        ((com.google.protobuf.o_2) this.target).n1(fieldNumber, l >> 63 ^ l << 1);
    }

    public final void writeTo(Object bean, Writer writer) throws IOException {
        q9.d_2 config = (q9.d_2) this.target;
        // A fresh encoder is built for each call from the four settings in config, so no encoder
        // state carries over between beans.
        q9.e_2 encoder = new q9.e_2(writer, config.a, config.b, config.c, config.d);
        encoder.h(bean);
        encoder.j();
        encoder.b.flush();
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.o_2) this.target).l1(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long l) throws IOException {
        ((com.google.protobuf.o_2) this.target).n1(fieldNumber, l);
    }

    @Override
    public final void h(int messageType, Bundle bundle) {
        // Only message type 2 is handled; its "events" string, or null when absent, goes to f, and
        // other types are dropped.
        if (messageType == 2) {
            ((kd.e_2) this.target).f(bundle.getString("events"));
        }
    }


    @Override
    public final r3.e_2 l(Uri uri) {
        return new r3.a_2((ContentResolver) this.target, uri, 0);
    }

    public DispatchAdapter(com.google.protobuf.o_2 output) {
        this.kind = 24;
        // A null output throws NullPointerException before target or the back-reference is set.
        if (output != null) {
            this.target = output;
            // Links the output back to this adapter; writeGroup hands output.q to the schema, so
            // nested message fields are written through this same adapter.
            output.q = this;
            return;
        }
        throw new NullPointerException("output");
    }

    public DispatchAdapter(int kind) {
        this.kind = kind;
        // Kind 25 gets the Random that m() draws from; any other kind gets an empty HashMap.
        if (kind != 25) {
            this.target = new HashMap();
        } else {
            this.target = new Random();
        }
    }

    @Override
    public final void i(m.o_2 menu) {
        Toolbar toolbar = (Toolbar) this.target;
        androidx.appcompat.widget.n_2 actionMenu = toolbar.t.M;
        boolean showing = false;
        if (actionMenu != null && actionMenu.g()) {
            showing = true;
        }
        // Nothing more happens when the action menu exists and g() reports true, or when c0.v has
        // no entries.
        if (!showing) {
            Iterator iterator = ((CopyOnWriteArrayList) toolbar.c0.v).iterator();
            if (iterator.hasNext()) {
                a2.g_2.u(iterator.next());
                throw null;
            }
        }
    }

    @Override
    public final Object j(byte[] byArray) {
        // wrap shares the array rather than copying it, so later changes to byArray show through
        // the returned buffer.
        return ByteBuffer.wrap(byArray);
    }

    @Override
    public final Class b() {
        return ByteBuffer.class;
    }

    @Override
    public final xp0 m(List source) {
        // An empty list gives null. Otherwise one index is drawn uniformly from 0 to size-1 (0, 1
        // or 2 for three items) and passed to xp0 with its element.
        if (source.size() == 0) {
            return null;
        }
        int i = ((Random) this.target).nextInt(source.size());
        return new xp0(i, source.get(i), 19);
    }

    @Override
    public final boolean e(m.o_2 menu, MenuItem menuItem) {
        ((Toolbar) this.target).getClass();
        return false;
    }

    @Override
    public final boolean g(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean negative = false;
        // When w rejects the view, nothing is moved and false is returned.
        if (!swipeDismissBehavior.w(view)) {
            return false;
        }
        WeakHashMap weakHashMap = q0.t0_2.a;
        boolean rtl = q0.d0_2.d(view) == 1;
        int direction = swipeDismissBehavior.x;
        // Direction 0 with rtl true, or direction 1 with rtl false, gives a negative offset. For a
        // view 300 wide, k gets -300 in those cases and +300 otherwise.
        if ((direction == 0 && rtl) || (direction == 1 && !rtl)) {
            negative = true;
        }
        q0.t0_2.k(view, negative ? -view.getWidth() : view.getWidth());
        // The view becomes fully transparent after the offset; the listener, if set, is called
        // with it last.
        view.setAlpha(0.0f);
        fc.c_2 listener = swipeDismissBehavior.u;
        if (listener != null) {
            listener.J(view);
        }
        return true;
    }

    @Override
    public final Object a() {
        int mode = this.kind;
        Object context = this.target;
        switch (mode) {
            default: {
                // Every kind other than 13 takes this branch and expects target to be a
                // ContextProvider.
                ContextProvider provider = (ContextProvider) (c8.p_2) context;
                Context context2 = provider.b();
                return new ContextHolder(context2);
            }
            case 13: {
                k4_2 store = (k4_2) context;
                Cursor cursor = store.t.query(store.u, k4_2.B, null, null, null);
                // A null cursor returns before the try block, so there is nothing to close.
                if (cursor == null) {
                    // Null or empty results give the immutable Collections.emptyMap, while rows
                    // give a mutable map.
                    return Collections.emptyMap();
                }
                try {
                    int count = cursor.getCount();
                    // Zero rows still close the cursor through the finally block.
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    Map map;
                    // Up to 256 rows use t.b_2 sized to the row count. Larger results use a
                    // HashMap with load factor 1.0, whose power-of-two capacity is at least count,
                    // so every row fits without a resize; 300 rows get capacity 512.
                    if (count <= 256) {
                        map = new t.b_2(count);
                    } else {
                        map = new HashMap(count, 1.0f);
                    }
                    // Column 0 is the key and column 1 the value; a repeated key keeps the last
                    // row's value, as Map.put replaces.
                    while (cursor.moveToNext()) {
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                    return map;
                }
                finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final Object o() {
        Object object = this.target;
        // Only a parameterized type with a concrete class argument works: EnumSet<Foo> yields an
        // empty set of Foo, while a raw EnumSet or a type-variable argument throws JsonSyntaxException.
        if (!(object instanceof ParameterizedType)) {
            throw new JsonSyntaxException("Invalid EnumSet type: ".concat(object.toString()));
        }
        object = ((ParameterizedType) object).getActualTypeArguments()[0];
        if (object instanceof Class) {
            return EnumSet.noneOf((Class) object);
        }
        throw new JsonSyntaxException("Invalid EnumSet type: ".concat(this.target.toString()));
    }

    @Override
    public final Object c() {
        n4_2 parts = (n4_2) this.target;
        // Passes the n4_2 fields t through z, in order, as the seven constructor arguments, each
        // cast to the type its position expects.
        return new t3.u_2((w3.e_2) parts.t, (w3.e_2) parts.u, (w3.e_2) parts.v, (w3.e_2) parts.w, (t3.v_2) parts.x, (t3.x_2) parts.y, (p0.d_2) parts.z);
    }

    public final void handleUncaughtException(m2.k_2 crashMetadata, Thread thread, Throwable throwable) {
        c9.p_2 handler = (c9.p_2) this.target;
        // Synchronizing on the handler makes crashing threads pass through this block one at a
        // time.
        synchronized (handler) {
            Objects.toString(throwable);
            thread.getName();
            // The timestamp is taken before the task is queued, so it reflects when the crash was
            // seen.
            long now = System.currentTimeMillis();
            x6.q_2 task = handler.e.n(new c9.m_2(handler, now, throwable, thread, crashMetadata));
            // Failures while waiting on the task are logged, a timeout with its own message, and
            // neither kind is rethrown.
            try {
                c9.c0_2.a(task);
            }
            catch (TimeoutException timeoutException) {
                d4.c_2.E.c("Cannot send reports. Timed out while fetching settings.", null);
            }
            catch (Exception exception) {
                d4.c_2.E.c("Error handling uncaught exception", exception);
            }
        }
    }

    @Override
    public final void f(m.o_2 menu, m.q_2 item) {
        m.i_2 popup = (m.i_2) this.target;
        Handler handler = popup.z;
        // Clearing every pending callback first means only the latest hover leaves an action
        // scheduled.
        handler.removeCallbacksAndMessages(null);
        int size = popup.B.size();
        int index = 0;
        // Identity search for the entry whose b is this menu; index ends at -1 when none matches,
        // and then nothing is posted.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((m.h_2) popup.B.get(index)).b) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // Hand the hover over to the entry that follows the one owning this menu.
        index++;
        // With three entries and the menu at index 1, next is entry 2; when the menu's entry is
        // last, next is null.
        m.h_2 next = index < popup.B.size() ? (m.h_2) popup.B.get(index) : null;
        m.g_2 action = new m.g_2(this, next, item, menu, 0);
        // Posted 200 ms ahead with menu as the token, so n() cancels this pending action by
        // removing callbacks for that menu.
        long uptime = SystemClock.uptimeMillis() + 200L;
        popup.z.postAtTime(action, menu, uptime);
    }

    @Override
    public final x3.u_2 r(x3.b0_2 factory) {
        // The factory is ignored; the result wraps this adapter.
        return new x3.f0_2(this);
    }

    @Override
    public final void d(d6.i_2 client, Object object) {
        try {
            d6.o_2 request = (d6.o_2) this.target;
            f6.d_2 clientImpl = (f6.d_2) client;
            x6.j_2 completion = (x6.j_2) object;
            f6.a_2 service = (f6.a_2) clientImpl.p();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.v);
            int n = n6.a_2.a;
            // An int marker comes first: 0 for a null request, or 1 followed by the request's own
            // parcel form.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            // The parcel is recycled even when transact throws.
            try {
                service.u.transact(1, parcel, null, 1);
            }
            finally {
                parcel.recycle();
            }
            // completion gets null only after transact returns normally; any throwable above skips
            // it and is rethrown unchanged.
            completion.b(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void n(m.o_2 menu, MenuItem menuItem) {
        ((m.i_2) this.target).z.removeCallbacksAndMessages(menu);
    }

    @Override
    public final List k(List list) {
        // Returns the same list, unchanged.
        return list;
    }

    // Rethrows checked exceptions (such as RemoteException from transact) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
