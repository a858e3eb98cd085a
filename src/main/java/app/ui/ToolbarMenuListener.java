package app.ui;

import androidx.appcompat.widget.h4_2;

/**
 * Keeps the server-choice fragment for toolbar menu callbacks.
 */
public final class ToolbarMenuListener implements h4_2 {
   public final ChooseServerFragment target;

   public ToolbarMenuListener(ChooseServerFragment target) {
      this.target = target;
   }
}
