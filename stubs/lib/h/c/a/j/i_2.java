// Stand-in for Glide's Key (shortened name h.c.a.j.i_2): the charset used for cache-key bytes.
package h.c.a.j;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class i_2 {
    public static final Charset a_3 = StandardCharsets.UTF_8;

    private i_2() {
    }
}
