/*
 * Wraps one untyped payload together with an integer tag, so a single class can serve many
 * unrelated callback and helper roles. Each constructor fixes the tag and the payload's runtime
 * type. Each interface method then casts the payload to the type it needs, so a method only works
 * on an instance built by the matching constructor; otherwise it throws ClassCastException. The
 * Bundle-backed instances read notification keys through getString, which falls back from the
 * "gcm.n." prefix to "gcm.notification.", and the typed getters (JSON, int, long, boolean, link,
 * localized text) all build on it. The InputStream-backed instances provide byte reading, skipping
 * and rewinding.
 */
package app.notification;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.n_2;

import app.adapter.ContextHolder;
import app.adapter.ContextProvider;

import app.compat.CompatDelegate;
import app.compat.PanelState;

import app.service.EventLogger;
import app.service.EventService;
import app.service.ServiceLog;
import app.service.ServiceRuntime;

import app.tasks.ListenerFragment;
import app.tasks.TaskListener;

import binding.Binding;

import callback.BaseCallback;

import client.ClientConnection;

import com.google.android.gms.internal.ads.gf_2;
import com.google.android.gms.internal.ads.kf_2;
import com.google.android.gms.internal.ads.y41;
import com.google.android.gms.internal.measurement.o4_2;
import com.ixnoza.sparkvpn.CrossCutting.AppConstants;

import common.Component;
import common.Preconditions;

import connection.ConnectionFailedListener;

import display.ModeChangeHandler;

import fetch.StreamUriFetcher;
import fetch.UriDataFetcher;
import fetch.UriFetcherFactory;

import filter.TagFilter;

import flags.FlagStore;

import http2.Http2Handler;
import http2.DisplayOptions;

import image.BufferedStream;
import image.ByteReader;
import image.StreamEndException;

import insets.Api29InsetsBuilder;
import insets.Api30InsetsBuilder;
import insets.InsetsBuilderImpl;
import insets.LegacyInsetsBuilder;
import insets.WindowInsetsState;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import loader.DataLoader;
import loader.DataLoaderFactory;
import loader.FactoryLoader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceDataLoader;

import logging.AdLog;

import looper.AsyncHandlers;

import menu.DeferredTask;
import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import metrics.Metrics;

import mode.DisplayMode;
import mode.DisplayModeListener;

import network.NetworkQueue;

import org.json.JSONArray;
import org.json.JSONException;

import overlay.OverlayController;
import overlay.OverlayView;

import pool.BufferPool;

import prefs.AppPreferences;

import provider.InstanceProvider;

import request.ApiRequest;
import request.ResponseCache;

import runtime.Services;

import signal.SignalGenerator;
import signal.SignalWebView;

import source.SourceData;

import status.ConnectionStatus;

import support.SupportCallback;
import support.SupportHandler;

import ui.VisibilityListener;

import v4.ContextHelper;

public final class NotificationParams implements BaseCallback, MenuCallback, UriFetcherFactory, DataLoaderFactory, LoaderFactory, ByteReader, TaskListener, y41, ConnectionFailedListener, EventLogger, InstanceProvider, SupportCallback, SupportHandler, AppPreferences, Binding, loader.AdRule {

    /**
     * Created lazily and only by getInstance while holding the class lock; it holds the tag-0
     * variant whose payload is a NetworkQueue.
     */
    public static NotificationParams instance;
    
    /**
     * Its runtime type is decided by the constructor, for example Bundle, CountDownLatch, Handler,
     * BufferedStream or an insets builder; methods cast it without checking.
     */
    public Object payload;
    /**
     * Read only by get, c, dismissPanel, onSubMenuSelected, createFetcher and toString to pick a
     * branch; every other method ignores it.
     */
    public int tag;
    
    public NotificationParams() {
        // Tag 15 with a null payload, since the second argument of that constructor is never
        // stored.
        this(15, 0);
    }
    
    public NotificationParams(Component component) {
        super();
        this.tag = 3;
        this.payload = component;
    }
    
    /**
     * The mark is set before anything is read, so rewindStream can return to the first byte; the
     * limit is 5242880 bytes (5 × 1024 × 1024).
     */
    public NotificationParams(InputStream stream, BufferPool pool) {
        super();
        this.tag = 8;
        final BufferedStream bufferedStream = new BufferedStream(stream, pool);
        this.payload = bufferedStream;
        bufferedStream.mark(5242880);
    }
    
