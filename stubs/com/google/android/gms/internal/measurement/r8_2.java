// Stand-in for a shrunk measurement feature-flag values object (DispatchAdapter only fetches it from s8_2.u).
package com.google.android.gms.internal.measurement;

public final class r8_2 {
}
