// Stand-in for Glide's RequestOptions (shortened name h.c.a.n.e): holds a bitmap transformation.
package h.c.a.n;

public class e {
    public final h.c.a.j.r.c.f transformation;

    private e(h.c.a.j.r.c.f transformation) {
        this.transformation = transformation;
    }

    public static e r(h.c.a.j.r.c.f transformation) {
        return new e(transformation);
    }
}
