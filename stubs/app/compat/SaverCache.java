// Stand-in for AppCompat's TwilightManager.TwilightState: cached night flag and when to recompute it.
package app.compat;

public class SaverCache {

    public boolean active;
    public long nextUpdate;
}
