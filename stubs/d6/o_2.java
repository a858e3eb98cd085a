// Stand-in for Play services' TelemetryData (a SafeParcelable) under its shrunk name.
package d6;

import android.os.Parcelable;

public interface o_2 extends Parcelable {
}
