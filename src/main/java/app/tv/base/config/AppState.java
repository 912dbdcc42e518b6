package app.tv.base.config;

/**
 * State shared by the screens of one run.
 */
public class AppState {
    public static String deviceId;
    public static String userKey;
    public static long startTime;
    /**
     * True while a page in the content area has the keys.
     */
    public static boolean contentActive;
    /**
     * True while the channel menu has the keys.
     */
    public static boolean menuFocused;
}
