// Stand-in for Glide's BitmapPool (shortened name h.c.a.j.p.z.e): nothing is pooled.
package h.c.a.j.p.z;

public class e {
}
