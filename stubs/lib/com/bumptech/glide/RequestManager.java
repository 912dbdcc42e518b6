// Stand-in for Glide's RequestManager: load(url or resource) gives a new request builder.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

public class RequestManager {

    RequestManager() {
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<Drawable>().load(url);
    }

    public RequestBuilder<Drawable> load(Integer resId) {
        return new RequestBuilder<Drawable>().load(resId);
    }
}
