// Stand-in for the app's backend: not the real server. A small HTTP + WebSocket server on loopback
// (okhttp3 MockWebServer) answering the app's Retrofit services in their envelope
// {"code":0,"error":"","data":...} and its wss channel, from a store seeded by stubs/data/backend.json.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * The backend stand-in. {@link #start()} runs it and sets the system properties {@code cyrerex.server}
 * and {@code cyrerex.wss}, which the app's config (app.config.ServerSetting) reads in place of its
 * built-in hosts.
 * <p>
 * Requests go through a route table, "METHOD path" to {@link Handler} (a path segment "*" matches any
 * segment). Without a route, a GET answers the store's data at that path; any other request without a
 * route (and a GET of no data) is recorded ({@link Store#unrouted}) and answered an error (code 404), so a gap
 * shows. Each part adds
 * its endpoints in a {@code *Routes} class listed in {@link #install()}.
 */
public final class Backend {
    public static final String WSS_PATH = "wss";
    static final Gson GSON = new Gson();

    /**
     * Answers one request: returns the envelope's data (any object Gson writes, null for none), a
     * {@link Reply}, or a whole body of its own (byte[] or MockResponse).
     */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One request as the app sent it. */
    public static final class Req {
        public final String method, path, body;
        /** Query parameters, then form or JSON body fields. */
        public final JsonObject fields;
        public final RecordedRequest raw;

        Req(String method, String path, String body, JsonObject fields, RecordedRequest raw) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.fields = fields;
            this.raw = raw;
        }

        /** A field as a string, or null. */
        public String get(String name) {
            JsonElement e = fields.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** Every value of a field repeated in the query or the form body (e.g. "ids[]"). */
        public List<String> values(String name) {
            List<String> out = new java.util.ArrayList<>(raw.getRequestUrl().queryParameterValues(name));
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && decode(pair.substring(0, eq)).equals(name)) out.add(decode(pair.substring(eq + 1)));
            }
            return out;
        }

        public String header(String name) {
            return raw.getHeader(name);
        }

        public Store store() {
            return store;
        }
    }

    /** A reply other than plain success: an error code and message, or another HTTP status. */
    public static final class Reply {
        final int http, code;
        final String error;
        final Object data;

        Reply(int http, int code, String error, Object data) {
            this.http = http;
            this.code = code;
            this.error = error;
            this.data = data;
        }
    }

    private static final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private static final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private static MockWebServer server;
    private static volatile Store store;
    private static int lastPort;
    private static ProxySelector previousProxy;

    private Backend() {
    }

    /** Starts the stand-in (once; again after {@link #stop()}, on the same port when free); returns its base URL. */
    public static synchronized String start() {
        if (server != null) return baseUrl();
        routes.clear();
        install();
        // A port given explicitly (not 0) has the server socket reuse its address, so a restart can take it again.
        MockWebServer s = newServer();
        try {
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            try {
                s.start(loopback, lastPort != 0 ? lastPort : freePort(loopback));
            } catch (IOException busy) {
                s = newServer();
                s.start(loopback, freePort(loopback));
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        server = s;
        lastPort = s.getPort();
        store = Store.load(baseUrl());
        System.setProperty("cyrerex.server", baseUrl());
        System.setProperty("cyrerex.wss", wssUrl());
        guardExampleHosts();
        return baseUrl();
    }

    /**
     * Any request for a host under .example (the app's real hosts) goes to the stand-in as its proxy,
     * which refuses it and keeps its address ({@link Store#outside}); no such host is looked up or called.
     */
    private static void guardExampleHosts() {
        if (previousProxy == null) previousProxy = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String h = uri.getHost();
                if (h != null && (h.equals("example") || h.endsWith(".example"))) {
                    return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", lastPort)));
                }
                return previousProxy != null ? previousProxy.select(uri) : List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    private static int freePort(InetAddress loopback) throws IOException {
        try (ServerSocket probe = new ServerSocket(0, 1, loopback)) {
            return probe.getLocalPort();
        }
    }

    private static MockWebServer newServer() {
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return Backend.dispatch(request);
            }
        });
        return s;
    }

    /** The routes of each part. */
    private static void install() {
        StartRoutes.add();
        ChatRoutes.add();
        LiveRoomRoutes.add();
        MomentRoutes.add();
        FamilyRoutes.add();
        RegisterRoutes.add();
        AuthRoutes.add();
        GiftRoutes.add();
        PayRoutes.add();
        GameRoutes.add();
        FeatureRoutes.add();
        MemberRoutes.add();
        DressUpRoutes.add();
    }

    /** Back to the seed while running: the store reloaded, only the parts' routes. */
    public static synchronized void reset() {
        if (server == null) return;
        store = Store.load(baseUrl());
        routes.clear();
        install();
    }

    public static synchronized void stop() {
        if (server == null) return;
        for (WebSocket ws : sockets) ws.close(1001, "backend stopped");
        sockets.clear();
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
        server = null;
        if (previousProxy != null) ProxySelector.setDefault(previousProxy);
        previousProxy = null;
        System.clearProperty("cyrerex.server");
        System.clearProperty("cyrerex.wss");
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + lastPort + "/";
    }

    public static String wssUrl() {
        return "ws://127.0.0.1:" + lastPort + "/" + WSS_PATH;
    }

    public static Store store() {
        return store;
    }

    // region route table

    /** Adds or replaces the handler of "METHOD path" (path without a leading slash; "*" matches one segment). */
    public static void route(String method, String path, Handler handler) {
        routes.put(method.toUpperCase() + " " + norm(path), handler);
    }

    public static void get(String path, Handler handler) {
        route("GET", path, handler);
    }

    public static void post(String path, Handler handler) {
        route("POST", path, handler);
    }

    public static Reply error(int code, String message) {
        return new Reply(200, code, message, null);
    }

    public static Reply status(int http, int code, String message) {
        return new Reply(http, code, message, null);
    }

    /** Parses JSON text, for handlers and tests that build data. */
    public static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    static String norm(String path) {
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }

    private static Handler find(String method, String path) {
        Handler h = routes.get(method + " " + path);
        if (h != null) return h;
        String[] segs = path.split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            if (!key.startsWith(method + " ") || !key.contains("*")) continue;
            String[] pat = key.substring(method.length() + 1).split("/");
            if (pat.length != segs.length) continue;
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) ok = pat[i].equals("*") || pat[i].equals(segs[i]);
            if (ok) return e.getValue();
        }
        return null;
    }

    // endregion

    // region wss channel

    /** Sends a text frame to every open wss connection; returns how many got it. */
    public static int wssSend(String text) {
        int n = 0;
        for (WebSocket ws : sockets) if (ws.send(text)) n++;
        return n;
    }

    /** Sends a binary frame to every open wss connection; returns how many got it. */
    public static int wssSend(byte[] bytes) {
        int n = 0;
        for (WebSocket ws : sockets) if (ws.send(ByteString.of(bytes))) n++;
        return n;
    }

    /** How many requests the stand-in has received so far. */
    public static synchronized int requestCount() {
        return server == null ? 0 : server.getRequestCount();
    }

    public static int wssConnections() {
        return sockets.size();
    }

    private static final WebSocketListener WSS = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            sockets.add(ws);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            if (store != null) store.wssReceived(text);
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            if (store != null) store.wssReceived(bytes.toByteArray());
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            sockets.remove(ws);
            ws.close(code, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            sockets.remove(ws);
        }
    };

    // endregion

    private static MockResponse dispatch(RecordedRequest request) {
        String method = request.getMethod() == null ? "GET" : request.getMethod().toUpperCase();
        String path = norm(request.getRequestUrl() == null ? "" : request.getRequestUrl().encodedPath());
        if (path.equals(WSS_PATH) && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(WSS);
        }
        if (store == null) return new MockResponse().setResponseCode(503);
        String host = String.valueOf(request.getHeader("Host"));
        if (method.equals("CONNECT") || !(host.startsWith("127.0.0.1") || host.startsWith("localhost"))) {
            String line = request.getRequestLine();
            store.outside(line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' ')));
            return new MockResponse().setResponseCode(403);
        }
        String body = request.getBodySize() > 0 ? request.getBody().readUtf8() : "";
        Req req = new Req(method, path, body, fields(request, body), request);
        Object result;
        try {
            Handler h;
            synchronized (Backend.class) { h = find(method, path); } // not between reset()'s clear and install
            if (h != null) {
                if (!method.equals("GET")) store.sent(path, req.fields);
                result = h.handle(req);
            } else if (method.equals("GET") && store.get(path) != null) {
                result = store.get(path);
            } else {
                store.unrouted(method + " " + path, req.fields);
                System.err.println("backend stand-in: no route for " + method + " " + path);
                result = method.equals("GET") ? status(404, 404, "backend stand-in has no " + path)
                        : error(404, "backend stand-in has no route for " + path);
            }
        } catch (Exception e) {
            result = status(500, 500, String.valueOf(e));
        }
        if (result instanceof MockResponse) return (MockResponse) result;
        if (result instanceof byte[]) {
            return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                    .setBody(new Buffer().write((byte[]) result));
        }
        Reply r = result instanceof Reply ? (Reply) result : new Reply(200, 0, "", result);
        JsonObject env = new JsonObject();
        env.addProperty("code", r.code);
        env.addProperty("error", r.error);
        env.add("data", r.data == null ? JsonNull.INSTANCE
                : r.data instanceof JsonElement ? (JsonElement) r.data : GSON.toJsonTree(r.data));
        return new MockResponse().setResponseCode(r.http)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(env.toString());
    }

    /** Query parameters, then the body's fields: a JSON object, a form, or the text under "_body". */
    private static JsonObject fields(RecordedRequest request, String body) {
        JsonObject f = new JsonObject();
        if (request.getRequestUrl() != null) {
            for (String n : request.getRequestUrl().queryParameterNames()) {
                f.addProperty(n, request.getRequestUrl().queryParameter(n));
            }
        }
        if (body.isEmpty()) return f;
        String type = String.valueOf(request.getHeader("Content-Type"));
        if (type.contains("json") || body.startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) f.add(en.getKey(), en.getValue());
                    return f;
                }
            } catch (RuntimeException ignored) {
            }
        }
        if (type.contains("x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                f.addProperty(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            return f;
        }
        f.addProperty("_body", body.length() > 4096 ? body.substring(0, 4096) : body);
        return f;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
