// Stand-in for the ads SDK's app-activity-tracker listener under its shrunk name; only passed to the tracker here.
package com.google.android.gms.internal.ads;

public interface nb_2 {
}
