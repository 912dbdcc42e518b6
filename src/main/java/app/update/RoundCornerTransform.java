package app.update;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import h.c.a.j.i_2;
import h.c.a.j.r.c.f;
import h.c.a.j.r.c.x;
import h.c.a.j.r.c.y;
import h.c.a.p.j_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundCornerTransform extends f {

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
    public Bitmap c(@NonNull h.c.a.j.p.z.e pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        float leftTopRadius=0;float rightTopRadius=0;float rightBottomRadius=0;float leftBottomRadius=0;
        if(topLeft) leftTopRadius=radius; if(topRight) rightTopRadius=radius;
        if(bottomRight) rightBottomRadius=radius; if(bottomLeft) leftBottomRadius=radius;
        return x.h(pool, toTransform, new y(leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius));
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
        return j_2.i(radius) * 31 - 1828587322 + (topLeft ? 8 : 0) + (topRight ? 4 : 0) + (bottomLeft ? 2 : 0) + (bottomRight ? 1 : 0);
    }
    public static final byte[] idBytes = "com.jalsavex.lib_core.utils.RoundRadiusTransform".getBytes(i_2.a_3);

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        messageDigest.update(new byte[] {(byte) (topLeft ? 1 : 0), (byte) (topRight ? 1 : 0), (byte) (bottomLeft ? 1 : 0), (byte) (bottomRight ? 1 : 0)});
    }
}
