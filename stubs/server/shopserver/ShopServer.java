// Stand-in for the shop backend the app calls at /api/... (under several host names): a small in-memory HTTP
// server on the JDK's HttpServer and Gson. This file: HTTP, routing, request parsing, tokens, files, test hooks.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ShopServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;
    static final int TOKEN_INVALID = 10001;
    static final int EXPIRES_IN = 7200;
    static final long REFRESH_LIFE = 30L * 86400000L;

    /** Everything the backend holds; tests read it directly. */
    public final State state;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Map<String, byte[]> placeholders = new HashMap<>();
    private final Random random = new Random();
    private final AtomicLong requests = new AtomicLong();

    /** An API endpoint: answers the data of {errcode:0, errmsg, data}, or throws ApiError. */
    interface Api {
        Object call(Req r);
    }

    /** A web page under /api/...: answers the page's title and body HTML. */
    interface Page {
        String[] html(Req r);
    }

    /** A wrong request: answered as {errcode: code, errmsg: message}. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Upload {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** One request: the parameters of the query string, the form body and the multipart text parts. */
    static class Req {
        final ShopServer server;
        final String route;
        final String tail;
        final Map<String, String> params;
        final Map<String, Upload> files;

        Req(ShopServer server, String route, String tail, Map<String, String> params, Map<String, Upload> files) {
            this.server = server;
            this.route = route;
            this.tail = tail;
            this.params = params;
            this.files = files;
        }

        /** The parameter, or null when absent, empty or the text "null". */
        String str(String name) {
            String v = params.get(name);
            if (v == null) {
                return null;
            }
            v = v.trim();
            return v.isEmpty() || "null".equals(v) ? null : v;
        }

        String need(String name, String message) {
            String v = str(name);
            if (v == null) {
                throw new ApiError(1, message);
            }
            return v;
        }

        long num(String name, long def) {
            String v = str(name);
            if (v == null) {
                return def;
            }
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(v);
                } catch (NumberFormatException e2) {
                    throw new ApiError(1, "参数格式错误: " + name);
                }
            }
        }

        long needNum(String name, String message) {
            if (str(name) == null) {
                throw new ApiError(1, message);
            }
            return num(name, 0);
        }

        int page() {
            return (int) Math.max(0, num("page", 0));
        }

        /** A JSON list of ids ("[1,2]") or a comma list ("1,2"). */
        List<Long> ids(String name) {
            List<Long> out = new ArrayList<>();
            String v = str(name);
            if (v == null) {
                return out;
            }
            try {
                if (v.startsWith("[")) {
                    for (JsonElement e : GSON.fromJson(v, JsonArray.class)) {
                        out.add(e.getAsLong());
                    }
                } else {
                    for (String s : v.split(",")) {
                        if (!s.trim().isEmpty()) {
                            out.add(Long.parseLong(s.trim()));
                        }
                    }
                }
            } catch (RuntimeException e) {
                throw new ApiError(1, "参数格式错误: " + name);
            }
            return out;
        }

        /** The signed-in user; an absent, unknown or expired token gives errcode 10001. */
        State.User user() {
            State.User u = optUser();
            if (u == null) {
                throw new ApiError(TOKEN_INVALID, "请先登录");
            }
            return u;
        }

        /** The signed-in user, or null for a guest (no token); a token that no longer works gives 10001. */
        State.User optUser() {
            String token = str("token");
            if (token == null) {
                return null;
            }
            State.Session s = server.state.sessions.get(token);
            if (s == null || s.accessExpires < System.currentTimeMillis()) {
                throw new ApiError(TOKEN_INVALID, "登录已过期，请重新登录");
            }
            return server.state.users.get(s.userId);
        }
    }

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        state = State.seed(baseUrl);
        AccountApi.register(this);
        CatalogApi.register(this);
        OrderApi.register(this);
        WalletApi.register(this);
        MyShopApi.register(this);
        Pages.register(this);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on the port (0 = a free port). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in backend on port " + port, e);
        }
    }

    /** "http://127.0.0.1:PORT" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ShopServer server = start(port);
        System.out.println(server.baseUrl());
    }

    // ---- test hooks ----

    /** The last SMS code stored for the phone, or null. */
    public String captcha(String phone) {
        synchronized (state) {
            State.Captcha c = state.captchas.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** Marks a payment paid, as its provider would report it, with all that follows; false if unknown. */
    public boolean markPaid(long paymentId) {
        synchronized (state) {
            State.Payment p = state.payments.get(paymentId);
            if (p == null) {
                return false;
            }
            OrderApi.paid(this, p);
            return true;
        }
    }

    /** How many requests have reached the server so far. */
    public long requests() {
        return requests.get();
    }

    /** The payment recorded last by payment/request, or null. */
    public State.Payment lastPayment() {
        synchronized (state) {
            State.Payment last = null;
            for (State.Payment p : state.payments.values()) {
                last = p;
            }
            return last;
        }
    }

    // ---- routing ----

    void route(String path, Api api) {
        routes.put(path, api);
    }

    void page(String path, Page page) {
        pages.put(path, page);
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (!path.startsWith("/api/")) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String route = path.substring("/api/".length());
            while (route.endsWith("/")) {
                route = route.substring(0, route.length() - 1);
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Upload> uploads = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            parseBody(ex, params, uploads);
            String tail = "";
            Page page = pages.get(route);
            if (page == null && route.indexOf('/') > 0) {
                int cut = route.lastIndexOf('/');
                page = pages.get(route.substring(0, cut) + "/*");
                tail = route.substring(cut + 1);
            }
            Req req = new Req(this, route, tail, params, uploads);
            if (page != null) {
                String[] html;
                synchronized (state) {
                    html = page.html(req);
                }
                send(ex, 200, "text/html; charset=utf-8", document(html[0], html[1]).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api api = routes.get(route);
            JsonObject answer = new JsonObject();
            int status = 200;
            if (api == null) {
                status = 404;
                answer.addProperty("errcode", 404);
                answer.addProperty("errmsg", "接口不存在: " + route);
            } else {
                try {
                    Object data;
                    synchronized (state) {
                        data = api.call(req);
                    }
                    answer.addProperty("errcode", 0);
                    answer.addProperty("errmsg", "ok");
                    answer.add("data", data == null ? new JsonObject() : tree(data));
                } catch (ApiError e) {
                    answer.addProperty("errcode", e.code);
                    answer.addProperty("errmsg", e.getMessage());
                }
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            JsonObject answer = new JsonObject();
            answer.addProperty("errcode", 500);
            answer.addProperty("errmsg", "服务器错误: " + e);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String document(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>";
    }

    // ---- parsing ----

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    private static void parseBody(HttpExchange ex, Map<String, String> params, Map<String, Upload> uploads)
            throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) {
                String boundary = type.substring(b + "boundary=".length()).split(";")[0].replace("\"", "").trim();
                parseMultipart(body, boundary, params, uploads);
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, Upload> uploads) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the delimiter
            byte[] content = new byte[contentEnd - contentStart];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    Upload up = new Upload();
                    up.fileName = fileName;
                    up.bytes = content;
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            up.contentType = line.substring("content-type:".length()).trim();
                        }
                    }
                    uploads.put(name, up);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) {
                    return part.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- files ----

    /** Stores an upload under /files/ and answers its URL. */
    String storeFile(String prefix, Upload up) {
        if (up == null || up.bytes == null || up.bytes.length == 0) {
            throw new ApiError(1, "请选择要上传的图片");
        }
        String ext = ".jpg";
        if (up.fileName != null && up.fileName.lastIndexOf('.') >= 0) {
            ext = up.fileName.substring(up.fileName.lastIndexOf('.')).toLowerCase();
        }
        String name = prefix + "-" + state.nextId() + ext;
        String type = up.contentType != null ? up.contentType : ext.equals(".png") ? "image/png" : "image/jpeg";
        state.files.put(name, new State.StoredFile(type, up.bytes));
        return baseUrl + "/files/" + name;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        readAll(ex.getRequestBody());
        State.StoredFile f;
        synchronized (state) {
            f = state.files.get(name);
        }
        if (f != null) {
            send(ex, 200, f.contentType, f.bytes);
            return;
        }
        String lower = name.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")) {
            byte[] png;
            synchronized (placeholders) {
                png = placeholders.get(name);
                if (png == null) {
                    png = placeholder(name);
                    placeholders.put(name, png);
                }
            }
            send(ex, 200, "image/png", png);
        } else if (lower.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive",
                    "stand-in package".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A small one-colour PNG for an image name (written by hand: no AWT needed). */
    static byte[] placeholder(String name) {
        int size = 48;
        int h = name.hashCode();
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (0x40 + (h & 0x7f));
                raw[row + 2 + x * 3] = (byte) (0x40 + ((h >> 8) & 0x7f));
                raw[row + 3 + x * 3] = (byte) (0x40 + ((h >> 16) & 0x7f));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(0x89);
        png.write('P');
        png.write('N');
        png.write('G');
        png.write(0x0d);
        png.write(0x0a);
        png.write(0x1a);
        png.write(0x0a);
        ByteBuffer ihdr = ByteBuffer.allocate(13);
        ihdr.putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", ihdr.array());
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] len = ByteBuffer.allocate(4).putInt(data.length).array();
        out.write(len, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    // ---- tokens and codes ----

    State.Session signIn(State.User u) {
        State.Session s = new State.Session();
        s.userId = u.id;
        s.accessToken = UUID.randomUUID().toString().replace("-", "");
        s.refreshToken = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        s.accessExpires = now + EXPIRES_IN * 1000L;
        s.refreshExpires = now + REFRESH_LIFE;
        state.sessions.put(s.accessToken, s);
        return s;
    }

    static JsonObject tokenJson(State.Session s) {
        return obj("accessToken", s.accessToken, "refreshToken", s.refreshToken, "expiresIn", EXPIRES_IN);
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    // ---- helpers shared by the areas ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            JsonElement v = tree(kv[i + 1]);
            if (!v.isJsonNull()) {
                o.add((String) kv[i], v);
            }
        }
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(tree(x));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** One page (page size 10) of a list, as {page, totalPage, list}. */
    static <T> JsonObject pageOf(List<T> all, int page, java.util.function.Function<T, Object> map) {
        JsonArray list = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) {
            list.add(tree(map.apply(all.get(i))));
        }
        int total = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        return obj("page", page, "totalPage", total, "list", list);
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        List<T> out = new ArrayList<>();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The province of "province,city,county,street". */
    static String province(String address) {
        if (address == null) {
            return "";
        }
        int c = address.indexOf(',');
        return c < 0 ? address.trim() : address.substring(0, c).trim();
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
