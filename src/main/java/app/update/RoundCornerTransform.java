/*
 * Glide bitmap transformation that rounds only the corners switched on through setCorners, all
 * with the same radius; with no flags set, every radius is 0. equals, hashCode and
 * updateDiskCacheKey all cover the radius and the four flags, so instances that differ in any
 * corner are cached separately.
 */
package app.update;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundCornerTransform extends BitmapTransformation {

    public final int radius;
    public boolean topLeft;
    public boolean topRight;
    public boolean bottomLeft;
    public boolean bottomRight;

    public static RoundCornerTransform instance;
    public RoundCornerTransform(int radius) {
        this.radius = radius;
    }//初始化

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        float leftTopRadius=0;float rightTopRadius=0;float rightBottomRadius=0;float leftBottomRadius=0;
        if(topLeft) leftTopRadius=radius; if(topRight) rightTopRadius=radius;
        if(bottomRight) rightBottomRadius=radius; if(bottomLeft) leftBottomRadius=radius;
        // roundedCorners takes the radii clockwise from top left, so bottom right comes before
        // bottom left here, unlike the parameter order of setCorners. outWidth and outHeight are
        // not passed on.
        return TransformationUtils.roundedCorners(pool, toTransform, leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius);
    }
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight){
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundCornerTransform) {
            RoundCornerTransform other = (RoundCornerTransform) o;
            return radius == other.radius && topLeft == other.topLeft && topRight == other.topRight
                    && bottomLeft == other.bottomLeft && bottomRight == other.bottomRight;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each flag adds its own weight; for example, rounding only the top corners adds 8 + 4 =
        // 12, and rounding only bottom left adds 2.
        return Util.hashCode(radius) * 31 - 1828587322 + (topLeft ? 8 : 0) + (topRight ? 4 : 0) + (bottomLeft ? 2 : 0) + (bottomRight ? 1 : 0);
    }
    public static final byte[] idBytes = "com.jalsavex.lib_core.utils.RoundRadiusTransform".getBytes(CHARSET);

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // ByteBuffer is big-endian by default, so radius 16 contributes bytes 0, 0, 0, 16. The
        // next four bytes are the flags in setCorners order, for example 1, 0, 0, 1 for top left
        // and bottom right.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        messageDigest.update(new byte[] {(byte) (topLeft ? 1 : 0), (byte) (topRight ? 1 : 0), (byte) (bottomLeft ? 1 : 0), (byte) (bottomRight ? 1 : 0)});
    }
}
