// Stand-in for WorkManager's Logger singleton (Logger.get()); the shrinker removed debug()'s tag and message.
package app.log;

public class LogHelper {

    private static LogHelper instance;

    public static synchronized LogHelper getInstance() {
        if (instance == null) {
            instance = new LogHelper();
        }
        return instance;
    }

    /** Debug logging with its arguments stripped: there is nothing left to write. */
    public void debug() {
    }
}
