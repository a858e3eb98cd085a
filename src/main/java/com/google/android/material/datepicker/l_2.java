/*
 * Wires the splash screen's retry controls to a fresh load.
 */
package com.google.android.material.datepicker;

import android.view.View;

import app.ui.SplashFragment;

/**
 * Kind 4: the splash screen's retry, from its button or the error bar, starts loading over.
 */
public final class l_2 implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public l_2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      ((SplashFragment) this.target).startVpn();
   }
}
