// Stand-in for an ads SDK type under its shrunk name; only a constructor parameter type, not stored.
package com.google.android.gms.internal.ads;

public class pn1 {
}
