// Stand-in for the AppCompatDelegateImpl side that night-mode monitors call back (applyDayNight).
package app.compat;

public interface MonitorHost {
    void applyState(boolean allowRecreation, boolean localesUpdate);
}
