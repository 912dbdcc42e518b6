// Stand-in for DKVideoPlayer's PlayerUtils: the current time of day as "HH:mm".
package com.dueeeke.videoplayer.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PlayerUtils {

    private PlayerUtils() {
    }

    public static String getCurrentSystemTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }
}
