// Stand-in for Glide's Util: its hashing helper.
package com.bumptech.glide.util;

public final class Util {

    private Util() {
    }

    public static int hashCode(int value) {
        return 31 * 17 + value;
    }
}
