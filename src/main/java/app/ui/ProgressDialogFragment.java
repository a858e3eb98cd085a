/*
 * Shows a wait dialog whose custom view holds a message, a linear bar and a circular indicator.
 * The message string resource is chosen at construction, defaulting to please_wait, and is read
 * when W builds the dialog, which also resets the linear bar to 0.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class ProgressDialogFragment extends l1.m_2 {
   /**
    * Passed to s() only in W, so it must be set before that call.
    */
   public int messageResId;
   public pa.u_2 binding;

   public ProgressDialogFragment() {
      this.messageResId = com.ixnoza.sparkvpn.R.string.please_wait;
   }

   public ProgressDialogFragment(int messageStringResId) {
      this.messageResId = messageStringResId;
   }

   @Override
   public Dialog W(Bundle savedInstanceState) {
      View view = LayoutInflater.from(this.j()).inflate(com.ixnoza.sparkvpn.R.layout.fragment_alert_dialog, null, false);
      // missingId follows each lookup in turn, so the single throw at the end names the first view
      // that was not found.
      int missingId = com.ixnoza.sparkvpn.R.id.alternativeProgressBar;
      LinearProgressIndicator alternativeProgressBar = (LinearProgressIndicator) i6.a_2.k(view,
         com.ixnoza.sparkvpn.R.id.alternativeProgressBar);
      if (alternativeProgressBar != null) {
         missingId = com.ixnoza.sparkvpn.R.id.loadingMessage;
         TextView loadingMessage = (TextView) i6.a_2.k(view, com.ixnoza.sparkvpn.R.id.loadingMessage);
         if (loadingMessage != null) {
            missingId = com.ixnoza.sparkvpn.R.id.progressBar;
            CircularProgressIndicator progressBar = (CircularProgressIndicator) i6.a_2.k(view,
               com.ixnoza.sparkvpn.R.id.progressBar);
            if (progressBar != null) {
               pa.u_2 newBinding = new pa.u_2((LinearLayout) view, alternativeProgressBar, loadingMessage, progressBar);
               this.binding = newBinding;
               LinearLayout root = (LinearLayout) newBinding.t;
               ((TextView) newBinding.v).setText(this.s(this.messageResId));
               ((LinearProgressIndicator) this.binding.u).setProgress(0);
               // Theme argument 0, whereas the question and share dialogs pass the
               // MaterialAlertDialog overlay style.
               h7.b_2 builder = new h7.b_2(this.O(), 0);
               h.i_2 alertDialogParams = builder.v;
               alertDialogParams.q = root;
               return builder.o();
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
