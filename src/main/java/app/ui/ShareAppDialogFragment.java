/*
 * Offers ways to share the app. W lists one share choice, or three when AppConfig.WebsiteUrl is
 * non-empty. shareApp builds a plain-text ACTION_SEND intent carrying a store link, the website
 * link, both or neither, then opens a chooser and logs the outcome. Dependencies come from a
 * component created lazily in b(). x and y each wrap the context and call inject, which fills
 * analytics, and shareApp dereferences analytics.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.CrossCutting.ServerSelectionPrefs;

import analytics.Analytics;

public class ShareAppDialogFragment extends l1.m_2 implements tc.b_2 {
   public static final int DEFAULT_FLAGS = 0;
   public Analytics analytics;
   /**
    * Fixed at construction from WebsiteUrl; shareApp checks WebsiteUrl again itself rather than
    * reading this field.
    */
   public final boolean hasCustomLink;
   public rc.l_2 componentContext;
   /**
    * volatile so that the double-checked creation in b() shows a fully built manager to threads
    * that skip the lock.
    */
   public volatile rc.g_2 componentManager;
   public final Object componentLock = new Object();
   /**
    * Keeps inject to one run even though x and y both call it.
    */
   public boolean isInjected = false;

   public ShareAppDialogFragment() {
      String websiteUrl = AppConfig.WebsiteUrl;
      this.hasCustomLink = websiteUrl != null && !websiteUrl.isEmpty();
   }

   public final void inject() {
      if (!this.isInjected) {
         this.isInjected = true;
         // The component returned by b() must be both a ShareAppDialogFragmentInjector and an
         // ib.d_2, or the cast throws ClassCastException.
         ib.g_2 appComponent = ((ib.d_2) (ShareAppDialogFragmentInjector) this.b()).a;
         ServerSelectionPrefs prefs = (ServerSelectionPrefs) appComponent.serverSelectionPrefsProvider.get();
         this.analytics = appComponent.analytics();
      }
   }

   @Override
   public final Dialog W(Bundle savedInstanceState) {
      // Index 0 is the store entry in both arrays; indexes 1 and 2 exist only when a website link
      // is configured.
      String[] options = this.hasCustomLink
         ? new String[]{
            this.s(com.ixnoza.sparkvpn.R.string.share_google_play_button_text),
            this.s(com.ixnoza.sparkvpn.R.string.share_direct_button_text),
            this.s(com.ixnoza.sparkvpn.R.string.share_both_button_text)
         }
         : new String[]{this.s(com.ixnoza.sparkvpn.R.string.share_google_play_button_text)};
      h7.b_2 builder = new h7.b_2(this.j(), com.ixnoza.sparkvpn.R.style.ThemeOverlay_App_MaterialAlertDialog);
      Object[] messageHtmlFormatArgs = new Object[]{this.s(com.ixnoza.sparkvpn.R.string.app_base_name)};
      // The share_vpn_text format gets the app base name as its argument, and the result is parsed
      // as HTML before it goes to builder.D.
      builder.D(Html.fromHtml(this.p().getString(com.ixnoza.sparkvpn.R.string.share_vpn_text, messageHtmlFormatArgs)));
      DialogClickListener listener = new DialogClickListener(1, this);
      h.i_2 alertParams = builder.v;
      alertParams.n = options;
      alertParams.p = listener;
      return builder.o();
   }

   /**
    * With both flags false the shared text is only the message body; shareAppUrl adds nothing when
    * WebsiteUrl is empty at call time.
    */
   public final void shareApp(boolean shareAppUrl, boolean shareGooglePlayUrl) {
      Intent shareIntent = new Intent("android.intent.action.SEND");
      shareIntent.setType("text/plain");
      shareIntent.putExtra("android.intent.extra.SUBJECT", this.s(com.ixnoza.sparkvpn.R.string.share_app_intent_subject));
      String shareText = this.s(com.ixnoza.sparkvpn.R.string.share_app_intent_message_body);
      if (shareGooglePlayUrl) {
         // Nothing is inserted between the body and the store label, so the text reads body,
         // label, colon, then the store URL ending in this app's package name.
         String textWithLabel = shareText.concat(this.s(com.ixnoza.sparkvpn.R.string.share_google_play_button_text)).concat(": ");
         Context context = this.j();
         shareText = textWithLabel.concat("https://play.google.com/store/apps/details?id=" + context.getPackageName());
      }

      if (shareAppUrl) {
         String websiteUrl = AppConfig.WebsiteUrl;
         if (websiteUrl != null && !websiteUrl.isEmpty()) {
            // The website part starts on a new line after whatever text came before it.
            shareText = shareText.concat("\n").concat(this.s(com.ixnoza.sparkvpn.R.string.share_direct_button_text)).concat(": ")
               .concat(AppConfig.WebsiteUrl);
         }
      }

      shareIntent.putExtra("android.intent.extra.TEXT", shareText);
      // The chooser is opened only when some activity can take the intent. Both paths log the same
      // event, with fa.n_2(2) here and fa.n_2(3) when no activity can.
      if (shareIntent.resolveActivity(this.O().getPackageManager()) != null) {
         this.analytics.logEventWithParams("QVBQX1NIQVJFX0JVVFRPTl9DTElDS0VE", new fa.n_2(2));
         Context context = this.j();
         String chooserTitle = this.s(com.ixnoza.sparkvpn.R.string.share_app_chooser_title);
         try {
            // A failing startActivity is caught, passed to y8.c_2.a().b and followed by a short
            // toast instead of propagating.
            context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
         } catch (Exception e) {
            y8.c_2.a().b(e);
            Toast.makeText(context, com.ixnoza.sparkvpn.R.string.exception_toast_text, 0).show();
         }
      } else {
         this.analytics.logEventWithParams("QVBQX1NIQVJFX0JVVFRPTl9DTElDS0VE", new fa.n_2(3));
         Toast.makeText(this.j(), com.ixnoza.sparkvpn.R.string.no_messaging_app_found, 0).show();
      }
   }

   @Override
   public final Object b() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new rc.g_2(this);
            }
         }
      }

      return this.componentManager.b();
   }

   @Override
   public final Context l() {
      rc.l_2 context;
      // Returns null only while both super.l() and the cached wrapper are null; otherwise it
      // creates the wrapper once and returns the cached one.
      if (super.l() == null && this.componentContext == null) {
         context = null;
      } else {
         if (this.componentContext == null) {
            this.componentContext = new rc.l_2(super.l(), this);
         }
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public final LayoutInflater E(Bundle savedInstanceState) {
      LayoutInflater inflater = super.E(savedInstanceState);
      return LayoutInflater.from(new rc.l_2(inflater, this));
   }

   @Override
   public final void x(Activity activity) {
      this.V = true;
      rc.l_2 componentContext = this.componentContext;
      // A wrapper left from an earlier attach must map, through rc.g_2.c, to the same activity, or
      // checkState fails with the message below.
      boolean contextBasedComponentMatchesActivity = componentContext == null || rc.g_2.c(componentContext) == activity;
      jf.Checks.checkState(
         contextBasedComponentMatchesActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      if (this.componentContext == null) {
         this.componentContext = new rc.l_2(super.l(), this);
      }
      this.inject();
   }

   @Override
   public final void y(Context context) {
      super.y(context);
      if (this.componentContext == null) {
         this.componentContext = new rc.l_2(super.l(), this);
      }
      this.inject();
   }
}
