/*
 * Builds a two-choice question dialog. The constructor reads the default title and both button
 * labels from string resources of the given Context. W inflates a layout holding a native ad
 * template, passes the title, message, labels and the two listeners to the builder, and returns
 * builder.o(). The ad layout is attached only when AppConfig.NativeAdsEnabled is true and nativeAd
 * was set before W runs.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ixnoza.sparkvpn.CrossCutting.AppConfig;

public final class BinaryQuestionDialogFragment extends l1.m_2 {
   public final String defaultTitle;
   public final String defaultPositiveText;
   public final String defaultNegativeText;
   public final String message;
   public final DialogInterface.OnClickListener positiveListener;
   public final DialogInterface.OnClickListener negativeListener;
   public wb.f_2 binding;
   /**
    * Read only inside W, so it must be assigned before that call to be shown.
    */
   public t5.c_2 nativeAd;

   public BinaryQuestionDialogFragment(Context context, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
      this.message = message;
      this.positiveListener = positiveListener;
      this.negativeListener = negativeListener;
      this.defaultTitle = context.getString(com.ixnoza.sparkvpn.R.string.binary_question_title_default_text);
      this.defaultPositiveText = context.getString(com.ixnoza.sparkvpn.R.string.binary_question_positive_button_default_text);
      this.defaultNegativeText = context.getString(com.ixnoza.sparkvpn.R.string.binary_question_negative_button_default_text);
   }

   @Override
   public final Dialog W(Bundle savedInstanceState) {
      View dialogView = LayoutInflater.from(this.j()).inflate(com.ixnoza.sparkvpn.R.layout.fragment_binary_question, null, false);
      TemplateView nativeAdTemplateView = (TemplateView)i6.a_2.k(dialogView, com.ixnoza.sparkvpn.R.id.native_ad_placeholder_main);
      // A missing placeholder aborts with a NullPointerException naming the resource, even when
      // ads are disabled and the view would not be used.
      if (nativeAdTemplateView == null) {
         String missingId = dialogView.getResources().getResourceName(com.ixnoza.sparkvpn.R.id.native_ad_placeholder_main);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         this.binding = new wb.f_2((LinearLayout)dialogView, nativeAdTemplateView);
         h7.b_2 builder = new h7.b_2(this.O(), com.ixnoza.sparkvpn.R.style.ThemeOverlay_App_MaterialAlertDialog);
         builder.D(this.defaultTitle);
         builder.v.f = this.message;
         h.i_2 alertParams = builder.v;
         alertParams.g = this.defaultPositiveText;
         alertParams.h = this.positiveListener;
         alertParams.i = this.defaultNegativeText;
         alertParams.j = this.negativeListener;
         if (AppConfig.NativeAdsEnabled && this.nativeAd != null) {
            r4.a_2 styles = (r4.a_2)new ra.c_2(15).u;
            ((TemplateView)this.binding.v).setStyles(styles);
            ((TemplateView)this.binding.v).setNativeAd(this.nativeAd);
            ((TemplateView)this.binding.v).setVisibility(View.VISIBLE);
            // Only this branch hands the inflated root to the builder; otherwise the binding is
            // kept, but its view is never given to the dialog.
            builder.v.q = (LinearLayout)this.binding.u;
         }

         return builder.o();
      }
   }
}
