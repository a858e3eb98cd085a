// Stand-in for an ads SDK type under its shrunk name; only passed on to ul1.
package com.google.android.gms.internal.ads;

public class cy {
}
