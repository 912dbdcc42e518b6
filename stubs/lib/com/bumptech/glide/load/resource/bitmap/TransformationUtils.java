// Stand-in for Glide's TransformationUtils: per-corner rounding of a bitmap.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class TransformationUtils {

    private TransformationUtils() {
    }

    public static Bitmap roundedCorners(BitmapPool pool, Bitmap in, float topLeft, float topRight,
                                        float bottomRight, float bottomLeft) {
        int width = in.getWidth();
        int height = in.getHeight();
        // The pool is ignored and a new ARGB_8888 bitmap is made each time, where Glide first
        // tries to reuse one from the pool.
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(in, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), new float[] {
                topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft
        }, Path.Direction.CW);
        new Canvas(out).drawPath(path, paint);
        return out;
    }
}
