// Stand-in for androidx Fragment under its shrunk name; a framework android.app.Fragment host drives its lifecycle.
package l1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The host calls the shrunk hooks (y onAttach, z onCreate, A onCreateView, K onViewCreated, I onStart,
 * G onResume, F onPause, J onStop, w onActivityResult, E onGetLayoutInflater). Where a file uses the
 * real name instead, the shrunk hook's default calls it, so overriding either name works. Getters go
 * the other way: the real name calls the shrunk one (getContext() is l()), so a Hilt override of l()
 * is seen by both. V (mCalled) and its readable twin `called` are reset before a checked hook and
 * one of them must be set by the time it returns, as androidx requires.
 */
public class t_2 extends fragmentbase.BaseFragment {
    static final int INITIALIZING = -1;
    static final int ATTACHED = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int ACTIVITY_CREATED = 4;
    static final int STARTED = 5;
    static final int AWAITING_ENTER_EFFECTS = 6;
    static final int RESUMED = 7;

    /** mState. */
    public int t = INITIALIZING;
    /** mCalled. */
    public boolean V;
    /** mCalled under the readable name some files write. */
    public boolean called;
    /** mView. */
    public View X;
    /** mView under the readable name some files read. */
    public View rootView;
    /** mOnPreAttachedListeners: run once when the fragment attaches. */
    public final ArrayList<q_2> k0 = new ArrayList<>();

    /** The framework fragment that the FragmentManager holds for this one. */
    android.app.Fragment host;
    private final String who = UUID.randomUUID().toString();
    private int nextLocalRequestCode;

    /** The framework-side half: a FragmentHost, or a DialogHost for l1.m_2. */
    interface Host {
        void bind(t_2 fragment);

        LayoutInflater superInflater(Bundle savedInstanceState);
    }

    /** The framework fragment that forwards every lifecycle call to its t_2. */
    public static class FragmentHost extends android.app.Fragment implements Host {
        t_2 f;

        public FragmentHost() {
        }

        @Override public void bind(t_2 fragment) {
            f = fragment;
        }

        @Override public LayoutInflater superInflater(Bundle savedInstanceState) {
            return super.onGetLayoutInflater(savedInstanceState);
        }

        @Override public void onAttach(Context context) {
            super.onAttach(context);
            f = restore(this, f);
            f.performAttach();
        }

        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // No onSaveInstanceState is forwarded, unlike androidx, so this Bundle never holds
            // state that the t_2 itself saved.
            f.performCreate(savedInstanceState);
        }

