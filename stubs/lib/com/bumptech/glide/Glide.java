// Stand-in for Glide (its AAR needs Google-only androidx packages): with(context) starts a request.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
