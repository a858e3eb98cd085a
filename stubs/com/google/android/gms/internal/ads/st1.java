// Stand-in for an ads SDK interface under its shrunk name; only used as a cast type (ul1 implements it).
package com.google.android.gms.internal.ads;

public interface st1 {
}
