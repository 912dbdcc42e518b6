// Stand-in for RxPermissions' request transformer under its shortened name h.i.a.c: each trigger
// gives true when all the permissions are granted; otherwise it asks the activity for them and
// gives false.
package h.i.a;

import android.content.pm.PackageManager;

public class c {
    public final e helper;
    public final String[] permissions;

    public c(e helper, String[] permissions) {
        this.helper = helper;
        this.permissions = permissions;
    }

    public i.a.e<Boolean> a(i.a.d<?> trigger) {
        return new i.a.d<>(trigger.observable.map(item -> {
            for (String permission : permissions) {
                if (helper.activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    helper.activity.runOnUiThread(() -> helper.activity.requestPermissions(permissions, 0));
                    return false;
                }
            }
            return true;
        }));
    }
}
