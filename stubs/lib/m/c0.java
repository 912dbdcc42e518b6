// Stand-in for okhttp's Response under its shortened name m.c0: wraps an okhttp3.Response.
package m;

import okhttp3.Response;

public class c0 {
    public final Response response;

    public c0(Response response) {
        this.response = response;
    }
}
