package novelserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server, which can't be had: one HTTPS server on this machine that keeps
 * users, devices, books, chapters, library, comments, coins and orders in memory (State, from
 * seed.json) and answers the endpoints that the app's Retrofit interfaces (app.network.ApiService,
 * NovelApiService, payments.api.PaymentApi) call, in the shapes that the app's models read.
 * The routes of each part of the app stand in their own file (StartRoutes, FeedRoutes, …); a part
 * adds its endpoints there with get()/post().
 *
 * Start: {@link #start()} (a free port) or {@link #start(int)}, which return the port; the app is
 * pointed at it by config.AppConfig.apiHostOverride = "localhost:" + port, and a client trusts the
 * server's certificate through {@link ServerTrust#install()}.
 */
public final class NovelServer {

    /** One endpoint: answers from the state and the request. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer with an HTTP status other than 200, or a body that is not JSON (text, or the bytes of a file). */
    public static final class Res {
        final int code;
        final Object body;
        final String contentType;

        Res(int code, Object body, String contentType) {
            this.code = code;
            this.body = body;
            this.contentType = contentType;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The state of each server started in this JVM, by its port. */
    private static final Map<Integer, State> STATES = new ConcurrentHashMap<>();

    public final State state;
    private final Map<String, Handler> routes = new HashMap<>();

    private NovelServer(State state) {
        this.state = state;
        PushRoutes.register(this);
        StartRoutes.register(this);
        FeedRoutes.register(this);
        ProfileRoutes.register(this);
        BookRoutes.register(this);
        LibraryRoutes.register(this);
        WriterRoutes.register(this);
        SearchRoutes.register(this);
        CommentRoutes.register(this);
        WalletRoutes.register(this);
        OnboardingRoutes.register(this);
        AdRoutes.register(this);
        CampaignRoutes.register(this);
    }

    /** Starts a server with a fresh state from the seed on a free port, and returns the port. */
    public static int start() {
        return start(0);
    }

    /**
     * Starts a server with a fresh state from the seed on the given port (0: a free one) of this
     * machine, and returns the port. Its threads are daemons, so a test or the launcher ends
     * whether or not it stops the server.
     */
    public static int start(int port) {
        int[] bound = new int[1];
        RuntimeException[] failure = new RuntimeException[1];
        // HttpServer's dispatcher thread takes the daemon flag of the thread that starts it
        Thread starter = new Thread(() -> {
            try {
                State state = State.fromSeed();
                bound[0] = new NovelServer(state).listen(port);
                STATES.put(bound[0], state);
            } catch (Exception e) {
                failure[0] = new IllegalStateException("server did not start on port " + port, e);
            }
        }, "novelserver-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (failure[0] != null) throw failure[0];
        return bound[0];
    }

    /** The state of the server that this JVM started on the port. */
    static State state(int port) {
        return STATES.get(port);
    }

    /** Command line: {@code NovelServer [port]} (default 8443); runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("novel server: https://localhost:" + port + "/ (certificate: novelserver/localhost.pem)");
        Thread.currentThread().join();
    }

    private int listen(int port) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverTls()));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "novelserver");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    private static SSLContext serverTls() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = NovelServer.class.getResourceAsStream("localhost.p12")) {
            keys.load(in, ServerTrust.PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, ServerTrust.PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- routing ----

    /** Registers a GET endpoint; a path ending in "/*" takes the rest of the path as {@link Req#tail}. */
    void get(String path, Handler h) {
        routes.put("GET " + path, h);
    }

    void post(String path, Handler h) {
        routes.put("POST " + path, h);
    }

    void put(String path, Handler h) {
        routes.put("PUT " + path, h);
    }

    void delete(String path, Handler h) {
        routes.put("DELETE " + path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        String base = "/";
        try {
            Req req = new Req(this, ex);
            base = req.base();
            Handler h = find(req);
            if (h == null) {
                res = error(404, "no endpoint " + ex.getRequestMethod() + " /" + req.path);
                System.out.println("novel server: no endpoint " + ex.getRequestMethod() + " /" + req.path);
            } else {
                Object out;
                synchronized (state) {
                    out = h.handle(req);
                }
                res = out instanceof Res ? (Res) out : new Res(200, out, "application/json");
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = error(500, String.valueOf(e));
        }
        // the seed names its pictures by their path here ("/images/…"): an answer gives them on the base that the client reached
        byte[] bytes = res.body == null ? new byte[0] : res.body instanceof byte[] ? (byte[]) res.body
                : (res.body instanceof String ? (String) res.body
                : GSON.toJson(res.body).replace("\"/images/", "\"" + base + "images/")).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.contentType + "; charset=utf-8");
        ex.sendResponseHeaders(res.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The app's hosts carry a version path ("…/v2"), so a path is looked up as sent, then without
     * its first segment; "a/b/*" routes take the rest.
     */
    private Handler find(Req req) {
        String method = req.method;
        for (String path : new String[]{req.path, req.path.contains("/") ? req.path.substring(req.path.indexOf('/') + 1) : null}) {
            if (path == null) continue;
            Handler h = routes.get(method + " " + path);
            if (h != null) {
                req.path = path;
                return h;
            }
            int slash = path.lastIndexOf('/');
            while (slash > 0) {
                h = routes.get(method + " " + path.substring(0, slash) + "/*");
                if (h != null) {
                    req.path = path;
                    req.tail = path.substring(slash + 1);
                    return h;
                }
                slash = path.lastIndexOf('/', slash - 1);
            }
        }
        return null;
    }

    // ---- answers ----

    /** {status: 200, message: "success", result} — the envelope most of the app's models read. */
    static Map<String, Object> ok(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", "success");
        if (result != null) m.put("result", result);
        return m;
    }

    static Res error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", code);
        m.put("message", message);
        return new Res(code, m, "application/json");
    }

    static Res text(String contentType, String body) {
        return new Res(200, body, contentType);
    }

    /** A request: its path (no leading or trailing slash), query, headers, JSON body and caller. */
    public static final class Req {
        final NovelServer server;
        final State state;
        final String method;
        String path;
        String tail;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange ex;
        private final String rawBody;

        Req(NovelServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.state = server.state;
            this.ex = ex;
            this.method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            p = URLDecoder.decode(p, StandardCharsets.UTF_8);
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            this.path = p;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.put(k, v);
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                rawBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String q(String name) {
            return query.get(name);
        }

        /** The body as sent (a form's parts, for instance). */
        String rawBody() {
            return rawBody;
        }

        String q(String name, String dflt) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? dflt : v;
        }

        int qInt(String name, int dflt) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                return dflt;
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object (empty when there is none). */
        JsonObject body() {
            if (rawBody.isBlank()) return new JsonObject();
            JsonElement e = JsonParser.parseString(rawBody);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** A string field of the body, or null when absent or JSON null. */
        String b(String name) {
            JsonElement e = body().get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /**
         * The signed-in caller: by the access token the app sends ("access-token", "auth-token" or
         * "Authorization: Bearer …"), else by its "uid" header, else by the user that its device
         * ("device-id") last signed in; null for a guest.
         */
        State.User user() {
            for (String h : new String[]{"access-token", "auth-token", "Authorization"}) {
                String v = header(h);
                if (v == null) continue;
                State.User u = state.byToken(v.replaceFirst("^Bearer ", ""));
                if (u != null) return u;
            }
            State.User u = state.users.get(header("uid"));
            if (u != null) return u;
            State.Device d = state.devices.get(header("device-id"));
            return d == null ? null : state.users.get(d.uid);
        }

        /** The https://host:port/ of this server as the client reached it, for URLs in answers. */
        String base() {
            String host = header("Host");
            return "https://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort()) + "/";
        }
    }
}
