package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.h4_2;

import adapi.AdPlacement;
import app.common.ServerSelectPolicy;
import app.config.ServerConfig;
import app.policy.AdPolicy;
import app.servers.ServerAdapter;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.R;

/**
 * Keeps the server-choice fragment for toolbar menu callbacks and for the server list's row
 * clicks.
 */
public final class ToolbarMenuListener implements h4_2, ServerAdapter.OnServerClickListener {
   public final ChooseServerFragment target;

   public ToolbarMenuListener(ChooseServerFragment target) {
      this.target = target;
   }

   /** The close action leaves without a choice: nothing is saved and the VPN is left alone. */
   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      if (item.getItemId() != R.id.action_close) {
         return false;
      }
      if (target.getActivity() != null) {
         target.getActivity().finish();
      }
      return true;
   }

   /**
    * Saves the choice (the two fixed ids keep their policies) and closes. When the policy allows
    * the ad of this moment (DISCONNECT while connected, else SELECT_SERVER), CallbackAction 0
    * closes once the ad is over: closeWithResult(false) after a shown ad steps its counter as the
    * no-ad close does, while a failed or skipped ad closes with true and leaves the count.
    */
   @Override
   public final void onServerClick(ServerConfig server) {
      ServerSelectPolicy policy = ServerSelectPolicy.UserSelected;
      if (ServerConfig.FIRST_ID.equals(server.uuid)) {
         policy = ServerSelectPolicy.Optimal;
      } else if (ServerConfig.SECOND_ID.equals(server.uuid)) {
         policy = ServerSelectPolicy.Fastest;
      }
      target.settings.saveLastSelection(policy, server.uuid, false);
      AdPlacement placement = target.connected ? AdPlacement.DISCONNECT : AdPlacement.SELECT_SERVER;
      if (AdPolicy.shouldShow(placement, target.settings)) {
         target.waitDialog.Y(target.requireActivity().m(), "dialog_wait");
         target.actionHandler.loadAd(placement, new CallbackAction(0, target), AppConfig.InterstitialTimeoutOnActivityStart);
      } else {
         target.closeWithResult(false);
      }
   }
}
