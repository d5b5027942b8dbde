/*
 * Stand-in for the app's REST backend (the real servers cannot be reached from here).
 *
 * An in-memory HTTP server on the loopback interface, built on the JDK's com.sun.net.httpserver.
 * It keeps real state in memory (an account registered can log in, a car added is listed ...);
 * it gives no canned answers. The app reaches it through its own `api_url` setting: the string
 * resource `api_url` (read by ContextXmlConfig when `app_settings_auth_name` is empty) holds
 * "http://localhost:<port>", and Retrofit calls go to "<api_url>/api/...". Backend.start(apiUrl)
 * listens on the port that this address names, so the start command and tests call
 * Backend.start(context.getString(ResourceIds.api_url)) (or Backend.startFor(context)) before the
 * app talks to the network.
 *
 * Pluggable: each part of the app adds its endpoints in its own file in this package (e.g.
 * AuthEndpoints.java), a class implementing Backend.Endpoints, and names it once in PARTS below.
 * A part registers routes with get/post/put/delete, path patterns relative to /api/ with {name}
 * segments, e.g. get("users/{id}", req -> ...). State that several parts share (the signed-up
 * accounts, the current user of a token ...) lives in objects got through shared(Class, Supplier).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class Backend {

    /** One part's endpoints; registers its routes on the backend it is given. */
    public interface Endpoints {
        void register(Backend backend);
    }

    /** The parts' endpoint classes: each part adds its own line here. */
    static List<Endpoints> parts() {
        List<Endpoints> parts = new ArrayList<>();
        parts.add(new StatusEndpoints());
        parts.add(new AuthEndpoints());
        parts.add(new HomeEndpoints());
        parts.add(new CarsEndpoints());
        parts.add(new DealersEndpoints());
        parts.add(new ServicesEndpoints());
        parts.add(new InboxEndpoints());
        parts.add(new ShopEndpoints());
        parts.add(new RemoteEndpoints());
        parts.add(new HealthEndpoints());
        return parts;
    }

    /** Handles one request; returns the body (turned into JSON) or a Response. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /**
     * Thrown by a handler to answer with an HTTP error. The body has the app's error shape:
     * {"error": {"code": code, "message": message, ...fields}} (code is an ErrorCode name).
     */
    public static class HttpError extends RuntimeException {
        public final int status;
        public final String code;
        public final Map<String, Object> fields = new LinkedHashMap<>();

        public HttpError(int status, String message) {
            this(status, null, message);
        }

        public HttpError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        /** Adds a field to the error object (e.g. lockType, lockTime). */
        public HttpError with(String name, Object value) {
            fields.put(name, value);
            return this;
        }

        Map<String, Object> body() {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", code != null ? code : String.valueOf(status));
            error.put("message", getMessage());
            error.putAll(fields);
            return Collections.singletonMap("error", error);
        }
    }

    /** A full answer: status, body (JSON unless a String or byte[]) and content type. */
    public static final class Response {
        final int status;
        final Object body;
        final String contentType;

        public Response(int status, Object body) {
            this(status, body, null);
        }

        public Response(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    public static final class Request {
        public final String method;
        /** Path relative to /api/, without the query. */
        public final String path;
        public final Map<String, String> pathParams;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(String method, String path, Map<String, String> pathParams, Map<String, String> query,
                Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.pathParams = pathParams;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            return pathParams.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON (JsonNull when empty). */
        public JsonElement json() {
            String text = bodyText().trim();
            return text.isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(text);
        }

        public <T> T json(Class<T> type) {
            return GSON.fromJson(bodyText(), type);
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String API_PREFIX = "/api/";
    static final String GEOCODING_PREFIX = "/geocoding/";

    private static Backend running;

    private final HttpServer server;
    private final List<Route> routes = Collections.synchronizedList(new ArrayList<>());
    private final Map<Class<?>, Object> shared = new ConcurrentHashMap<>();
    private final Map<Class<?>, Endpoints> installed = new LinkedHashMap<>();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        for (Endpoints part : parts()) {
            installed.put(part.getClass(), part);
            part.register(this);
        }
        server.start();
    }

    /**
     * Starts the backend on the port that the app's api_url names, or returns the one already
     * running there. State starts empty.
     */
    public static synchronized Backend start(String apiUrl) {
        int port = URI.create(apiUrl.trim()).getPort();
        if (running != null && running.port() == port) {
            return running;
        }
        stop();
        try {
            running = new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend cannot listen on " + apiUrl, e);
        }
        return running;
    }

    /** Starts the backend where the app's api_url resource points. */
    public static Backend startFor(android.content.Context context) {
        return start(context.getString(app.resources.ResourceIds.api_url));
    }

    /** Stops the running backend and drops its state. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            ((java.util.concurrent.ExecutorService) running.server.getExecutor()).shutdownNow();
            running = null;
        }
    }

    public static synchronized Backend current() {
        return running;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The part's endpoints object installed on this backend (to read or set its state). */
    public <T extends Endpoints> T part(Class<T> type) {
        return type.cast(installed.get(type));
    }

    /** State shared between parts: one object per class, made on first use. */
    public <T> T shared(Class<T> type, Supplier<T> create) {
        return type.cast(shared.computeIfAbsent(type, k -> create.get()));
    }

    public void get(String pattern, Handler handler) {
        route("GET", pattern, handler);
    }

    public void post(String pattern, Handler handler) {
        route("POST", pattern, handler);
    }

    public void put(String pattern, Handler handler) {
        route("PUT", pattern, handler);
    }

    public void patch(String pattern, Handler handler) {
        route("PATCH", pattern, handler);
    }

    public void delete(String pattern, Handler handler) {
        route("DELETE", pattern, handler);
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // A repeated key (Retrofit's array query values) keeps all its values, comma-joined.
            query.merge(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8),
                    (a, b) -> a + "," + b);
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String fullPath = exchange.getRequestURI().getRawPath();
            // the map service's geocoding (the app's mapbox_api_url) is served here too, at its own path
            if (!fullPath.startsWith(API_PREFIX) && !fullPath.startsWith(GEOCODING_PREFIX)) {
                throw new HttpError(404, "not an api path: " + fullPath);
            }
            String path = fullPath.startsWith(API_PREFIX) ? fullPath.substring(API_PREFIX.length()) : fullPath.substring(1);
            String[] segments = split(path);
            for (int i = 0; i < segments.length; i++) {
                segments[i] = URLDecoder.decode(segments[i], StandardCharsets.UTF_8);
            }
            String method = exchange.getRequestMethod().toUpperCase();
            byte[] body = readAll(exchange.getRequestBody());
            Route found = null;
            Map<String, String> params = null;
            synchronized (routes) {
                for (Route r : routes) {
                    params = r.match(method, segments);
                    if (params != null) {
                        found = r;
                        break;
                    }
                }
            }
            if (found == null) {
                throw new HttpError(404, "no endpoint for " + method + " " + path);
            }
            Request request = new Request(method, String.join("/", segments), params,
                    parseQuery(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(), body);
            Object result;
            synchronized (this) {
                result = found.handler.handle(request);
            }
            response = result instanceof Response ? (Response) result : new Response(200, result);
        } catch (HttpError e) {
            response = new Response(e.status, e.body());
        } catch (Exception e) {
            response = new Response(500, new HttpError(500, String.valueOf(e)).body());
        }
        byte[] out;
        String type = response.contentType;
        if (response.body == null) {
            out = new byte[0];
        } else if (response.body instanceof byte[]) {
            out = (byte[]) response.body;
        } else if (response.body instanceof String && type != null) {
            out = ((String) response.body).getBytes(StandardCharsets.UTF_8);
        } else {
            out = GSON.toJson(response.body).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(response.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }
}
