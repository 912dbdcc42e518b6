// Stand-in for Glide's RequestOptions: holds a bitmap transformation.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RequestOptions {
    public final BitmapTransformation transformation;

    private RequestOptions(BitmapTransformation transformation) {
        this.transformation = transformation;
    }

    /**
     * Holds only the transformation; Glide's options carry much more.
     */
    public static RequestOptions bitmapTransform(BitmapTransformation transformation) {
        return new RequestOptions(transformation);
    }
}
