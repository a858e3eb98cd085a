// Stand-in for androidx DialogFragment under its shrunk name; a framework android.app.DialogFragment host shows the dialog.
package l1;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * W is onCreateDialog (its default calls the real name, so either may be overridden), Y show,
 * U dismiss; isShowing() and dismissDialog() are the readable names of t() and U().
 */
public class m_2 extends t_2 {
    /** mCancelable: applied to the dialog when the host sets it up. */
    public boolean s0 = true;
    /** mDialog: the dialog W made, until the view is destroyed. */
    public Dialog x0;

    /** The framework dialog fragment that forwards every lifecycle call to its m_2. */
    public static class DialogHost extends android.app.DialogFragment implements Host {
        m_2 f;

        public DialogHost() {
        }

        @Override public void bind(t_2 fragment) {
            f = (m_2) fragment;
        }

        @Override public LayoutInflater superInflater(Bundle savedInstanceState) {
            return super.onGetLayoutInflater(savedInstanceState);
        }

        void superDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
        }

        @Override public void onAttach(Context context) {
            super.onAttach(context);
            f = (m_2) restore(this, f);
            f.performAttach();
        }

        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            f.performCreate(savedInstanceState);
        }

        @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
            return f.E(savedInstanceState);
        }

        @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
            setCancelable(f.s0);
            f.x0 = f.W(savedInstanceState);
            return f.x0;
        }

        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return f.performCreateView(inflater, container);
        }

        @Override public void onViewCreated(View view, Bundle savedInstanceState) {
            f.K();
        }

        @Override public void onActivityCreated(Bundle savedInstanceState) {
            setCancelable(f.s0);
            super.onActivityCreated(savedInstanceState);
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

        @Override public void onDismiss(DialogInterface dialog) {
            f.onDismiss(dialog);
        }

        @Override public void onDestroyView() {
            super.onDestroyView();
            f.performDestroyView();
            f.x0 = null;
        }

        @Override public void onDestroy() {
            super.onDestroy();
            f.t = ATTACHED;
        }

        @Override public void onDetach() {
            super.onDetach();
            f.t = INITIALIZING;
        }

        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            f.w(requestCode, resultCode, data);
        }
    }

    @Override
    android.app.Fragment newHost() {
        return new DialogHost();
    }

    /** onCreateDialog. */
    public Dialog W(Bundle savedInstanceState) {
        return onCreateDialog(savedInstanceState);
    }

    /** The plain default dialog, themed by the host context. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(P(), 0);
    }

    /** The dialog was dismissed: removes this fragment unless that is already under way. */
    public void onDismiss(DialogInterface dialog) {
        if (host != null) {
            ((DialogHost) host).superDismiss(dialog);
        }
    }

    /** show: adds this fragment under the tag; the dialog appears when the host starts. */
    public void Y(m0_2 manager, String tag) {
        DialogHost dialogHost = (DialogHost) host();
        dialogHost.setCancelable(s0);
        dialogHost.show(manager.f, tag);
    }

    /**
     * dismiss. A dialog that was never shown has no fragment manager: then only a stray dialog is
     * closed (androidx would throw IllegalStateException, but MainFragment dismisses unconditionally).
     */
    public void U() {
        if (host != null && host.getFragmentManager() != null) {
            ((DialogHost) host).dismiss();
        } else if (x0 != null) {
            x0.dismiss();
        }
    }

    public boolean isShowing() {
        return t();
    }

    public void dismissDialog() {
        U();
    }
}
