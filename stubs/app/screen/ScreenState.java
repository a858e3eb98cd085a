// Stand-in for AdMob's screen-lock tracker: unlocked after USER_PRESENT, locked after SCREEN_OFF.
package app.screen;

public class ScreenState {

    public volatile boolean unlocked;
}