    public NotificationParams(int index, int unused) {
        super();
        // The second parameter is ignored and payload stays null.
        this.tag = index;
    }
    
    public NotificationParams(Bundle data) {
        super();
        this.tag = 27;
        if (data == null) {
            throw new NullPointerException("data");
        }
        // A new Bundle holds its own copy of the key mappings, so keys the caller adds or removes
        // later are not seen here.
        this.payload = new Bundle(data);
    }
    
    public NotificationParams(WindowInsetsState insets) {
        super();
        this.tag = 4;
        // API 30 and above uses Api30InsetsBuilder, API 29 uses Api29InsetsBuilder, and anything
        // older uses the legacy builder; getSettings later builds the result from it.
        int sdkInt = Build.VERSION.SDK_INT;
        Object payload;
        if (sdkInt >= Build.VERSION_CODES.R) {
            payload = new Api30InsetsBuilder(insets);
        }
        else {
            if (sdkInt >= Build.VERSION_CODES.Q) {
                payload = new Api29InsetsBuilder(insets);
            }
            else {
                payload = new LegacyInsetsBuilder(insets);
            }
        }
        this.payload = payload;
    }
    
    public NotificationParams(android.content.Context context) {
        super();
        this.tag = 0;
        // The queue comes from o4_2.m. Its cache is initialized once here, and initCallback
        // initializes it again on every call.
        NetworkQueue value = o4_2.m(context);
        this.payload = value;
        ((ResponseCache) value.cache).initialize();
    }
    
    public NotificationParams(SourceData source) {
        // Tag 28 with the SourceData as payload, via the (int, Object) constructor.
        this(28, source);
    }
    
    public NotificationParams(int index, Object o) {
        super();
        this.tag = index;
        this.payload = o;
    }
    
    public NotificationParams(Object o) {
        super();
        // The argument is ignored; the latch starts at 1 and is released by whichever of
        // onComplete or onFailure runs first.
        this.tag = 24;
        this.payload = new CountDownLatch(1);
    }
    
