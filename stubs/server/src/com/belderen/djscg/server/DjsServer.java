/*
 * Stand-in for the app's platform HTTP API (net/IApiService.java: form posts, JSON envelope
 * {"resultCode","resultMsg"}), its H5 pages (/h5/, /h5old/) and the escrow bank's web pages
 * (/bank/). The real platform can't be had; this small server keeps its state in memory, seeded
 * from data/djs-seed.json, and computes every answer from that state and the request.
 * Listens on 127.0.0.1:18080, the app's base_url string resource.
 *
 * Tests: DjsServer.start() (idempotent, in-process), DjsServer.reset() (back to the seed),
 * lastSmsCode(mobile), user(name), balance(name) ... By hand: run main().
 *
 * Adding an endpoint: in the area's register(Registry r) (CoreApi, SignInApi, AccountApi ...; a new
 * area class goes into AREAS), r.api("path/asInIApiService", req -> { State.User u = req.user();
 * ... return Api.ok().with("data", ...); }). Form fields: req.field/require/intField/amount; a
 * missing or wrong token makes req.user() answer 506 (one replaced by a newer login 505); Api.bad("msg") answers code 5. Escrow
 * operations: BankPage.open(...) in the endpoint plus r.bankAction(...) for the bank's part.
 */
package com.belderen.djscg.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class DjsServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18080;

    /** The seeded user (as in data/djs-seed.json). */
    public static final String DEMO_USER = "djsuser";
    public static final String DEMO_MOBILE = "13800138000";
    public static final String DEMO_PASSWORD = "abc12345";

    /** Areas of endpoints; a new area class is added here. */
    private static final Registry.Area[] AREAS = {
            new CoreApi(),
            new ProductApi(),
            new FoundApi(),
            new SignInApi(),
            new AccountApi(),
            new MessageApi(),
            new HoldingsApi(),
            new MoneyApi(),
            new CouponApi(),
            new BankPage(),
            new H5Pages(),
    };

    /** Every request and every accessor below runs under this lock. */
    public static final Object LOCK = new Object();

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String OWNER = "djs-server-owner";
    private static HttpServer server;
    private static Thread owner;
    private static Registry registry;
    private static State state;

    private DjsServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[djs-server] listening on " + baseUrl() + " - seeded user " + DEMO_USER
                + " / " + DEMO_MOBILE + " / " + DEMO_PASSWORD + " (Ctrl-C to stop)");
        Thread.currentThread().join();
    }

    /**
     * Starts the server in this process unless it runs already. A server started by another class
     * loader of this JVM (another Robolectric sandbox) is stopped first, so the port is free.
     */
    public static void start() {
        synchronized (LOCK) {
            if (server != null) return;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (OWNER.equals(t.getName())) {
                    t.interrupt();
                    try {
                        t.join(5000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            Registry r = new Registry();
            for (Registry.Area a : AREAS) a.register(r);
            registry = r;
            state = State.load();
            final HttpServer s;
            try {
                s = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
            } catch (IOException e) {
                throw new IllegalStateException("cannot listen on " + HOST + ":" + PORT
                        + " (another server running?)", e);
            }
            s.createContext("/", DjsServer::exchange);
            s.setExecutor(Executors.newFixedThreadPool(4, task -> {
                Thread t = new Thread(task, "djs-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
            // holds the server; interrupting it (stop(), or a start() from another class loader) stops it
            owner = new Thread(() -> {
                try {
                    Thread.sleep(Long.MAX_VALUE);
                } catch (InterruptedException e) {
                    s.stop(0);
                    synchronized (LOCK) {
                        if (server == s) server = null;
                    }
                }
            }, OWNER);
            owner.setDaemon(true);
            owner.start();
        }
    }

    /** Stops it. */
    public static void stop() {
        Thread t;
        synchronized (LOCK) {
            t = owner;
            owner = null;
        }
        if (t != null) {
            t.interrupt();
            try {
                t.join(5000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Back to the seed state: users, balances, products, SMS codes, tokens, bank orders. */
    public static void reset() {
        synchronized (LOCK) {
            state = State.load();
        }
    }

    static Registry registry() {
        return registry;
    }

    public static String baseUrl() {
        return "http://" + HOST + ":" + PORT + "/";
    }

    // ---- for tests ----

    /** Runs f on the state under the lock, e.g. DjsServer.inState(s -> s.products.size()). */
    public static <T> T inState(Function<State, T> f) {
        synchronized (LOCK) {
            return f.apply(state);
        }
    }

    /** The last SMS code sent to mobile (any purpose), null if none. */
    public static String lastSmsCode(String mobile) {
        synchronized (LOCK) {
            return state.lastSms.get(mobile);
        }
    }

    /** A user by user name or mobile (the live object: read it between requests). */
    public static State.User user(String nameOrMobile) {
        synchronized (LOCK) {
            return state.userByLogin(nameOrMobile);
        }
    }

    public static BigDecimal balance(String nameOrMobile) {
        synchronized (LOCK) {
            State.User u = state.userByLogin(nameOrMobile);
            return u == null ? null : u.balance;
        }
    }

    /** The user's current login token, null when never logged in since the reset. */
    public static String token(String nameOrMobile) {
        synchronized (LOCK) {
            State.User u = state.userByLogin(nameOrMobile);
            return u == null ? null : u.token;
        }
    }

    public static State.Product product(String projectNoOrProductId) {
        synchronized (LOCK) {
            return state.product(projectNoOrProductId);
        }
    }

    /** Makes the Versions endpoint offer version (forced or optional); null = none (default). */
    public static void setNewVersion(String version, boolean force) {
        synchronized (LOCK) {
            state.newVersion = version;
            state.newVersionForce = force;
        }
    }

    /** Bank orders made so far (last one last). */
    public static List<BankPage.Order> bankOrders() {
        synchronized (LOCK) {
            return new java.util.ArrayList<>(state.bankOrders.values());
        }
    }

    // ---- HTTP ----

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            String method = ex.getRequestMethod();

            Registry.Handler api = registry.api(path);
            if (api != null) {
                Object body;
                int status = 200;
                String setCookie;
                synchronized (LOCK) {
                    Req req = new Req(method, path, form, headers, state);
                    setCookie = CoreApi.session(req);
                    try {
                        body = api.handle(req);
                    } catch (Api.ApiError e) {
                        body = Api.fail(e.code, e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        status = 500;
                        body = Api.fail("0", "服务器错误: " + e);
                    }
                }
                String json = GSON.toJson(body);
                log(method + " " + path + " " + form.keySet() + " -> " + resultOf(body));
                if (setCookie != null) ex.getResponseHeaders().add("Set-Cookie", setCookie);
                send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            Registry.PageHandler page = registry.page(path);
            Api.Page p;
            if (page == null) {
                log(method + " " + path + " -> no such endpoint or page");
                p = Api.Page.notFound(path);
            } else {
                synchronized (LOCK) {
                    Req req = new Req(method, path, form, headers, state);
                    try {
                        p = page.handle(req);
                    } catch (Api.ApiError e) {
                        p = Api.Page.html("出错了", "<p>" + Api.esc(e.getMessage()) + "</p>");
                    } catch (Exception e) {
                        e.printStackTrace();
                        p = Api.Page.html("服务器错误", "<p>" + Api.esc(String.valueOf(e)) + "</p>");
                        p.status = 500;
                    }
                }
                log(method + " " + path + " -> " + p.status + (p.location != null ? " " + p.location : ""));
            }
            send(ex, p.status, p.contentType, p.body, p.location);
        } finally {
            ex.close();
        }
    }

    private static String resultOf(Object body) {
        if (body instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) body;
            return m.get("resultCode") + " " + m.get("resultMsg");
        }
        return String.valueOf(body);
    }

    private static void log(String line) {
        System.out.println("[djs-server] " + line);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String location)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (location != null) ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }
}
