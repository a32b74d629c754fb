// Stand-in for the app's backend, for tests and the start: an HTTP server on loopback (the JDK's
// HttpServer), state in memory seeded from stubs/server/seed.json, JSON by Gson. The app reaches it
// through the RetrofitUrlManager stand-in once the system property "pt.server" holds url().
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes by URL path (repeated slashes folded), plus the "method" parameter (query or body) where
 * several calls share a path. Files are served at /files/... from the state. Use from a test:
 * {@code System.setProperty("pt.server", StubServer.start(0))}, then {@code StubServer.state()} to
 * read or set what a test needs, {@code StubServer.stop()} at the end.
 */
public class StubServer {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Handler> routes = new HashMap<>();
    private static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private static HttpServer server;
    private static ExecutorService executor;
    private static String url;
    private static volatile State state;

    static {
        LoginServlet.register();
        LaunchApi.register();
        HomeApi.register();
        VipApi.register();
        MsgApi.register();
        LoginApi.register();
        DetailApi.register();
        TradeApi.register();
        ChatApi.register();
        PersonApi.register();
        ShopApi.register();
        DynamicApi.register();
        OrderApi.register();
    }

    /**
     * Answers the calls to a path with that "method" value; a null method takes every call to the
     * path that no method route takes.
     */
    public static void route(String path, String method, Handler handler) {
        if (routes.put(method == null ? path : path + "?method=" + method, handler) != null) {
            throw new IllegalStateException("two handlers for " + path + " " + method);
        }
    }

    /**
     * Starts the server on a loopback port (0 picks a free one) with the seed state and gives its
     * address; when it already runs, gives the running one's address.
     */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return url;
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        url = "http://" + loopback.getHostAddress() + ":" + httpServer.getAddress().getPort();
        state = new State(url);
        calls.clear();
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        httpServer.createContext("/", StubServer::serve);
        httpServer.setExecutor(executor);
        httpServer.start();
        server = httpServer;
        return url;
    }

    public static synchronized String url() {
        return url;
    }

    public static State state() {
        return state;
    }

    /**
     * Puts the state back to the seed (tokens, codes and uploads go too); the server keeps running.
     */
    public static synchronized void reset() {
        state = new State(url);
        calls.clear();
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
        url = null;
        state = null;
    }

    /**
     * The calls answered so far, one line each: HTTP method, route, and the reply's code.
     */
    public static List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    static void note(String line) {
        calls.add(line);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange, state);
            if (request.path.startsWith("/files/")) {
                State.StoredFile file = state.file(request.path);
                if (file == null) {
                    send(exchange, 404, "text/plain", ("no file " + request.path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, file.contentType, file.bytes);
                }
                return;
            }
            String method = request.method();
            String key = method != null && routes.containsKey(request.path + "?method=" + method)
                    ? request.path + "?method=" + method : request.path;
            Handler handler = routes.get(key);
            if (handler == null) {
                String wanted = request.path + (method != null ? "?method=" + method : "");
                note(request.httpMethod + " " + wanted + " -> no route");
                JsonObject reply = Reply.fail(404, "no route: " + wanted);
                send(exchange, 404, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply = handler.handle(request);
            String body = reply instanceof String ? (String) reply : GSON.toJson(reply);
            note(request.httpMethod + " " + key + " -> " + replyCode(reply));
            send(exchange, 200, reply instanceof String ? "text/plain;charset=utf-8" : "application/json;charset=utf-8",
                    body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            note(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> 500 " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static String replyCode(Object reply) {
        if (reply instanceof JsonObject) {
            JsonObject object = (JsonObject) reply;
            for (String name : new String[]{"code", "ec"}) {
                JsonElement value = object.get(name);
                if (value != null) {
                    return name + " " + value.getAsString();
                }
            }
        }
        return "ok";
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
