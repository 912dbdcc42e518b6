// Stand-in for Glide's BitmapPool: nothing is pooled.
package com.bumptech.glide.load.engine.bitmap_recycle;

public class BitmapPool {
}
