// Stand-in for Glide's DiskCacheStrategy: accepted and ignored, nothing is cached on disk.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
