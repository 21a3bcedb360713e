package com.syvatix.buyapp.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

/**
 * Stand-in for the listings server behind the app's ServerAPI (the real one cannot be had).
 * A loopback HTTP server on the JDK's HttpServer, answering every ServerAPI path from the data in
 * seed.json beside this file and from what clients have posted since it started.
 *
 * Start it from Java with {@code ListingServer s = ListingServer.start(0); s.url()}, or by itself
 * with {@code java -cp <classes>:<gson jar> com.syvatix.buyapp.server.ListingServer [port]}.
 * The seed file is read from the system property {@value #SEED_PROPERTY} when set, else from
 * {@value #DEFAULT_SEED} relative to the working directory (the project root).
 * The app's DataProvider takes its base URL from the system property {@value #URL_PROPERTY}.
 */
public class ListingServer {

    public static final String URL_PROPERTY = "buyapp.server";
    public static final String SEED_PROPERTY = "buyapp.server.seed";
    public static final String DEFAULT_SEED = "stubs/com/syvatix/buyapp/server/seed.json";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** A handler answers one request with the JSON body of a 200 reply, or throws ApiError. */
    interface Handler {
        JsonElement handle(Req req);
    }

    /** An error reply in the shape ServerError reads: {"error":{"code","message","description"}}. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        final String description;

        ApiError(int status, String code, String message) {
            this(status, code, message, "");
        }

        ApiError(int status, String code, String message, String description) {
            super(message);
            this.status = status;
            this.code = code;
            this.description = description;
        }
    }

    /** One request: verb, normalised path, query values (repeatable), headers and the parsed body. */
    static class Req {
        String method;
        String path;
        String rest = "";
        final Map<String, List<String>> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        JsonObject body = new JsonObject();

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** First value of a query parameter (name compared without case), or null. */
        String q(String name) {
            List<String> values = query.get(name.toLowerCase(Locale.ROOT));
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String qs(String name, String fallback) {
            String v = q(name);
            return v == null ? fallback : v;
        }

        long ql(String name, long fallback) {
            String v = q(name);
            try {
                return v == null || v.isEmpty() ? fallback : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "008", "參數 " + name + " 不是數字");
            }
        }

        double qd(String name) {
            String v = q(name);
            try {
                return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "008", "參數 " + name + " 不是數字");
            }
        }

        /** All values of a list parameter, whether repeated or comma separated; blanks dropped. */
        List<String> qlist(String name) {
            List<String> out = new ArrayList<>();
            List<String> values = query.get(name.toLowerCase(Locale.ROOT));
            if (values != null) {
                for (String v : values) {
                    for (String part : v.split(",")) {
                        if (!part.trim().isEmpty()) {
                            out.add(part.trim());
                        }
                    }
                }
            }
            return out;
        }

