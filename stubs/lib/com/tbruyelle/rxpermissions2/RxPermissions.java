// Stand-in for RxPermissions (served only as an AAR): the helper of one activity. request gives
// true when all the permissions are granted; otherwise it asks the activity for them and gives
// false.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

public class RxPermissions {
    public final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    activity.runOnUiThread(() -> activity.requestPermissions(permissions, 0));
                    return false;
                }
            }
            return true;
        });
    }
}
