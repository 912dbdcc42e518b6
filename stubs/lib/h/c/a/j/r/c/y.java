// Stand-in for Glide's per-corner radii holder (shortened name h.c.a.j.r.c.y).
package h.c.a.j.r.c;

public class y {
    final float topLeft;
    final float topRight;
    final float bottomRight;
    final float bottomLeft;

    public y(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
