package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server: answers the paths of APiService that the app calls, in the
 * HttpResult form, computed from the request and the data files in stubs/data (one file an area).
 * With a state folder (the start command), changed areas are saved there and read back next time.
 */
public class ApiServer {

    public interface Route {
        Object handle(Req req) throws Exception;
    }

    public static class Req {
        public JsonObject body = new JsonObject();
        public Map<String, String> query = new HashMap<>();
        public String baseUrl;

        public String str(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) return e.getAsString();
            return query.get(key);
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final File dataDir;
    private final File stateDir;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    private final Set<String> broken = new HashSet<>();

    private ApiServer(int port, File dataDir, File stateDir) throws IOException {
        this.dataDir = dataDir;
        this.stateDir = stateDir;
        load(stateDir);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        StoreRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        ServiceRoutes.register(this);
        EvaluationRoutes.register(this);
        SchoolRoutes.register(this);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port with the data files of dataDir; changed areas are kept in stateDir, if given. */
    public static ApiServer start(int port, File dataDir, File stateDir) throws IOException {
        return new ApiServer(port, dataDir, stateDir);
    }

    private synchronized void load(File state) throws IOException {
        data.clear();
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no data folder " + dataDir);
        for (File f : files) {
            File saved = state == null ? null : new File(state, f.getName());
            File from = saved != null && saved.exists() ? saved : f;
            String text = new String(Files.readAllBytes(from.toPath()), StandardCharsets.UTF_8);
            data.put(f.getName().replace(".json", ""), new JsonParser().parse(text).getAsJsonObject());
        }
    }

    /** Reloads every area from its seed file and mends every broken path. */
    public synchronized void reset() throws IOException {
        broken.clear();
        load(null);
    }

    /** Tests: the path answers HTTP 500 until reset(). */
    public synchronized void breakPath(String path) {
        broken.add(path);
    }

    public synchronized JsonObject data(String area) {
        return data.get(area);
    }

    public synchronized void save(String area) throws IOException {
        if (stateDir == null) return;
        stateDir.mkdirs();
        try (Writer w = Files.newBufferedWriter(new File(stateDir, area + ".json").toPath(), StandardCharsets.UTF_8)) {
            new com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(data.get(area), w);
        }
    }

    public void post(String path, Route r) {
        routes.put("POST " + path, r);
    }

    public void get(String path, Route r) {
        routes.put("GET " + path, r);
    }

    public static JsonObject ok(Object value) {
        JsonObject o = message("");
        o.add("Data", value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    public static JsonObject message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", 1);
        o.addProperty("Message", message);
        return o;
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", 0);
        o.addProperty("Message", message);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        int status = 200;
        byte[] out;
        try {
            Route route;
            synchronized (this) {
                route = broken.contains(path) ? null : routes.get(ex.getRequestMethod() + " " + path);
            }
            if (route == null) throw new IllegalStateException(broken.contains(path) ? "broken" : "no route");
            Req req = new Req();
            req.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    String[] kv = pair.split("=", 2);
                    req.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            String body = new String(readAll(ex), StandardCharsets.UTF_8);
            if (body.trim().startsWith("{")) req.body = new JsonParser().parse(body).getAsJsonObject();
            Object answer;
            synchronized (this) {
                answer = route.handle(req);
            }
            out = (answer instanceof byte[]) ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = "no route".equals(e.getMessage()) ? 404 : 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("api: " + ex.getRequestMethod() + " /" + path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }
}
