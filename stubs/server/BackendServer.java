// Stand-in for the app's backend server (main API, upload host and link shortener), written for this project.
// It is not the product's server: plain JDK com.sun.net.httpserver + Gson, state in memory from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

import static server.Store.*;

/**
 * Stand-in for the app's three backends, served by one loopback server under distinct path prefixes:
 * <pre>
 *   /v2/           main API        https://api.appbackend.example/v2/                  -> http://127.0.0.1:8089/v2/
 *   /uploads/      upload host     https://uploads.appbackend.example/                 -> http://127.0.0.1:8089/uploads/
 *   /firebase/v1/  link shortener  https://firebasedynamiclinks.googleapis.com/v1/     -> http://127.0.0.1:8089/firebase/v1/
 * </pre>
 * Point NetworkModule's three base URLs at those (apiUrl(), uploadUrl(), firebaseUrl()). Also served:
 * GET /l/{code} (a short link, redirects to its long link) and GET /uploads/files/{key} (an uploaded picture).
 * <p>
 * Start: {@code main} (port from args[0], else -Dbackend.port, else 8089; prints its address) or, in-process,
 * {@link #start(int)} (0 = any free port), {@link #baseUrl()}, {@link #stop()}. Each start loads a fresh seed.
 * <p>
 * Conventions: bodies {"data": ...} where the app's parsers unwrap "data" (also for metadata, overview, odds and
 * match tips, which lack a parser); errors {"errorCode", "errorMessage"} with ValraRioError codes; 401 without a
 * valid bearer token on calls the app marks "retrofit-header-authorization" (but a profile, GET users/{id},
 * is open to signed-out viewers too: the app sends the token only when it has one); Client-ID / Client-Secret required on
 * signIn and socialSignIn; a list read with nothing on the page answers 404 (the app reads it as empty).
 */
public final class BackendServer {

    /**
     * Hook for the billing stand-in: tells whether the purchase with this Google Play purchaseToken is paid.
     * Defaults to unpaid, so diamond/purchase credits nothing until a billing stand-in or a test sets it.
     */
    public static volatile Predicate<String> purchaseVerifier = purchaseToken -> false;

    public static final int DEFAULT_PORT = 8089;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeSpecialFloatingPointValues().create();
    private static final Object SENT = new Object();
    private static final int OPEN = 0, AUTH = 1, CLIENT = 2;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private record Route(String method, String[] pattern, int access, Function<Req, Object> handler) {
    }

    /** One request: query, form (url-encoded or multipart), JSON body, captured path parts, and viewer. */
    private static final class Req {
        final HttpExchange ex;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>(), fileTypes = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final List<String> params = new ArrayList<>();
        JsonObject json;
        User viewer;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            decode(ex.getRequestURI().getRawQuery(), query);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (type.startsWith("application/x-www-form-urlencoded")) decode(new String(body, StandardCharsets.UTF_8), form);
            else if (type.startsWith("multipart/")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            else if (type.contains("json") && body.length > 0) {
                try {
                    json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw bad(INVALID, "body is not a JSON object");
                }
            }
        }

        static void decode(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** multipart/form-data: text parts go to form, file parts (with a filename) to files. */
        void multipart(byte[] body, String contentType) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) throw bad(INVALID, "multipart without boundary");
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(head, "name"), filename = attr(head, "filename");
                if (name == null) continue;
                if (filename != null) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                    for (String line : head.split("\r\n"))
                        if (line.toLowerCase().startsWith("content-type:")) fileTypes.put(name, line.substring(13).trim());
                } else {
                    form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        static String attr(String head, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        String f(String k) { return form.get(k); }

        String q(String k) { return query.get(k); }

        String p(int i) { return params.get(i); }

        int num(String k, int def) {
            String v = query.get(k);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw bad(INVALID, k + " must be a number");
            }
        }

        int page() { return num("page", 0); }

        int limit(int def) { return num("limit", def); }
    }

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        routes();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts on 127.0.0.1 (port 0 = any free one) with state fresh from seed.json. */
    public static BackendServer start(int port) throws IOException {
        return start(port, readSeed());
    }

