// Stand-in for Glide's RequestBuilder: loads a URL or resource into an ImageView.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<TranscodeType> {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });

    private String url;
    private Integer resId;
    private RequestOptions options;

    RequestBuilder() {
    }

    public RequestBuilder<TranscodeType> load(String url) {
        this.url = url;
        this.resId = null;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Integer resId) {
        this.resId = resId;
        this.url = null;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Nothing is cached on disk here, so the strategy changes nothing.
     */
    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /**
     * Unlike Glide, an earlier request into the same view is not cancelled, nothing is cached in
     * memory and no placeholder is shown meanwhile, so the view keeps its old image until the new
     * bitmap arrives.
     */
    public void into(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        if (resId != null) {
            int id = resId;
            main.post(() -> view.setImageResource(id));
            return;
        }
        if (url == null) {
            return;
        }
        String source = url;
        BitmapTransformation transformation = options == null ? null : options.transformation;
        LOADER.execute(() -> {
            Bitmap bitmap = fetch(source);
            if (bitmap == null) {
                return;
            }
            if (transformation != null) {
                // The transformation gets the bitmap's own size; Glide passes the target view's
                // size instead.
                bitmap = transformation.transform(new BitmapPool(), bitmap, bitmap.getWidth(), bitmap.getHeight());
            }
            Bitmap result = bitmap;
            main.post(() -> view.setImageBitmap(result));
        });
    }

    private static Bitmap fetch(String source) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(toServer(source)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() >= 400) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            byte[] body;
            try (InputStream in = conn.getInputStream()) {
                body = in.readAllBytes();
            }
            // A bounds pass first: no image type means not an image (Robolectric's legacy decoder
            // would otherwise invent a bitmap for any bytes).
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new ByteArrayInputStream(body), null, bounds);
            Bitmap bitmap = bounds.outMimeType == null ? null : BitmapFactory.decodeStream(new ByteArrayInputStream(body));
            if (bitmap == null) {
                throw new java.io.IOException("not an image");
            }
            return bitmap;
        } catch (Exception ex) {
            System.err.println("image load failed: " + source + ": " + ex);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Sends the request to the origin in system property stub.server (if set), keeping path and query. */
    static String toServer(String source) {
        String server = System.getProperty("stub.server");
        if (server == null || server.isEmpty()) {
            return source;
        }
        try {
            URL parsed = new URL(source);
            String origin = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
            return origin + parsed.getFile();
        } catch (java.net.MalformedURLException ex) {
            return source;
        }
    }
}
