package app.norsaza;

import actions.Action;

import adcore.AdCallback;

import ads.appopen.AppOpenManager;

import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.gms.internal.ads.br1;
import com.google.android.gms.internal.ads.cr1;
import com.google.android.gms.internal.ads.cy;
import com.google.android.gms.internal.ads.k01;
import com.google.android.gms.internal.ads.pn1;
import com.google.android.gms.internal.ads.qn1;
import com.google.android.gms.internal.ads.qq1;
import com.google.android.gms.internal.ads.st1;
import com.google.android.gms.internal.ads.to0;
import com.google.android.gms.internal.ads.ul1;
import com.google.android.gms.internal.ads.z5_2;
import com.ixnoza.sparkvpn.MyApplication;

import endpoints.Endpoint;

import engine.Session;
import engine.Task;

import enums.EnumIndex;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import naming.SchemeNames;

import net.PortSource;

import transform.Transformer;

/**
 * Helper class that coordinates ad loading operations for targeted ad requests.
 *
 * <p>This class:
 * <ul>
 *   <li>Handles background/foreground detection to prevent ad loads during inactive app state
 *   <li>Serves as a bridge between VPN connection operations and actual ad loading
 *   <li>Coordinates with TargetedAdListener for targeted ad handling
 * </ul>
 *
 * @see TargetedAdListener
 * @see AdServerConnector
 */
public final class AdLoadHelper implements PortSource, Action, k01, br1, to0, Transformer {

    /**
     * Untyped target whose type depends on the constructor used; each method casts it to its own
     * type, so calling a method meant for another type throws ClassCastException. In this package
     * it holds a TargetedAdListener.
     */
    public Object delegate;

    public AdLoadHelper(Context context, cy cyVar) {
        delegate = new ul1(context, cyVar);
    }

    public static AdLoadHelper ofCollectionItem(
            int rowIndex,
            int rowSpan,
            int columnIndex,
            int columnSpan,
            boolean heading,
            boolean selected) {
        return new AdLoadHelper(AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    @Override
    public Object a_5() {
        return ((st1) delegate);
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        // Sorts the given list in place with delegate as the Comparator and returns that same
        // list.
        Collections.sort(list, (Comparator) delegate);
        return list;
    }

    @Override
    public int getPort() {
        // Scheme index 0 maps to port 443 and index 1 to port 80; any other index throws
        // AssertionError.
        int i = ((Endpoint) delegate).scheme;
        switch (EnumIndex.indexOf(i)) {
            case 0:
                return 443;
            case 1:
                return 80;
            default:
                throw new AssertionError(SchemeNames.nameOf(i).concat(" not handled"));
        }
    }

    /**
     * Goes through AdManager.completeRequest, which does nothing for an id already completed, so
     * repeated calls load at most once.
     */
    public void loadWith(AdCallback adReceiver) {
        TargetedAdListener targetedAdListener = (TargetedAdListener) delegate;
        targetedAdListener.manager.completeRequest(targetedAdListener.requestId, targetedAdListener.placement,
                adReceiver, targetedAdListener.timeoutMs, targetedAdListener.fallbackEnabled);
    }

    public void stopSession() {
        ((Session) delegate).controller.stop();
    }

    @Override
    public void perform() {
        ((Task) delegate).run();
    }

    @Override
    public int f_3(Object obj) {
        qq1 candidate = (qq1) obj;
        Pattern pattern = cr1.a;
        z5_2 target = (z5_2) delegate;
        if ((candidate.b.equals(target.k) || candidate.b.equals(cr1.c(target))) && candidate.h(target, false)) {
            return 1;
        }
        return 0;
    }

    /**
     * Final step when the ad server path ends or gives up. In background the ad is not loaded and
     * the caller only gets onSkipped; with no callback nothing happens.
     */
    public void onAdReady() {
        TargetedAdListener targetedAdListener = (TargetedAdListener) delegate;
        Context context = targetedAdListener.manager.context;
        AppOpenManager appState = ((MyApplication) context.getApplicationContext()).activityTracker;
        boolean inBackground;
        // inBackground is read under appState's own lock.
        synchronized (appState) {
            inBackground = appState.isBackgrounded;
        }
        AdCallback callback = targetedAdListener.callback;
        if (inBackground) {
            if (callback != null) {
                callback.onSkipped();
            }
        } else {
            loadWith(callback);
        }
    }

    /**
     * Unlike onAdReady, this loads even when the app is in background.
     */
    public void loadAdNow() {
        TargetedAdListener mTargetedAdListener = (TargetedAdListener) delegate;
        AdCallback callback = mTargetedAdListener.callback;
        loadWith(callback);
    }

    /**
     * The pn1 and j arguments are not stored.
     */
    public AdLoadHelper(pn1 pn1, Object a, long j) {
        this.delegate = a;
    }

    public AdLoadHelper(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void f(Object obj) {
        ((qn1) obj).n();
    }

    public AdLoadHelper() {}

}