        @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
            return f.E(savedInstanceState);
        }

        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return f.performCreateView(inflater, container);
        }

        @Override public void onViewCreated(View view, Bundle savedInstanceState) {
            f.K();
        }

        @Override public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Only the state moves here; unlike androidx, no onActivityCreated hook is called on
            // the t_2.
            f.t = ACTIVITY_CREATED;
        }

        @Override public void onStart() {
            super.onStart();
            f.performStart();
        }

        @Override public void onResume() {
            super.onResume();
            f.performResume();
        }

        @Override public void onPause() {
            super.onPause();
            f.performPause();
        }

        @Override public void onStop() {
            super.onStop();
            f.performStop();
        }

        @Override public void onDestroyView() {
            super.onDestroyView();
            f.performDestroyView();
        }

        @Override public void onDestroy() {
            super.onDestroy();
            // Only the state moves here; unlike androidx, no onDestroy hook runs on the t_2.
            f.t = ATTACHED;
        }

        @Override public void onDetach() {
            super.onDetach();
            // Only the state moves here; unlike androidx, no onDetach hook runs on the t_2.
            f.t = INITIALIZING;
        }

        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            f.w(requestCode, resultCode, data);
        }
    }

    /** After the framework re-creates a host from saved state, the fragment is re-created from its class name. */
    static t_2 restore(android.app.Fragment host, t_2 current) {
        if (current != null) {
            return current;
        }
        String name = host.getArguments() == null ? null : host.getArguments().getString(CLASS_KEY);
        try {
            t_2 fragment = (t_2) Class.forName(name).getDeclaredConstructor().newInstance();
            fragment.host = host;
            ((Host) host).bind(fragment);
            return fragment;
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + name
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        }
    }

    static final String CLASS_KEY = "l1.t_2:class";

    /** The framework fragment for this one, made on first use. */
    android.app.Fragment host() {
        if (host == null) {
            host = newHost();
            ((Host) host).bind(this);
            Bundle args = new Bundle();
            args.putString(CLASS_KEY, getClass().getName());
            host.setArguments(args);
        }
        return host;
    }

    android.app.Fragment newHost() {
        return new FragmentHost();
    }

    String resultKey() {
        return "fragment_" + who + "_rq#" + nextLocalRequestCode++;
    }

    private void check(String hook) {
        if (!V && !called) {
            // This throws a plain AndroidRuntimeException, where androidx throws its subclass
            // SuperNotCalledException with this message.
            throw new AndroidRuntimeException("Fragment " + this + " did not call through to super." + hook);
        }
    }

    private void resetCalled() {
        V = false;
        called = false;
    }

    void performAttach() {
        for (q_2 listener : k0) {
            listener.a();
        }
        k0.clear();
        t = ATTACHED;
        resetCalled();
        y(host.getContext());
        check("onAttach()");
    }

    void performCreate(Bundle savedInstanceState) {
        t = CREATED;
        resetCalled();
        z(savedInstanceState);
        check("onCreate()");
    }

    View performCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = A(inflater, container);
        X = view;
        rootView = view;
        t = VIEW_CREATED;
        return view;
    }

    void performStart() {
        t = STARTED;
        resetCalled();
        I();
        check("onStart()");
    }

    void performResume() {
        t = RESUMED;
        resetCalled();
        G();
        check("onResume()");
    }

    void performPause() {
        t = AWAITING_ENTER_EFFECTS;
        resetCalled();
        F();
        check("onPause()");
    }

    void performStop() {
        t = ACTIVITY_CREATED;
        resetCalled();
        J();
        check("onStop()");
    }

    void performDestroyView() {
        // Unlike androidx, no onDestroyView hook runs and no super call is checked, so a subclass
        // gets no chance to release its view references here.
        t = CREATED;
        X = null;
        rootView = null;
    }

    // ---- lifecycle hooks: shrunk names (called by the host), real names where files use them ----

    /** onActivityResult. */
    public void w(int requestCode, int resultCode, Intent data) {
    }

    /** onAttach(Activity). */
    public void x(Activity activity) {
        V = true;
    }

    /** onAttach(Context): also calls onAttach(Activity) when the host is an activity. */
    public void y(Context context) {
        V = true;
        Activity activity = host == null ? null : host.getActivity();
        if (activity != null) {
            V = false;
            x(activity);
        }
    }

    /** onCreate. */
    public void z(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void onCreate(Bundle savedInstanceState) {
        V = true;
    }

    /** onCreateView; the saved state argument was dropped by the shrinker. */
    public View A(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onGetLayoutInflater: the host activity's inflater. */
    public LayoutInflater E(Bundle savedInstanceState) {
        if (host == null) {
            throw new IllegalStateException("onGetLayoutInflater() cannot be executed until the Fragment is attached to the FragmentManager.");
        }
        return ((Host) host).superInflater(savedInstanceState);
    }

    /** onPause. */
    public void F() {
        onPause();
    }

    public void onPause() {
        V = true;
    }

    /** onResume. */
    public void G() {
        onResume();
    }

    public void onResume() {
        V = true;
    }

    /** onStart. */
    public void I() {
        V = true;
    }

    /** onStop. */
    public void J() {
        onStop();
    }

    public void onStop() {
        V = true;
    }

    /** onViewCreated; the view and saved state arguments were dropped by the shrinker. */
    public void K() {
    }

    // ---- getters and actions: the shrunk name does the work, the real name calls it ----

    /** getActivity. */
    public x_2 j() {
        return host == null ? null : (x_2) host.getActivity();
    }

    public x_2 getActivity() {
        return j();
    }

    public x_2 getHostActivity() {
        return j();
    }

    /** getContext. */
    public Context l() {
        return host == null ? null : host.getContext();
    }

    public Context getContext() {
        return l();
    }

    /** requireActivity. */
    public x_2 O() {
        x_2 activity = j();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public x_2 requireActivity() {
        return O();
    }

    /** requireContext. */
    public Context P() {
        Context context = l();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public Context requireContext() {
        return P();
    }

    /** requireView. */
    public View Q() {
        if (X == null) {
            throw new IllegalStateException("Fragment " + this
                    + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return X;
    }

    public View requireView() {
        return Q();
    }

    /** getResources. */
    public Resources p() {
        return P().getResources();
    }

    /** getString. */
    public String s(int resId) {
        return p().getString(resId);
    }

    public String getString(int resId) {
        return s(resId);
    }

    /** startActivity. */
    public void T(Intent intent) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.startActivity(intent);
    }

    public void startActivity(Intent intent) {
        T(intent);
    }

    /** The result comes back through w(requestCode, resultCode, data). */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.startActivityForResult(intent, requestCode);
    }

    /** isAdded. */
    public boolean t() {
        return host != null && host.isAdded();
    }

    /** isVisible: added, not hidden, with a view attached to a window. */
    public boolean v() {
        return host != null && host.isVisible();
    }
}