    /** Starts with the given seed JSON instead of seed.json. */
    public static BackendServer start(int port, String seedJson) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, new Store(seedJson));
        server.store.base = server.baseUrl();
        http.start();
        return server;
    }

    static String readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/server/seed.json"));
    }

    /** e.g. http://127.0.0.1:8089 (no trailing slash). */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public String apiUrl() { return baseUrl() + "/v2/"; }

    public String uploadUrl() { return baseUrl() + "/uploads/"; }

    public String firebaseUrl() { return baseUrl() + "/firebase/v1/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Ends a seeded match with this score and settles its tips (for tests). */
    public void settleMatch(String matchId, int scoreA, int scoreB) {
        synchronized (store) { store.settleMatch(matchId, scoreA, scoreB); }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", DEFAULT_PORT);
        BackendServer s = start(port);
        System.out.println("Backend stand-in at " + s.baseUrl() + "  (main API " + s.apiUrl() + ", uploads "
                + s.uploadUrl() + ", link shortener " + s.firebaseUrl() + ")");
    }

    // ---- routing ----

    private void add(String method, String path, int access, Function<Req, Object> handler) {
        routes.add(new Route(method, path.split("/"), access, handler));
    }

    private void routes() {
        Store s = store;
        // main API
        add("POST", "v2/signIn", CLIENT, r -> data(s.signIn(r.f("email"), r.f("password"))));
        add("POST", "v2/socialSignIn", CLIENT, r -> data(s.socialSignIn(r.f("provider"), r.f("authorizationCode"), r.f("accessToken"))));
        add("POST", "v2/register", OPEN, r -> s.register(r.f("displayName"), r.f("email"), r.f("password")));
        add("POST", "v2/forgotPassword", OPEN, r -> s.forgotPassword(r.f("email")));
        add("GET", "v2/users/me", AUTH, r -> data(s.userJson(r.viewer, r.viewer, r.num("lastBets", 10))));
        add("GET", "v2/users/me/currency", AUTH, r -> data(s.currency(r.viewer)));
        add("POST", "v2/users/me/dailylogin", AUTH, r -> data(s.dailyLogin(r.viewer, r.f("tz"))));
        add("POST", "v2/users/me/follow/*", AUTH, r -> s.follow(r.viewer, r.p(0), true));
        add("DELETE", "v2/users/me/follow/*", AUTH, r -> s.follow(r.viewer, r.p(0), false));
        add("POST", "v2/users/me/notification/*", AUTH, r -> s.notification(r.viewer, r.p(0), true));
        add("DELETE", "v2/users/me/notification/*", AUTH, r -> s.notification(r.viewer, r.p(0), false));
        add("PUT", "v2/users/me/email", AUTH, r -> s.changeEmail(r.viewer, r.f("email"), r.f("password")));
        add("PUT", "v2/users/me/password", AUTH, r -> s.changePassword(r.viewer, r.f("password"), r.f("newPassword")));
        add("PUT", "v2/users/me/displayName", AUTH, r -> s.changeDisplayName(r.viewer, r.f("displayName")));
        add("POST", "v2/users/me/bet", AUTH, r -> s.placeBet(r.viewer, r.f("offerId"), r.f("placement"), r.f("odd"), r.f("value")));
        add("GET", "v2/users/me/leaderboards", AUTH, r -> s.myLeaderboard(r.viewer, r.q("duration"), r.q("sort")));
        add("GET", "v2/users/*", OPEN, r -> data(s.userJson(s.user(r.p(0), r.viewer), r.viewer, r.num("lastBets", 10))));
        add("GET", "v2/users/*/follow", AUTH, r -> data(page(s.followList(r.p(0), r.viewer, true), r.page(), r.limit(10))));
        add("GET", "v2/users/*/follower", AUTH, r -> data(page(s.followList(r.p(0), r.viewer, false), r.page(), r.limit(10))));
        add("GET", "v2/users/*/prediction", AUTH, r -> data(s.prediction(r.p(0), r.viewer, r.page(), r.limit(30))));
        add("GET", "v2/leaderboards", OPEN, r -> data(page(s.leaderboard(r.viewer, r.q("duration"), r.q("sort"),
                "true".equals(r.q("isOpenPrediction"))), r.page(), r.limit(10))));
        add("GET", "v2/earn", AUTH, r -> data(s.earning(r.viewer)));
        add("POST", "v2/earn/paymentEmail", AUTH, r -> s.paymentEmail(r.viewer, r.f("paymentEmail")));
        add("GET", "v2/earn/details", AUTH, r -> data(obj("details", page(s.earningDetails(r.viewer), r.page(), r.limit(10)))));
        add("GET", "v2/earn/history", AUTH, r -> data(obj("history", page(s.paymentHistory(r.viewer), r.page(), r.limit(14)))));
        add("GET", "v2/matches/*", OPEN, r -> s.betMatches(r.p(0), r.q("tz")));
        add("GET", "v2/matches/*/metadata", OPEN, r -> data(s.metadata(r.p(0))));
        add("GET", "v2/matches/*/overview", OPEN, r -> data(s.overview(r.p(0))));
        add("GET", "v2/matches/*/odds", OPEN, r -> data(s.odds(r.p(0))));
        add("GET", "v2/matches/*/tips", OPEN, r -> data(s.slips(page(s.matchTips(r.p(0)), r.page(), r.limit(10)), r.viewer)));
        add("GET", "v2/tips", OPEN, r -> data(s.topTips(r.viewer)));
        add("GET", "v2/tips/free", OPEN, r -> data(s.slips(page(s.freeOrProTips(true), r.page(), r.limit(10)), r.viewer)));
        add("GET", "v2/tips/pro", OPEN, r -> data(s.slips(page(s.freeOrProTips(false), r.page(), r.limit(10)), r.viewer)));
        add("GET", "v2/unlock/features", OPEN, r -> data(s.features()));
        add("GET", "v2/unlock/tips", AUTH, r -> data(s.unlockedTips(r.viewer, r.page(), r.limit(6))));
        add("POST", "v2/unlock/tips/*", AUTH, r -> s.unlockTip(r.viewer, r.p(0)));
        add("GET", "v2/subscription/all", AUTH, r -> data(page(s.subscriptions(r.viewer), 0, Integer.MAX_VALUE)));
        add("POST", "v2/subscription/*", AUTH, r -> s.subscribe(r.viewer, r.p(0)));
        add("GET", "v2/notices", OPEN, r -> data(page(s.notices(), 0, Integer.MAX_VALUE)));
        add("GET", "v2/android/products", OPEN, r -> s.products());
        add("POST", "v2/diamond/purchase", AUTH, r -> s.purchase(r.viewer, r.f("orderId"), r.f("productId"),
                r.f("purchaseToken"), purchaseVerifier));
        // upload host
        add("POST", "uploads/users/me/profilePicture", AUTH, r -> s.newPicture(r.viewer, r.f("provider"),
                r.f("profilePictureUrl"), r.files.get("profilePicture"), r.fileTypes.get("profilePicture")));
        add("PUT", "uploads/users/me/profilePicture", AUTH, r -> s.usePicture(r.viewer, r.f("provider"), r.f("key")));
        // link shortener
        add("POST", "firebase/v1/shortLinks", OPEN, r -> s.shorten(r.q("key"), r.json));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            Req r = new Req(ex);
            synchronized (store) { body = dispatch(r); }
        } catch (ApiError e) {
            status = e.status;
            // Errors take this shape on every route, the link shortener's too, while Google's REST
            // APIs such as Firebase Dynamic Links answer errors as {"error": {"code", "message",
            // "status"}}, so a client that reads Google's error body finds none of those fields
            // here.
            body = obj("errorCode", e.code, "errorMessage", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = obj("errorCode", 0, "errorMessage", String.valueOf(e));
        }
        try {
            if (body != SENT) send(ex, status, "application/json; charset=utf-8", GSON.toJson(body == null ? obj() : body).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private Object dispatch(Req r) {
        String method = r.ex.getRequestMethod(), path = r.ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        try {
            if (method.equals("GET") && path.startsWith("l/")) { // a short link handed out by shortLinks
                String link = store.shortLinks.get(path.substring(2));
                if (link == null) throw notFound("short link");
                r.ex.getResponseHeaders().set("Location", link);
                send(r.ex, 302, "text/plain; charset=utf-8", link.getBytes(StandardCharsets.UTF_8));
                return SENT;
            }
            if (method.equals("GET") && path.startsWith("uploads/files/")) { // an uploaded picture
                Store.Picture p = store.pictures.get(path.substring(14));
                if (p == null || p.bytes == null) throw notFound("file");
                send(r.ex, 200, p.contentType, p.bytes);
                return SENT;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String[] segs = path.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!matches(route.pattern, segs, r.params)) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            authorize(route.access, r);
            return route.handler.apply(r);
        }
        throw new ApiError(pathKnown ? 405 : 404, INVALID, (pathKnown ? "method not allowed: " : "no such endpoint: ") + method + " /" + path);
    }

    private static boolean matches(String[] pattern, String[] segs, List<String> params) {
        if (pattern.length != segs.length) return false;
        params.clear();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("*")) params.add(segs[i]);
            else if (!pattern[i].equals(segs[i])) return false;
        }
        return true;
    }

    /** Finds the viewer from the bearer token (required for AUTH) and checks client credentials (CLIENT). */
    private void authorize(int access, Req r) {
        String auth = r.ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            r.viewer = store.users.get(store.tokens.get(auth.substring(7).trim()));
            if (r.viewer == null && access == AUTH) throw new ApiError(401, INVALID_TOKEN, "invalid access token");
        }
        if (access == AUTH && r.viewer == null) throw new ApiError(401, AUTH_REQUIRED, "authentication required");
        if (access == CLIENT && (!store.seed.clientId.equals(r.ex.getRequestHeaders().getFirst("Client-ID"))
                || !store.seed.clientSecret.equals(r.ex.getRequestHeaders().getFirst("Client-Secret"))))
            throw new ApiError(401, CLIENT_CREDENTIAL, "invalid client credentials");
    }
}
