/*
 * Returns one value from a shared ComponentHolder, chosen by kind: 0 gives its window params, 1
 * its component, and any other kind a LayoutInflater.
 */
package app.inject;

import ad.d0_2;

import android.view.LayoutInflater;

import component.Component;

import layout.WindowParams;

public final class ViewProvider implements fe.a_2 {
    public final int kind; public final ComponentHolder holder;
    public ViewProvider(ComponentHolder holder, int kind) { this.kind = kind; this.holder = holder; }
    @Override
    public final Object get() { switch(kind) {
    case 0: { WindowParams result = holder.windowParams; d0_2.n(result); return result; }
    case 1: { Component componentResult = holder.component; d0_2.n(componentResult); return componentResult; }
    // The inflater is looked up in the application's system services on every call rather than
    // kept in the holder.
    default: { LayoutInflater result1 = (LayoutInflater) holder.application.getSystemService("layout_inflater"); d0_2.n(result1); return result1; }
    } }
}
