/*
 * Each public static method forwards its arguments unchanged to one private native method and
 * returns that method's result. Callers therefore never reach the native symbols directly.
 */
package com.ixnoza.sparkvpn.Helpers;

import android.content.Context;
import android.os.Bundle;

/**
 * The class is abstract and holds no fields, and every member is static, so it is used only
 * through these wrappers.
 */
public abstract class NativeHelper {
    public static String getKeyedString(Context context, String encKey)  {
        return f(context, encKey);
    }

    public static String getNativeValue(Context context) {
        return k(context);
    }

    public static String getDeviceKey(Context context) {
        return j(context);
    }

    public static String getSessionToken(Context context) {
        return g(context);
    }

    public static String resolveString(Context context, String stringCode) {
        return e(context, stringCode);
    }

    public static void initNative(Context context, Bundle savedInstanceState) {
        h(context, savedInstanceState);
    }

    /**
     * This is the only wrapper that takes no Context and no other argument.
     */
    public static void initNativeLibrary() {
        i();
    }

    private static native void h(Context context, Bundle savedInstanceState);
    private static native String k(Context context);
    private static native String j(Context context);
    private static native String f(Context context, String encKey);
    private static native String g(Context context);
    private static native String e(Context context, String stringCode);

    private static native void i();
}