        /** A body value looked up by any of the given names, compared without case. */
        JsonElement b(String... names) {
            for (String name : names) {
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                        return e.getValue();
                    }
                }
            }
            return null;
        }

        String bs(String... names) {
            JsonElement e = b(names);
            return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    /**
     * The broadcaster's part of the TV chat, which it keeps in the realtime database the app reads:
     * programme / MID / status, notice and messages (ContentRoutes.chatTree). A database in this
     * process (the stand-in unnamed.DatabaseProvider) mirrors the tree of the server started last,
     * sent again whenever a chat message is posted.
     */
    private static final List<Consumer<JsonObject>> chatMirrors = new CopyOnWriteArrayList<>();
    private static JsonObject chat = new JsonObject();

    public static synchronized void mirrorChat(Consumer<JsonObject> mirror) {
        chatMirrors.add(mirror);
        mirror.accept(chat.deepCopy());
    }

    static synchronized void publishChat(JsonObject tree) {
        chat = tree;
        chatMirrors.forEach(m -> m.accept(tree.deepCopy()));
    }

    private final HttpServer http;
    /**
     * The app builds the address of the reference-data sets from a host name alone (no port), as
     * the real server gives them, so the sets are also served on port 80 of a second loopback
     * address (127.0.0.2, or the next free one when servers run side by side) when this machine
     * allows it; otherwise their host names this server's port, which the app cannot reach.
     */
    private final HttpServer dataHttp;
    private final ExecutorService executor;
    final ListingStore store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Map<String, List<String>>> lastQueries = new HashMap<>();

    private ListingServer(int port, Path seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new ListingStore(ListingStore.readSeed(seed), this::url);
        publishChat(ContentRoutes.chatTree(store));
        SearchRoutes.register(this);
        MemberRoutes.register(this);
        ContentRoutes.register(this);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "listing-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        dataHttp = startDataServer();
    }

    private HttpServer startDataServer() {
        byte[] address = InetAddress.getLoopbackAddress().getAddress();
        for (int last = 2; last < 64; last++) {
            try {
                address[3] = (byte) last;
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(address), 80), 0);
                server.setExecutor(executor);
                server.createContext("/", this::serve);
                server.start();
                return server;
            } catch (IOException | SecurityException e) {
                // taken by another server, or not allowed: try the next address
            }
        }
        return null;
    }

    /** Host name of the reference-data sets, as the status answer gives it. */
    String dataHost() {
        return dataHttp != null ? dataHttp.getAddress().getAddress().getHostAddress() : "127.0.0.1:" + port();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. The seed comes from seedPath(). */
    public static ListingServer start(int port) throws IOException {
        return new ListingServer(port, seedPath());
    }

    public static ListingServer start(int port, Path seed) throws IOException {
        return new ListingServer(port, seed);
    }

    public static Path seedPath() {
        return Path.of(System.getProperty(SEED_PROPERTY, DEFAULT_SEED));
    }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        if (dataHttp != null) {
            dataHttp.stop(0);
        }
        executor.shutdownNow();
    }

    /** The verification code last sent to this account, as a phone would show it; null if none. */
    public String verificationCode(String account) {
        synchronized (store) {
            return store.lastCodeFor(account);
        }
    }

    /** Makes a token expire now, so the next call with it is answered as expired. */
    public void expireToken(String token) {
        synchronized (store) {
            store.expire(token);
        }
    }

    /** All values of a query parameter in the last request on the path, as this server read them. */
    public List<String> lastQuery(String path, String name) {
        synchronized (lastQueries) {
            Map<String, List<String>> query = lastQueries.getOrDefault(normalise(path), new HashMap<>());
            return query.getOrDefault(name.toLowerCase(Locale.ROOT), new ArrayList<>());
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ListingServer server = start(port);
        System.out.println(server.url());
        System.out.println("Set -D" + URL_PROPERTY + "=" + server.url() + " for the app. Ctrl-C stops.");
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + normalise(path), handler);
    }

    static String normalise(String path) {
        String p = path.replaceAll("/+", "/").toLowerCase(Locale.ROOT);
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.startsWith("/") ? p : "/" + p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getPath();
            if (rawPath.startsWith("/photos/")) {
                send(ex, 200, "image/png", image(rawPath));
                return;
            }
            Req req = new Req();
            req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            req.path = normalise(rawPath);
            parseForm(ex.getRequestURI().getRawQuery(), req.query);
            synchronized (lastQueries) {
                lastQueries.put(req.path, req.query);
            }
            ex.getRequestHeaders().forEach((k, v) -> {
                if (!v.isEmpty()) {
                    req.headers.put(k.toLowerCase(Locale.ROOT), v.get(0));
                }
            });
            readBody(ex, req);
            Handler handler = routes.get(req.method + " " + req.path);
            if (handler == null) {
                // Path parameters: the last segment is the value, e.g. /buy/v1/houses_for_sell/{HFID}
                int cut = req.path.lastIndexOf('/');
                if (cut > 0) {
                    handler = routes.get(req.method + " " + req.path.substring(0, cut) + "/*");
                    req.rest = req.path.substring(cut + 1);
                }
            }
            if (handler == null) {
                throw new ApiError(404, "007", "查無此路徑：" + req.method + " " + rawPath);
            }
            JsonElement answer;
            synchronized (store) {
                answer = handler.handle(req);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (ApiError e) {
            JsonObject inner = new JsonObject();
            inner.addProperty("code", e.code);
            inner.addProperty("message", e.getMessage());
            inner.addProperty("description", e.description);
            JsonObject error = new JsonObject();
            error.add("error", inner);
            send(ex, e.status, "application/json; charset=utf-8", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject inner = new JsonObject();
            inner.addProperty("code", "E500");
            inner.addProperty("message", String.valueOf(e));
            inner.addProperty("description", "");
            JsonObject error = new JsonObject();
            error.add("error", inner);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return;
        }
        if (text.startsWith("{")) {
            try {
                req.body = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "008", "內容不是有效的 JSON");
            }
        } else {
            // A form-encoded body (FormPost) gives the same fields as a JSON one.
            Map<String, List<String>> form = new HashMap<>();
            parseForm(text, form);
            form.forEach((k, v) -> req.body.addProperty(k, v.get(0)));
        }
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key.toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(value);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Placeholder photo: a small PNG of one solid colour picked from its path. */
    private byte[] image(String path) throws IOException {
        synchronized (images) {
            byte[] cached = images.get(path);
            if (cached != null) {
                return cached;
            }
            float hue = (path.hashCode() & 0xffff) / 65535f;
            BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(hue, 0.45f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            images.put(path, out.toByteArray());
            return out.toByteArray();
        }
    }
}
