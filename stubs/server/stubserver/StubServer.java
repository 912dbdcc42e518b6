// Stand-in for the app's back end: the hosts the app names can't be reached here, so the
// tests and the start command point the client at this local server instead. Every answer
// is computed from the request, data.json and the in-memory state below.
package stubserver;

import com.google.gson.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static StubServer shared;

    /** Thrown by handlers to answer with a given HTTP status. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One TV box, keyed by device_id. */
    private static final class Device {
        final String token, userId;
        volatile boolean bound;
        Device(String token, String userId) { this.token = token; this.userId = userId; }
    }

    private final JsonObject data;
    private final byte[] apk;
    private final long startMillis = System.currentTimeMillis();
    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();   // regular goods
    private final Map<Integer, JsonObject> oneBuy = new LinkedHashMap<>();  // one-buy goods
    private final Map<Integer, String> prices = new ConcurrentHashMap<>();
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> events = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> likes = new ConcurrentHashMap<>();
    private final AtomicInteger userCounter = new AtomicInteger(10000);
    private final HttpServer server;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException {
        data = JsonParser.parseString(new String(resource("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        apk = resource("zhiwu.apk");
        for (JsonElement e : data.getAsJsonArray("goods")) index(goods, e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonObject("one_buy").getAsJsonArray("goods")) index(oneBuy, e.getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    private void index(Map<Integer, JsonObject> into, JsonObject g) {
        int id = g.get("goods_video_relation_id").getAsInt();
        into.put(id, g);
        prices.put(id, g.get("goods_show_price").getAsString());
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            if (in != null) return in.readAllBytes();
        }
        return Files.readAllBytes(Path.of("stubs/server/stubserver", name));
    }

    // ---- public API ----

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            // Start from a daemon thread: the HTTP dispatcher thread inherits daemon status, so a JVM can exit.
            Thread t = new Thread(s.server::start, "stub-server-start");
            t.setDaemon(true); t.start(); t.join();
            return s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub server failed to start on port " + port, e);
        }
    }

    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("stub.server", shared.origin());
        }
        return shared;
    }

    public String origin() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public void setPrice(int relationId, String price) { prices.put(relationId, price); }

    public boolean isBound(String deviceId) { Device d = devices.get(deviceId); return d != null && d.bound; }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8700);
        System.out.println(s.origin());
        new CountDownLatch(1).await();
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        System.err.println("stub " + method + " " + path);
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? origin() : "http://" + host;
            if (method.equals("POST")) {
                JsonElement body = parseBody(ex);
                JsonObject answer = switch (path) {
                    case "/user/slg" -> ok("", slg(obj(body)));
                    case "/user/config" -> ok("", data.get("config").deepCopy());
                    case "/user/msg" -> ok("", notices(obj(body)));
                    case "/rec/nclist" -> ok("", data.get("channels").deepCopy());
                    case "/rec/list" -> ok("", list(obj(body), base));
                    case "/rec/aclist" -> aclist(base);
                    case "/user/getUserInfo" -> userInfo(ex, obj(body));
                    case "/qr/detail" -> detail(obj(body));
                    case "/rec/change" -> ok("", change(body));
                    case "/rec/update" -> ok("", update(obj(body), base));
                    case "/stat/log" -> statLog(obj(body));
                    default -> null;
                };
                if (answer != null) { json(ex, 200, answer); return; }
            } else if (method.equals("GET")) {
                String dev = query(ex).get("deviceId");
                switch (path) {
                    case "/user/bind": text(ex, "绑定成功 device " + need(dev) + " -> user " + bind(dev)); return;
                    case "/user/newUser": text(ex, "新用户 device " + need(dev)); return;
                    case "/user/getQrCode": png(ex, qr(base + "/user/bind?deviceId=" + enc(need(dev)))); return;
                    case "/user/getNewQrCode": png(ex, qr(base + "/user/newUser?deviceId=" + enc(need(dev)))); return;
                    case "/buy": text(ex, "buy goods " + query(ex).get("goods") + " for " + query(ex).get("user")); return;
                    case "/download/zhiwu.apk": send(ex, 200, "application/vnd.android.package-archive", apk); return;
                    default: break;
                }
                String[] seg = path.split("/");
                if (seg.length == 7 && path.startsWith("/qr/get/") && seg[6].endsWith(".jpg")) {
                    int id = intOr404(seg[5]);
                    if (find(id) == null) throw new Fail(404, "unknown goods " + id);
                    png(ex, qr(base + "/buy?user=" + enc(seg[3]) + "&goods=" + id));
                    return;
                }
                if (seg.length == 3 && path.startsWith("/img/") && seg[2].endsWith(".png")) {
                    int id = intOr404(seg[2].substring(0, seg[2].length() - 4));
                    if (find(id) == null) throw new Fail(404, "unknown goods " + id);
                    png(ex, solid(id));
                    return;
                }
            }
            throw new Fail(404, "no such endpoint: " + method + " " + path);
        } catch (Fail f) {
            json(ex, f.code, envelope(f.code, f.getMessage(), JsonNull.INSTANCE));
        } catch (RuntimeException e) {
            json(ex, 400, envelope(400, "bad request: " + e, JsonNull.INSTANCE));
        } finally {
            ex.close();
        }
    }

    // ---- endpoints ----

    private JsonObject slg(JsonObject b) {
        Device d = device(need(str(b, "device_id")));
        JsonObject o = new JsonObject();
        o.addProperty("user_token", d.token);
        o.addProperty("user_id", d.userId);
        return o;
    }

    private Device device(String id) {
        return devices.computeIfAbsent(id, k -> new Device(UUID.randomUUID().toString().replace("-", ""),
                String.valueOf(userCounter.incrementAndGet())));
    }

    private String bind(String deviceId) { Device d = device(deviceId); d.bound = true; return d.userId; }

    private JsonArray notices(JsonObject b) {
        JsonElement ch = b.get("cur_channel");
        if (ch == null || ch.isJsonNull()) throw new Fail(400, "cur_channel missing");
        JsonElement list = data.getAsJsonObject("notices").get(String.valueOf(ch.getAsInt()));
        return list == null ? new JsonArray() : list.getAsJsonArray().deepCopy();
    }

    private JsonArray list(JsonObject b, String base) {
        int cat = Integer.parseInt(need(str(b, "category_id")).trim());
        JsonArray out = new JsonArray();
        for (JsonObject g : goods.values())
            if (g.get("category_id").getAsInt() == cat)
                out.add(view(g, base, "goods_video_relation_id", "goods_title", "goods_pic_url", "goods_show_price",
                        "goods_show_price_str", "platform_id_str", "goods_last_time"));
        return out;
    }

    private JsonObject aclist(String base) {
        long left = startMillis + data.getAsJsonObject("one_buy").get("end_in_seconds").getAsLong() * 1000
                - System.currentTimeMillis();
        JsonArray out = new JsonArray();
        if (left > 0)
            for (JsonObject g : oneBuy.values())
                out.add(view(g, base, "goods_pic_url", "goods_title", "goods_show_price_str", "platform_id_str",
                        "goods_video_relation_id"));
        return ok(out.isEmpty() ? "没有数据" : Long.toString(left), out);
    }

    /** The named fields of one goods, prices taken from the current state. */
    private JsonObject view(JsonObject g, String base, String... fields) {
        int id = g.get("goods_video_relation_id").getAsInt();
        JsonObject o = new JsonObject();
        for (String f : fields) {
            switch (f) {
                case "goods_pic_url" -> o.addProperty(f, base + "/img/" + id + ".png");
                case "goods_show_price", "goods_show_price_str" -> o.addProperty(f, prices.get(id));
                case "goods_last_time" -> o.addProperty(f, Math.max(0,
                        startMillis + g.get("end_in_seconds").getAsLong() * 1000 - System.currentTimeMillis()));
                default -> o.add(f, g.get(f));
            }
        }
        return o;
    }

    private JsonObject userInfo(HttpExchange ex, JsonObject b) {
        Device d = devices.get(need(str(b, "device_id")));
        String token = ex.getRequestHeaders().getFirst("token");
        if (d == null || token == null || !token.equals(d.token)) throw new Fail(401, "token invalid");
        if (!"tv".equals(ex.getRequestHeaders().getFirst("source-sys"))
                || ex.getRequestHeaders().getFirst("source-chl") == null) throw new Fail(400, "source headers missing");
        JsonObject o = new JsonObject();
        o.addProperty("user_Id", d.bound ? Integer.parseInt(d.userId) : 0); // 0 until the QR is scanned
        return ok("", o);
    }

    private JsonObject detail(JsonObject b) {
        JsonElement id = b.get("goods_video_relation_id");
        if (id == null || id.isJsonNull()) throw new Fail(400, "goods_video_relation_id missing");
        JsonObject g = find(id.getAsInt());
        return g == null ? ok("没有数据", JsonNull.INSTANCE)
                : ok("", view(g, null, "goods_title", "goods_show_price_str", "platform_id_str"));
    }

    private JsonArray change(JsonElement body) {
        if (!body.isJsonArray()) throw new Fail(400, "expected a JSON array");
        JsonArray out = new JsonArray();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            int id = item.get("goods_video_relation_id").getAsInt();
            BigDecimal sent = new BigDecimal(item.get("goods_show_price").getAsString().trim());
            String cur = prices.get(id);
            BigDecimal diff = cur == null ? BigDecimal.ZERO : sent.subtract(new BigDecimal(cur));
            boolean lower = diff.signum() > 0;
            JsonObject o = new JsonObject();
            o.addProperty("change_money", (lower ? diff : BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString());
            o.addProperty("is_change", lower);
            out.add(o);
        }
        return out;
    }

    private JsonObject update(JsonObject b, String base) {
        JsonObject versions = data.getAsJsonObject("versions");
        String ch = str(b, "chanel_name");
        JsonElement v = ch == null ? null : versions.get(ch);
        JsonObject o = new JsonObject();
        o.addProperty("version_name", (v == null ? versions.get("default") : v).getAsString());
        o.addProperty("download_url", base + "/download/zhiwu.apk");
        return o;
    }

    private JsonObject statLog(JsonObject b) {
        String user = String.valueOf(str(b, "user_id"));
        JsonElement evs = b.get("events");
        if (evs != null && evs.isJsonArray()) {
            List<JsonObject> store = events.computeIfAbsent(user, k -> new ArrayList<>());
            synchronized (store) {
                for (JsonElement e : evs.getAsJsonArray()) {
                    JsonObject rec = e.getAsJsonObject().deepCopy();
                    if (b.has("app_channel")) rec.add("app_channel", b.get("app_channel"));
                    store.add(rec);
                }
            }
            return ok("ok " + evs.getAsJsonArray().size(), JsonNull.INSTANCE);
        }
        if ("like".equals(str(b, "event_name")) && b.has("goods_video_relation_id")) {
            int id = b.get("goods_video_relation_id").getAsInt();
            String title = str(b, "goods_title");
            if (title == null && find(id) != null) title = find(id).get("goods_title").getAsString();
            List<JsonObject> store = likes.computeIfAbsent(user, k -> new ArrayList<>());
            long distinct;
            synchronized (store) {
                store.add(b.deepCopy());
                distinct = store.stream().map(r -> r.get("goods_video_relation_id").getAsInt()).distinct().count();
            }
            return ok("已收藏「" + title + "」，共" + distinct + "件", JsonNull.INSTANCE);
        }
        throw new Fail(400, "unrecognised stat/log body");
    }

    // ---- helpers ----

    private JsonObject find(int id) { JsonObject g = goods.get(id); return g != null ? g : oneBuy.get(id); }

    private static JsonElement parseBody(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try { return s.isBlank() ? new JsonObject() : JsonParser.parseString(s); }
        catch (RuntimeException e) { throw new Fail(400, "body is not JSON"); }
    }

    private static JsonObject obj(JsonElement e) {
        if (e.isJsonObject()) return e.getAsJsonObject();
        throw new Fail(400, "expected a JSON object");
    }

    private static String str(JsonObject o, String key) {
        return o.get(key) == null || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static String need(String v) {
        if (v != null && !v.isEmpty()) return v;
        throw new Fail(400, "missing device id / parameter");
    }

    private static int intOr404(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { throw new Fail(404, "bad id " + s); }
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> m = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        return m;
    }

    private static JsonObject envelope(int code, String message, JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        o.addProperty("message", message);
        o.add("data", d);
        return o;
    }

    private static JsonObject ok(String message, JsonElement d) { return envelope(200, message, d); }

    private static void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void text(HttpExchange ex, String line) throws IOException {
        send(ex, 200, "text/plain; charset=utf-8", (line + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static void png(HttpExchange ex, BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static BufferedImage qr(String content) {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 1));
        } catch (WriterException e) { throw new IllegalStateException("QR encoding failed", e); }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        return img;
    }

    private static BufferedImage solid(int id) {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int h = id * 0x9E3779B1;
        int rgb = (0x40 + ((h >>> 24) & 0x7F)) << 16 | (0x40 + ((h >>> 16) & 0x7F)) << 8 | (0x40 + ((h >>> 8) & 0x7F));
        for (int y = 0; y < 120; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
        return img;
    }
}
