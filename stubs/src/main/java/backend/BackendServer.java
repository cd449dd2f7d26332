/*
 * Stand-in for the game hall's backend (the server that keeps accounts, stores, machines, orders
 * and gifts and commands the arcade machines), which can't be had. It serves the paths the app's
 * request classes call, on loopback only, from state kept in memory and seeded from
 * backend/seed.json on the class path. It is not the real server: machines are records, SMS and
 * voice codes are printed to stdout, and orders stay unpaid until markPaid (a test standing in
 * for the payment provider's notification) books them.
 *
 * Base URLs to set in ServerConfig: apiBeanUrl = baseUrl() + "/apiBean/", smsUrl = baseUrl() +
 * "/sms/", htmlUrl = baseUrl() + "/html/", SSO_URL = baseUrl() + "/sso"; the Qiniu upload host is
 * 127.0.0.1:port (form upload, POST multipart to "/").
 *
 * Alone: java -cp stubs/target/classes backend.BackendServer 8080
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    static final String TOKEN_HEADER = "X-SessionToken-With";

    private final HttpServer server;
    private final State state;
    private final Api api;

    private BackendServer(int port) throws IOException {
        state = State.fromClassPath();
        api = new Api(state);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new RequestHandler(this));
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a stand-in with fresh seeded state on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The state, for tests to read and change (balances, orders, codes sent, logs). */
    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String base = backend.baseUrl();
        System.out.println("backend stand-in on " + base);
        System.out.println("  apiBeanUrl " + base + "/apiBean/   smsUrl " + base + "/sms/   htmlUrl " + base
                + "/html/   SSO_URL " + base + "/sso");
        for (Map<String, Object> u : backend.state.users) {
            System.out.println("  user " + Data.s(u, "user_id") + " phone " + Data.s(u, "phone") + " password "
                    + Data.s(u, "password"));
        }
        System.out.println("  phone without an account: " + backend.state.signupPhone);
    }

    void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equals(method) && type != null && type.startsWith("multipart/form-data")) {
            upload(exchange, type, body);
        } else if ("POST".equals(method)) {
            String route = path.startsWith("/") ? path.substring(1) : path;
            for (String prefix : new String[] {"apiBean/", "sms/", "sso/"}) {
                if (route.startsWith(prefix)) {
                    route = route.substring(prefix.length());
                }
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            Map<String, Object> reply = api.handle(route, exchange.getRequestHeaders().getFirst(TOKEN_HEADER),
                    new String(body, "UTF-8"), "http://" + (host != null ? host : "127.0.0.1:" + port()));
            send(exchange, 200, "application/json; charset=UTF-8", Json.write(reply).getBytes("UTF-8"));
        } else if (path.startsWith("/download/")) {
            send(exchange, 200, "application/vnd.android.package-archive",
                    ("game hall update " + Data.s(state.appUpdate, "version_name")).getBytes("UTF-8"));
        } else {
            send(exchange, 200, "text/html; charset=UTF-8", Pages.page(path).getBytes("UTF-8"));
        }
    }

    /** Qiniu form upload: fields token, key and file; answers {key, hash} as an upload host does. */
    private void upload(HttpExchange exchange, String type, byte[] body) throws IOException {
        Map<String, byte[]> parts = Multipart.parse(type, body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), "UTF-8") : "";
        byte[] file = parts.get("file");
        String reply;
        int status;
        synchronized (state) {
            if (!state.uploadTokens.contains(token)) {
                status = 401;
                reply = Json.write(Data.rec("error", "bad token"));
            } else if (file == null) {
                status = 400;
                reply = Json.write(Data.rec("error", "file is missing"));
            } else {
                String hash = etag(file);
                String key = parts.containsKey("key") ? new String(parts.get("key"), "UTF-8") : hash;
                state.uploadedKeys.add(key);
                status = 200;
                reply = Json.write(Data.rec("key", key, "hash", hash));
            }
        }
        exchange.getResponseHeaders().set("X-Reqid", state.digits(16));
        send(exchange, status, "application/json", reply.getBytes("UTF-8"));
    }

    private static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tagged = new byte[21];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, 20);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Hands each request to the server and answers 500 if it throws. */
    static class RequestHandler implements HttpHandler {
        private final BackendServer backend;

        RequestHandler(BackendServer backend) {
            this.backend = backend;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                backend.serve(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
            } finally {
                exchange.close();
            }
        }
    }
}
