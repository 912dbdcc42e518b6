// Stand-in for Glide's DiskCacheStrategy (shortened name h.c.a.j.p.i_2): accepted and ignored, nothing is cached on disk.
package h.c.a.j.p;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
