// Stand-in for Glide's TransformationUtils (shortened name h.c.a.j.r.c.x): per-corner rounding of a bitmap.
package h.c.a.j.r.c;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

public final class x {

    private x() {
    }

    public static Bitmap h(h.c.a.j.p.z.e pool, Bitmap in, y radii) {
        int width = in.getWidth();
        int height = in.getHeight();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(in, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), new float[] {
                radii.topLeft, radii.topLeft, radii.topRight, radii.topRight,
                radii.bottomRight, radii.bottomRight, radii.bottomLeft, radii.bottomLeft
        }, Path.Direction.CW);
        new Canvas(out).drawPath(path, paint);
        return out;
    }
}
