// Stand-in for RxPermissions under its shortened name h.i.a.e: the helper of one activity, and
// the trigger item c that starts a request.
package h.i.a;

import android.app.Activity;

public class e {
    public static final Object c = new Object();
    public final Activity activity;

    public e(Activity activity) {
        this.activity = activity;
    }
}
