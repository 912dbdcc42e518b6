/*
 * Process-wide holder for a Date and two long values; this class never assigns them, so they stay
 * null and zero until set from outside.
 */
package app.update;

import java.util.Date;

public class DateTracker
{
    public static DateTracker instance;
    public Date date;
    public long startMillis;
    public long endMillis;

    public static DateTracker getInstance() {
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) instance = new DateTracker();
            }
        }
        return instance;
    }
}
