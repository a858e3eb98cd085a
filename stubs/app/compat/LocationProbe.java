// Stand-in for AppCompat's TwilightManager: context, LocationManager and the cached twilight state.
package app.compat;

import android.content.Context;
import android.location.LocationManager;

public class LocationProbe {

    public final Context context;
    public final LocationManager locationManager;
    public final SaverCache state = new SaverCache();

    public LocationProbe(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }
}
