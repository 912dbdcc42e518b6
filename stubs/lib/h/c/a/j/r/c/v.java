// Stand-in for Glide's RoundedCorners (shortened name h.c.a.j.r.c.v): rounds all four corners.
package h.c.a.j.r.c;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class v extends f {
    private static final byte[] ID = "h.c.a.j.r.c.v.RoundedCorners".getBytes(h.c.a.j.i_2.a_3);
    private final int radius;

    public v(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap c(h.c.a.j.p.z.e pool, Bitmap toTransform, int outWidth, int outHeight) {
        return x.h(pool, toTransform, new y(radius, radius, radius, radius));
    }

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(ID);
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
