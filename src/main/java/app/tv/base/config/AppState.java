package app.tv.base.config;

/**
 * State shared by the screens of one run.
 */
public class AppState {
    public static String deviceId;
    public static String userKey;
    public static long startTime;
    /**
     * Cleared when a page in the content area hands the keys back.
     */
    public static boolean contentActive;
    /**
     * True while the channel menu has the keys.
     */
    public static boolean menuFocused;
}
