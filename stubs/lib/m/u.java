// Stand-in for okhttp's MediaType under its shortened name m.u: hands on to okhttp3.MediaType.
package m;

import okhttp3.MediaType;

public final class u {
    public final MediaType type;

    public u(MediaType type) {
        this.type = type;
    }

    public static u b(String mediaType) {
        return new u(MediaType.get(mediaType));
    }
}
