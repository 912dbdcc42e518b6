// Stand-in for okhttp's RequestBody under its shortened name m.b0: an okhttp3.RequestBody, so
// Retrofit's @Body passes it through as it is.
package m;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class b0 extends RequestBody {
    public final RequestBody body;

    public b0(RequestBody body) {
        this.body = body;
    }

    public static b0 c(u type, String content) {
        return new b0(RequestBody.create(type == null ? null : type.type, content));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
