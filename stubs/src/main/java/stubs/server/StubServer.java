package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Stands in for the app's own server (ApiUrls.serviceBaseUrl ".../CourseService/", APIProtocol.BASE_URL
 * ".../AppService/") and for the OSS bucket host of the upload helpers. A plain HTTP server on 127.0.0.1
 * (localhost) at a free port; the app is pointed at it by the system property {@code artfire.server} = {@link #baseUrl()}.
 *
 * <ul>
 * <li>{@code /CourseService/<path>} and {@code /AppService/<path>}: the app's endpoints, one registry of
 * path -> {@link Handler} for both (the two generations use the same paths). Every class of this
 * package whose name ends in "Endpoints" and implements {@link Endpoints} is registered at start.
 * {@code /vod/<path>} goes to the same registry: the VOD service that the downloader stand-in asks
 * (MediaEndpoints' "GetPlayInfo").</li>
 * <li>{@code /files/<name>}: files under the classpath folder seed/files/ (seeded pictures).</li>
 * <li>anything else: OSS objects. oss-android-sdk 2.9.5 sends a custom-host endpoint such as localhost
 * cname-style, {@code /<key>} without the bucket; PUT keeps the bytes in the store under the path, GET
 * serves them. (The public URL the SDK hands back, presignPublicObjectURL, drops the port.)</li>
 * </ul>
 *
 * <p>Adding endpoints (one file per area, no shared file to edit): write stubs/server/AreaEndpoints.java
 * implementing {@link Endpoints}; in register(server) call {@code server.on("services/x/y", (req, store) ->
 * Reply.ok(...))} per path, reading req.param(...) and the {@link Store} (all/where/page/byId/add/user);
 * seed its data as stubs/src/main/resources/seed/NAME.json (an array = collection NAME).
 */
public final class StubServer {

    /** One endpoint: answers the parsed request with the reply wrapper (see {@link Reply}). */
    public interface Handler {
        JsonObject handle(Request request, Store store) throws Exception;
    }

    /** One area's endpoints (a class named ...Endpoints in this package, with a no-argument constructor). */
    public interface Endpoints {
        void register(StubServer server);
    }

    private static final String[] SERVICES = {"/CourseService/", "/AppService/", "/vod/"};
    private static final String OSS_PUBLIC = "http://localhost/";

    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;
    private Store store;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // "localhost", not "127.0.0.1": the OSS SDK sends requests to an IP endpoint with a Host header
        // taken from ClientConfiguration.ipWithHeader, which the app never sets (null: the request fails)
        store = new Store("http://localhost:" + http.getAddress().getPort() + "/");
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        for (String name : listResources("stubs/server/")) {
            if (name.endsWith("Endpoints.class") && !name.contains("$")) {
                try {
                    Class<?> type = Class.forName("stubs.server." + name.substring(0, name.length() - 6));
                    if (Endpoints.class.isAssignableFrom(type) && !type.isInterface()) {
                        ((Endpoints) type.getDeclaredConstructor().newInstance()).register(this);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot register " + name, e);
                }
            }
        }
    }

    /** Starts a new stand-in with a fresh store seeded from seed/*.json. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** http://localhost:PORT/ : the value for the system property artfire.server. */
    public String baseUrl() {
        return store.baseUrl;
    }

    public Store store() {
        return store;
    }

    /** Puts a fresh store seeded from seed/*.json in place of the current one, at the same address. */
    public void reseed() throws IOException {
        synchronized (store) {
            store = new Store(store.baseUrl);
        }
    }

    /** Registers the handler for a path as the app writes it after the service prefix, e.g. "services/user/entry". */
    public void on(String path, Handler handler) {
        if (handlers.put(path, handler) != null) {
            throw new IllegalStateException("two handlers for " + path);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            for (String service : SERVICES) {
                if (path.startsWith(service)) {
                    service(ex, URLDecoder.decode(path.substring(service.length()), "UTF-8"));
                    return;
                }
            }
            if (path.startsWith("/files/")) {
                InputStream in = StubServer.class.getClassLoader().getResourceAsStream("seed" + path);
                byte[] data = in == null ? new byte[0] : readAll(in);
                // a resumable download (the media library's) asks for "Range: bytes=FROM-TO" and goes on only on a 206
                String range = ex.getRequestHeaders().getFirst("Range");
                if (in != null && range != null && range.matches("bytes=\\d+-\\d*")) {
                    String[] ends = range.substring(6).split("-", -1);
                    int from = Integer.parseInt(ends[0]);
                    int to = ends[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(ends[1]), data.length - 1);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
                    send(ex, 206, java.util.Arrays.copyOfRange(data, Math.min(from, to + 1), to + 1), "application/octet-stream");
                    return;
                }
                send(ex, in == null ? 404 : 200, data, "application/octet-stream");
                return;
            }
            oss(ex, URLDecoder.decode(path.substring(1), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            ex.close();
        }
    }

    private void service(HttpExchange ex, String path) throws Exception {
        Handler handler = handlers.get(path);
        if (handler == null) {
            System.err.println("stub server: no endpoint for " + ex.getRequestMethod() + " " + path);
            send(ex, 404, Reply.fail("no such endpoint: " + path).toString().getBytes(StandardCharsets.UTF_8),
                    "application/json;charset=utf-8");
            return;
        }
        // the public URL the OSS SDK hands back for an upload drops the port ("http://localhost/key"):
        // where the app sends one on, it is read as the stand-in's, which keeps the object
        String body = local(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        Request request = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders().getFirst("Content-Type"), body.getBytes(StandardCharsets.UTF_8));
        request.params().replaceAll((k, v) -> local(v));
        JsonObject reply;
        synchronized (store) {
            reply = handler.handle(request, store);
        }
        send(ex, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    /** The text with each uploaded object's public URL made the stand-in's, also as org.json writes it ("http:\/\/localhost\/"). */
    private String local(String text) {
        return text.replace(OSS_PUBLIC, store.baseUrl).replace(OSS_PUBLIC.replace("/", "\\/"), store.baseUrl.replace("/", "\\/"));
    }

    /** OSS objects by path ("key", or "bucket/key" path-style). PUT stores, GET/HEAD serve, DELETE removes. */
    private void oss(HttpExchange ex, String key) throws IOException {
        String method = ex.getRequestMethod();
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        if (method.equals("PUT") || method.equals("POST")) {
            byte[] data = readAll(ex.getRequestBody());
            store.objects.put(key, data);
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(data)) + "\"");
            send(ex, 200, new byte[0], null);
            return;
        }
        if (method.equals("DELETE")) {
            store.objects.remove(key);
            send(ex, 204, null, null);
            return;
        }
        byte[] data = store.objects.get(key);
        if (data == null) {
            send(ex, 404, ("<Error><Code>NoSuchKey</Code><Key>" + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8),
                    "application/xml");
        } else {
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(data)) + "\"");
            send(ex, 200, method.equals("HEAD") ? null : data, "application/octet-stream");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Names of the entries directly in a classpath folder (this module's classes dir or jar). */
    static List<String> listResources(String folder) throws IOException {
        List<String> names = new ArrayList<>();
        URL url = StubServer.class.getClassLoader().getResource(folder);
        if (url == null) {
            return names;
        }
        if (url.getProtocol().equals("file")) {
            String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
            if (files != null) {
                java.util.Collections.addAll(names, files);
            }
        } else if (url.getProtocol().equals("jar")) {
            String jar = url.getPath().substring("file:".length(), url.getPath().indexOf('!'));
            try (JarFile file = new JarFile(URLDecoder.decode(jar, "UTF-8"))) {
                for (Enumeration<JarEntry> e = file.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    if (name.startsWith(folder) && name.length() > folder.length()
                            && name.indexOf('/', folder.length()) < 0) {
                        names.add(name.substring(folder.length()));
                    }
                }
            }
        }
        java.util.Collections.sort(names);
        return names;
    }
}
