// Stand-in for Lottie's LottieAnimationView.UserActionTaken under its shrunk name (only the value the app adds).
package y2;

public enum i_2 {
    PLAY_OPTION
}
