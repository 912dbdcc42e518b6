// Stand-in for Glide's BitmapTransformation (shortened name h.c.a.j.r.c.f): transforms a loaded bitmap.
package h.c.a.j.r.c;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public abstract class f {

    public abstract Bitmap c(h.c.a.j.p.z.e pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void b(MessageDigest messageDigest);
}
