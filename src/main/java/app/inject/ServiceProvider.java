/*
 * Returns a value by kind: 0 yields the application of an ApplicationHolder source, and any other
 * kind yields the service of a ServiceHolder source. A source whose type does not match its kind
 * throws ClassCastException.
 */
package app.inject;

import ad.d0_2;

import android.app.Application;

import app.ApplicationHolder;

import service.ServiceRef;

public final class ServiceProvider implements fe.a_2 {
    public final int kind; public final Object source;
    public ServiceProvider(int kind, Object source) { this.kind = kind; this.source = source; }
    @Override
    public final Object get() { switch(kind) {
    case 0: { Application _result = ((ApplicationHolder)source).application; d0_2.n(_result); return _result; }
    default: { ServiceRef _result = ((ServiceHolder)source).service; d0_2.n(_result); return _result; }
    } }
}
