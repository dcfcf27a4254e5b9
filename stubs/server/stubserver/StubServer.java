// Replacement of the app's web API for runs and tests: a loopback HTTP server (JDK com.sun.net.httpserver) with the one
// endpoint /api/index.php dispatching on the parameter cmd, plus the uploaded images under /uploads/.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {
    /** The state behind the API; tests set up and check members, photos, interests and the rest here (lock on it while the app runs). */
    public final Store store = new Store();
    private final Map<String, Function<Req, Object>> commands = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    /** One request's parameters (query, urlencoded body and multipart text parts merged) and uploaded files. */
    public static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        /** The trimmed value; missing, "null" and "Not Specified" all read as "". */
        public String get(String key) {
            String v = params.get(key);
            if (v == null) return "";
            v = v.trim();
            return v.equals("null") || v.equalsIgnoreCase(Json.NS) ? "" : v;
        }

        public byte[] file() {
            byte[] f = files.get("file");
            return f != null ? f : files.isEmpty() ? null : files.values().iterator().next();
        }
    }

    private StubServer() {
        new AccountApi(this);
        new MatchApi(this);
        new InboxApi(this);
        new PhotoApi(this);
    }

    void on(String cmd, Function<Req, Object> handler) {
        commands.put(cmd.toUpperCase(), handler);
    }

    /** Starts on 127.0.0.1 at the port (0 = any free one). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newFixedThreadPool(6, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/api/index.php", s::api);
        s.http.createContext("/uploads/", s::upload);
        s.http.start();
        s.store.baseUrl = "http://127.0.0.1:" + s.port() + "/";
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/api/index.php?";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.apiUrl());
        Thread.currentThread().join();
    }

    private void api(HttpExchange ex) throws IOException {
        Object out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = parse(ex);
            Function<Req, Object> h = commands.get(r.get("cmd").toUpperCase());
            synchronized (store) {
                out = h == null ? Json.env("F", "Unknown command " + r.get("cmd"), null) : h.apply(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = Json.env("F", "Server error: " + e, null);
        }
        if (out instanceof String) type = "text/html; charset=utf-8";
        else out = Json.write(out);
        send(ex, 200, type, ((String) out).getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/uploads/".length());
        byte[] b;
        synchronized (store) {
            try {
                b = store.uploads.get(Integer.parseInt(name.replaceAll("\\..*", "")));
            } catch (NumberFormatException e) {
                b = null;
            }
        }
        if (b == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            boolean jpeg = b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
            send(ex, 200, jpeg ? "image/jpeg" : "image/png", b);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) multipart(body, ct, r);
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r);
        return r;
    }

    private static void form(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                r.params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                r.params.put(k, v);
            }
        }
    }

    private static void multipart(byte[] body, String ct, Req r) {
        String boundary = ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // CRLF before the boundary
            byte[] content = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = head.replaceAll("(?is).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.toLowerCase().contains("filename=")) r.files.put(name, content);
            else r.params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