    public NotificationParams(int index) {
        super();
        this.tag = index;
        // Every tag except 6 gets an empty insets builder chosen by API level, as in the
        // WindowInsetsState constructor; tag 6 gets an asynchronous main-looper Handler instead.
        if (index != 6) {
            int sdkInt = Build.VERSION.SDK_INT;
            Object payload;
            if (sdkInt >= Build.VERSION_CODES.R) {
                payload = new Api30InsetsBuilder();
            }
            else {
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    payload = new Api29InsetsBuilder();
                }
                else {
                    payload = new LegacyInsetsBuilder();
                }
            }
            this.payload = payload;
            return;
        }
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handler = AsyncHandlers.createAsync(mainLooper);
        }
        else {
            // Before API 28 the async Handler constructor is hidden, so it is reached by reflection.
            try {
                handler = (Handler) Handler.class
                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                        .newInstance(mainLooper, null, Boolean.TRUE);
            }
            catch (IllegalAccessException | InstantiationException | NoSuchMethodException ex) {
                // The hidden constructor could not be reached, so an ordinary Handler on the main
                // looper is used.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ex);
                handler = new Handler(mainLooper);
            }
            catch (InvocationTargetException ex) {
                // The constructor itself threw: unchecked exceptions and errors are rethrown as
                // they are, and checked ones are wrapped in a RuntimeException.
                Throwable cause = ex.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
        this.payload = handler;
    }
    
    public static boolean isNotification(android.os.Bundle bundle) {
        // Only the string "1" counts, under either the short key or its long "gcm.notification."
        // form; a missing key yields false, and a null bundle throws.
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }
    
    public static String stripPrefix(String s) {
        // Six is the prefix length, so "gcm.n.link" becomes "link"; strings without the prefix are
        // returned unchanged. Used only to shorten keys in log messages.
        if (s.startsWith("gcm.n.")) {
            s = s.substring(6);
        }
        return s;
    }
    
    public static ByteArrayInputStream decodeImageDataUrl(String s) {
        final String str = s;
        // For "data:image/png;base64,AAAA", the comma is at index 21, the header
        // "data:image/png;base64" ends with ";base64", and only "AAAA" is decoded. Base64.decode
        // throws IllegalArgumentException on input it cannot decode.
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int indexOf = str.indexOf(',');
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!str.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        indexOf = indexOf + 1;
        byte[] decode = Base64.decode(str.substring(indexOf), Base64.DEFAULT);
        return new ByteArrayInputStream(decode);
    }
    
    public static synchronized NotificationParams getInstance(android.content.Context context) {
        if (NotificationParams.instance == null) {
            NotificationParams.instance = new NotificationParams(context);
        }
        return NotificationParams.instance;
    }
    
    public int[] getLightSettings() {
        // The value must be a JSON array of exactly three entries: a color string, then two
        // integers. For ["#FF0000", 500, 1000] the result is {parsed color, 500, 1000}.
        final JSONArray jsonArray = this.getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        final int[] array = new int[3];
        String s;
        try {
            // The wrong length is thrown as JSONException so it shares the catch below and leads
            // to a logged null.
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            final String optString = jsonArray.optString(0);
            // parseColor throws IllegalArgumentException for unknown color strings; the second
            // catch turns that into a null.
            final int parseColor = Color.parseColor(optString);
            // This one parsed color value is refused with the same exception type as an
            // unparseable string.
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            array[0] = parseColor;
            // optInt gives 0 for missing or non-numeric entries, so these two slots never cause a
            // failure.
            array[1] = jsonArray.optInt(1);
            array[2] = jsonArray.optInt(2);
            return array;
        }
        catch (final JSONException ex) {
            s = "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings";
        }
        catch (final IllegalArgumentException ex) {
            s = "LightSettings is invalid: " + jsonArray + ". " + ex.getMessage() + ". Skipping setting LightSettings";
        }
        android.util.Log.w("NotificationParams", s);
        return null;
    }
    
    public Uri getLink() {
        String s;
        // The Android-specific link wins whenever it is non-empty. Only when both keys are empty
        // does the method return null rather than an empty Uri.
        if (TextUtils.isEmpty(s = this.getString("gcm.n.link_android"))) {
            s = this.getString("gcm.n.link");
        }
        Uri parse;
        if (!TextUtils.isEmpty(s)) {
            parse = Uri.parse(s);
        }
        else {
            parse = null;
        }
        return parse;
    }
    
    public Object[] getLocArgs(String key) {
        // For key "gcm.n.title" this reads "gcm.n.title_loc_args". An absent value gives null, and
        // "[]" gives a zero-length array, which getLocalizedString then passes as no format
        // arguments.
        final JSONArray jsonArray = this.getJsonArray(key.concat("_loc_args"));
        int i = 0;
        if (jsonArray == null) {
            return null;
        }
        final int length = jsonArray.length();
        final String[] array = new String[length];
        while (i < length) {
            array[i] = jsonArray.optString(i);
            ++i;
        }
        return array;
    }
    
    public String getLocKey(String string) {
        return this.getString(string.concat("_loc_key"));
    }
    
    public Long getEventTime() {
        // Empty or missing gives null. Text that is not a base-10 long is logged with the
        // shortened key name and also gives null.
        String s = this.getString("gcm.n.event_time");
        Long value;
        if (TextUtils.isEmpty(s)) {
            value = null;
        }
        else {
            try {
                value = Long.parseLong(s);
            }
            catch (final NumberFormatException ex) {
                android.util.Log.w("NotificationParams",
                        "Couldn't parse value of " + stripPrefix("gcm.n.event_time") + "(" + s + ") into a long");
                value = null;
            }
        }
        return value;
    }
    
    public String getLocalizedString(android.content.res.Resources resources, String string, String tag) {
        // The resolution order is: the literal value under tag; else the string resource named by
        // tag + "_loc_key", looked up in the package given by the second parameter and formatted
        // with tag + "_loc_args"; else null.
        final String localizedString = this.getString(tag);
        if (!TextUtils.isEmpty(localizedString)) {
            return localizedString;
        }
        final String locKey = this.getLocKey(tag);
        if (!TextUtils.isEmpty(locKey)) {
            final int identifier = resources.getIdentifier(locKey, "string", string);
            // getIdentifier returns 0 when no such string resource exists in that package.
            if (identifier == 0) {
                android.util.Log.w("NotificationParams",
                        stripPrefix(tag.concat("_loc_key")) + " resource not found: " + tag + " Default value will be used.");
            }
            else {
                final Object[] locArgs = this.getLocArgs(tag);
                if (locArgs == null) {
                    return resources.getString(identifier);
                }
                try {
                    // If the resource has more placeholders than there are args,
                    // MissingFormatArgumentException is caught and the method falls through to
                    // return null.
                    return resources.getString(identifier, locArgs);
                }
                catch (final MissingFormatArgumentException ex) {
                    android.util.Log.w("NotificationParams",
                            "Missing format argument for " + stripPrefix(tag) + ": " + Arrays.toString(locArgs)
                            + " Default value will be used.", ex);
                }
            }
        }
        return null;
    }
    
    public String getString(String str) {
        final String s = "gcm.n.";
        final BaseBundle bundle = (Bundle)this.payload;
        // The long form is tried only when the exact key is absent and starts with "gcm.n.". For
        // "gcm.n.title" with only "gcm.notification.title" present, the long key is read. If
        // neither key exists, the original key is kept and getString returns null.
        if (!bundle.containsKey(str) && str.startsWith(s)) {
            String part1;
            if (!str.startsWith(s)) {
                part1 = str;
            }
            else {
                part1 = str.replace(s, "gcm.notification.");
            }
            if (((Bundle)this.payload).containsKey(part1)) {
                str = part1;
            }
        }
        return bundle.getString(str);
    }
    
    public long[] getVibrateTimings() {
        // At least two entries are required: [0, 500] gives {0, 500}, while [500] or [] is logged
        // and gives null.
        final JSONArray jsonArray = this.getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            final int length = jsonArray.length();
            final long[] array = new long[length];
            for (int i = 0; i < length; ++i) {
                // optLong gives 0 for non-numeric entries rather than throwing.
                array[i] = jsonArray.optLong(i);
            }
            return array;
        }
        catch (final JSONException | NumberFormatException ex) {
            android.util.Log.w("NotificationParams",
                    "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }
    
    public void hideView(android.view.View view) {
        // The view is hidden only while it is attached to a parent, but the listener in the
        // payload is told 0 either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((VisibilityListener)this.payload).onVisibilityChanged(0);
    }
    
    public Bundle getFilteredBundle() {
        final Bundle payload = (Bundle)this.payload;
        // Changes are made on a copy, and the loop iterates over the original's keys, so removing
        // keys from the copy never disturbs that iteration.
        final Bundle payload2 = new Bundle(payload);
        for (final String str : ((BaseBundle)this.payload).keySet()) {
            final boolean startsWith = str.startsWith("google.c.a.");
            int n = 1;
            // A key survives only when it starts with "google.c.a." or equals "from"; every other
            // key is dropped from the copy.
            if (!startsWith) {
                if (!str.equals("from")) {
                    n = 0;
                }
            }
            if (n == 0) {
                payload2.remove(str);
            }
        }
        return payload2;
    }
    
    public int readFully(final int n, final byte[] array) throws IOException {
        int total = 0;
        int read = 0;
        for (; total < n; total += read) {
            // A single read may return fewer bytes than asked, so the loop keeps filling array
            // from offset total until n bytes arrive or the stream ends.
            read = ((InputStream)this.payload).read(array, total, n - total);
            if (read == -1) {
                break;
            }
        }
        // Running out only after some bytes were read returns the short count. Running out before
        // any byte arrived throws instead. When n is 0, nothing is read and 0 is returned.
        if (total == 0 && read == -1) {
            throw new StreamEndException();
        }
        return total;
    }
    
    @Override
    public void onConnectionFailed(ConnectionStatus status) {
        ((ClientConnection)this.payload).onConnectionFailed(status);
    }
    
    @Override
    public Object get() {
        // Tag 16 returns whatever c last stored. Any other tag builds a new ContextHolder from the
        // payload's context on each call.
        switch (this.tag) {
            case 16: {
                return this.payload;
            }
            default: {
                final Context context = ((ContextProvider)(InstanceProvider)this.payload).getContext();
                return new ContextHolder(context);
            }
        }
    }
    
    @Override
    public void onComplete(Object result) {
        ((CountDownLatch)this.payload).countDown();
    }
    
    @Override
    public void c(Object payload) {
        // Tag 16 only stores the argument for get. Other tags treat the argument as the webview
        // and, when the FlagStore value under kf_2.y8 is true, report "sgs" with the current retry
        // count and set initialized, which stops w from retrying.
        if (this.tag != 16) {
            final SignalWebView webView = (SignalWebView)payload;
            AdLog.debug("Initialized webview successfully for SDKCore.");
            final gf_2 y8 = kf_2.y8;
            if ((Boolean)FlagStore.INSTANCE.values.get(y8)) {
                final SignalGenerator generator = (SignalGenerator)this.payload;
                Metrics.report(generator.logger, generator.config, "sgs", new Pair<String, String>("sgi_rn", Integer.toString(generator.retryCount.get())));
                ((SignalGenerator)this.payload).initialized.set(true);
            }
        }
        else {
            this.payload = payload;
        }
    }
    
    @Override
    public void dismissPanel(MenuModel menuModel, final boolean b) {
        final int tag = this.tag;
        // Tag 1 closes the matching panel of the CompatDelegate. Every other tag closes the whole
        // menu tree for a submenu and forwards to the MenuCallback read from the payload, if one
        // is set.
        switch (tag) {
            default: {
                if (menuModel instanceof SubMenuModel) {
                    menuModel.getRootMenu().close(false);
                }
                final MenuCallback x = ((n_2)this.payload).x;
                if (x != null) {
                    x.dismissPanel(menuModel, b);
                }
                return;
            }
            case 1: {
                final MenuModel rootMenu = menuModel.getRootMenu();
                // A submenu is mapped to its root, because panels are indexed by the root menu
                // they show.
                final boolean isSubMenu = rootMenu != menuModel;
                final CompatDelegate delegate = (CompatDelegate)this.payload;
                if (isSubMenu) {
                    menuModel = rootMenu;
                }
                final PanelState[] panels = delegate.panels;
                int i = 0;
                int length;
                // A null panels array is treated as empty; no panel matches and nothing is closed.
                if (panels != null) {
                    length = panels.length;
                }
                else {
                    length = 0;
                }
                PanelState panelState = null;
                while (i < length) {
                    final PanelState candidate = panels[i];
                    if (candidate != null && candidate.menu == menuModel) {
                        panelState = candidate;
                        break;
                    }
                    ++i;
                }
                if (panelState != null) {
                    // For a submenu, the delegate is first told the panel closed and then the
                    // panel is closed with true, ignoring b; for the root menu, b is passed
                    // through.
                    if (isSubMenu) {
                        ((CompatDelegate)this.payload).onPanelClosed(panelState.featureId, panelState, rootMenu);
                        ((CompatDelegate)this.payload).closePanel(panelState, true);
                    }
                    else {
                        ((CompatDelegate)this.payload).closePanel(panelState, b);
                    }
                }
                return;
            }
        }
    }
    
    @Override
    public long skipBytes(long n) throws IOException {
        // Negative counts skip nothing and return 0.
        if (n < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for (remaining = n; remaining > 0L; remaining -= skipped) {
            // Example: n = 10 and skip returns 4, then 0. The probe read gets a byte and counts 1,
            // then skip returns 5, giving a total of 10. If the probe returns -1 instead, the
            // method returns the 5 bytes skipped so far.
            skipped = ((InputStream)this.payload).skip(remaining);
            if (skipped <= 0L) {
                // skip() made no progress, so probe for the end of the stream with a single read
                if (((InputStream)this.payload).read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        return n - remaining;
    }
    
    @Override
    public Object rewindStream() {
        ((BufferedStream)this.payload).reset();
        return this.payload;
    }
    
    @Override
    public void releaseStream() {
        ((BufferedStream)this.payload).releaseBuffer();
    }
    
    @Override
    public void onFailure(Exception ex) {
        ((CountDownLatch)this.payload).countDown();
    }
    
    @Override
    public void logEvent(String s, String s2, Bundle bundle) {
        // With an empty app id, the event is not logged; only a warning is written, and only when
        // a runtime exists; otherwise the call does nothing.
        if (TextUtils.isEmpty(s)) {
            final ServiceRuntime runtime = ((EventService)this.payload).runtime;
            if (runtime != null) {
                final ServiceLog log = runtime.log;
                // Must precede use of the log so that an uninitialized runtime fails here rather
                // than later.
                ServiceRuntime.checkInitialized(log);
                log.warning.log(s2, "AppId not known when logging event");
                return;
            }
        }
        else {
            ((EventService)this.payload).getScheduler().post(new DeferredTask(this, s, s2, bundle, 14));
        }
    }
    
    @Override
    public synchronized void initCallback(final Http2Handler httpHandler) {
        ((NetworkQueue)this.payload).cancelAll(new TagFilter(6));
        ((ResponseCache)((NetworkQueue)this.payload).cache).initialize();
        // The same handler receives both outcomes, each through its own RequestCallback instance.
        final ApiRequest request = new ApiRequest(AppConstants.REQUEST_URL, new RequestCallback(httpHandler), new RequestCallback(httpHandler));
        System.identityHashCode(request);
        // The retry policy applies to both server and connection errors, because of the two flags
        // set below.
        request.retryPolicy = new RequestRetryPolicy(AppConstants.RETRY_TIMEOUT, AppConstants.RETRY_COUNT);
        request.shouldRetryServerErrors = true;
        request.shouldRetryConnectionErrors = true;
        ((NetworkQueue)this.payload).add(request);
    }
    
    @Override
    public boolean isCountrySupported(final DisplayOptions server) {
        final List countries = (List)this.payload;
        boolean d;
        // Returns false for a null or empty list, or for a server without a location or country;
        // otherwise it checks whether countryCode is in the list.
        if (countries != null && !countries.isEmpty() && server.getLocation() != null && server.getLocation().hasCountry()) {
            d = Preconditions.containsCode((List)this.payload, server.getLocation().countryCode);
        }
        else {
            d = false;
        }
        return d;
    }

    /**
     * Tag 29, as an ad rule: the user's country is in the list.
     */
    @Override
    public boolean matches(final DisplayOptions options) {
        return isCountrySupported(options);
    }
    
    @Override
    public void release() {
        final OverlayController controller = ((OverlayView)this.payload).controller;
        // When an overlay is current and a listener exists, the listener is switched to AUTO
        // first; this must happen before the listener is cleared below.
        if (controller.current != null) {
            final DisplayModeListener listener = controller.listener;
            if (listener != null) {
                final DisplayMode mode = DisplayMode.AUTO;
                ((ModeChangeHandler)listener).onModeChanged(mode);
            }
        }
        final OverlayView view = (OverlayView)this.payload;
        final OverlayController controller2 = view.controller;
        // Detaching and clearing current and listener run whether or not anything was current.
        controller2.detach(view.anchor);
        controller2.current = null;
        controller2.listener = null;
    }
    
    @Override
    public UriDataFetcher createUriSource(final Uri uri) {
        // The payload must be the ContentResolver the fetcher reads through.
        return new StreamUriFetcher((ContentResolver)this.payload, uri);
    }
    
    @Override
    public short readByte() throws IOException {
        final InputStream inputStream = (InputStream)this.payload;
        // The read value is 0 to 255, so it always fits in the short. End of stream throws
        // StreamEndException instead of returning -1.
        final int read = inputStream.read();
        if (read == -1) {
            throw new StreamEndException();
        }
        return (short)read;
    }
    
    @Override
    public void closeAll() {
        final NetworkQueue queue = (NetworkQueue)this.payload;
        // Holds the request set's monitor for the whole loop, so other code that locks the same
        // set cannot add or remove requests mid-iteration.
        synchronized ((Set)queue.requests) {
            for (ApiRequest request : (Set<ApiRequest>)queue.requests) {
                request.cancel();
            }
        }
    }
    
    @Override
    public int readUnsignedShort() throws IOException {
        // Java evaluates the left operand first, so the first byte becomes the high half: bytes
        // 0x12 then 0x34 give 0x1234 = 4660.
        return this.readByte() << 8 | this.readByte();
    }
    
    @Override
    public boolean onSubMenuSelected(MenuModel o) {
        final int tag = this.tag;
        switch (tag) {
            case 1: {
                // Tag 1 reacts only to the root menu, and only when the delegate has an action
                // bar, a window callback, and is not destroyed; it returns true in every case.
                if (o == o.getRootMenu()) {
                    final CompatDelegate delegate = (CompatDelegate)this.payload;
                    if (delegate.hasActionBar) {
                        final Window.Callback callback = delegate.getWindowCallback();
                        if (callback != null && !((CompatDelegate)this.payload).destroyed) {
                            callback.onMenuOpened(108, o);
                        }
                    }
                }
                return true;
            }
            default: {
                final n_2 presenter = (n_2)this.payload;
                // The default branch does nothing for the payload's v menu. For any other menu, it
                // casts the argument to SubMenuModel, stores its itemId in R, and returns the
                // forwarded callback's answer, or false when there is no callback.
                if (o != presenter.v) {
                    presenter.R = ((SubMenuModel)o).item.itemId;
                    final MenuCallback x = presenter.x;
                    if (x != null) {
                        return x.onSubMenuSelected(o);
                    }
                }
                return false;
            }
        }
    }
    
    @Override
    public DataLoader createFetcher(final LoaderRegistry registry) {
        final int tag = this.tag;
        switch (tag) {
            case 11: {
                // Tag 11 builds a loader over the payload Resources backed by the registry's
                // Uri-to-ParcelFileDescriptor loader; every other tag wraps this instance in a
                // FactoryLoader.
                return new ResourceDataLoader((android.content.res.Resources)this.payload, registry.build(Uri.class, ParcelFileDescriptor.class));
            }
            default: {
                return new FactoryLoader(this);
            }
        }
    }
    
    public WindowInsetsState getSettings() {
        // Builds from the builder chosen by API level in the insets constructors.
        return ((InsetsBuilderImpl)this.payload).build();
    }
    
    public ContextHelper getContextHelper() {
        final android.content.Context context = (android.content.Context)this.payload;
        // The payload must hold a Context; a null payload throws IllegalStateException naming the
        // expected type.
        if (context == null) {
            throw new IllegalStateException(android.content.Context.class.getCanonicalName() + " must be set");
        }
        return new ContextHelper(context);
    }
    
    @Override
    public String toString() {
        final int tag = this.tag;
        String s;
        // Only tag 14 appends the ListenerFragment payload to the default Object string.
        if (tag != 14) {
            s = super.toString();
        }
        else {
            s = super.toString() + "{fragment=" + (ListenerFragment)this.payload + "}";
        }
        return s;
    }
    
    public boolean getBooleanFlag(String string) {
        final String value = this.getString(string);
        // "1" counts as true, as does "true" in any letter case through parseBoolean; null and
        // every other value give false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }
    
    @Override
    public void w(final Throwable t) {
        // Every failure is reported, measured as "sgf" with its message and the current retry
        // count, and logged, whatever the flags say.
        Services.INSTANCE.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", t);
        final SignalGenerator generator = (SignalGenerator)this.payload;
        Metrics.report(generator.logger, generator.config, "sgf", new Pair<String, String>("sgf_reason", t.getMessage()), new Pair<String, String>("sgi_rn", Integer.toString(((SignalGenerator)this.payload).retryCount.get())));
        AdLog.error("Failed to initialize webview for loading SDKCore. ", t);
        final gf_2 y8 = kf_2.y8;
        final FlagStore flags = FlagStore.INSTANCE;
        if ((Boolean)flags.values.get(y8) && !((SignalGenerator)this.payload).initialized.get()) {
            // Example: if the kf_2.z8 value is 3, the counts 0, 1 and 2 each start a new
            // initialization, while 3 and above stop; a success in c sets initialized and blocks
            // further retries.
            final int andIncrement = ((SignalGenerator)this.payload).retryCount.getAndIncrement();
            final gf_2 z8 = kf_2.z8;
            final int intValue = ((Integer)flags.values.get(z8)).intValue();
            if (andIncrement < intValue) {
                ((SignalGenerator)this.payload).initializeWebView();
            }
        }
    }
    
    public Integer getInteger(String s) {
        final String string = this.getString(s);
        Integer value;
        // Same parsing rules as getEventTime, but for int; overflow also throws
        // NumberFormatException and gives null.
        if (TextUtils.isEmpty(string)) {
            value = null;
        }
        else {
            try {
                value = Integer.parseInt(string);
            }
            catch (final NumberFormatException ex) {
                android.util.Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(s) + "(" + string + ") into an int");
                value = null;
            }
        }
        return value;
    }
    
    public JSONArray getJsonArray(final String s) {
        final String string = this.getString(s);
        JSONArray jsonArray;
        // Missing, empty and malformed values all give null, so callers cannot tell an absent key
        // from bad JSON except through the log.
        if (TextUtils.isEmpty(string)) {
            jsonArray = null;
        }
        else {
            try {
                jsonArray = new JSONArray(string);
            }
            catch (final JSONException ex) {
                android.util.Log.w("NotificationParams", "Malformed JSON for key " + stripPrefix(s) + ": " + string + ", falling back to default");
                jsonArray = null;
            }
        }
        return jsonArray;
    }
}
