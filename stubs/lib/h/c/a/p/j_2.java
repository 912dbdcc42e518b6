// Stand-in for Glide's Util hashing helper (shortened name h.c.a.p.j_2).
package h.c.a.p;

public final class j_2 {

    private j_2() {
    }

    public static int i(int value) {
        return 31 * 17 + value;
    }
}
