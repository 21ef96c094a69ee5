// Stand-in for the app's content API server: a small working replacement that
// serves a blog data file (/contentapi/blog.json) and its images over loopback.
package contentapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.*;

public class ContentServer {
    private static final byte[] NOT_FOUND = "Not found".getBytes(StandardCharsets.UTF_8);
    private final HttpServer server;
    private final String accessKey;
    private final JsonObject blog;

    public ContentServer(int port, String accessKey) {
        this.accessKey = accessKey;
        try (InputStream in = ContentServer.class.getResourceAsStream("/contentapi/blog.json")) {
            if (in == null) throw new IllegalStateException("/contentapi/blog.json not on class path");
            blog = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
    }

    public void start() { server.start(); }
    public void stop() { server.stop(0); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                String name = path.substring("/images/".length());
                InputStream in = name.isEmpty() || name.contains("/") || name.contains("..") ? null
                        : ContentServer.class.getResourceAsStream("/contentapi/images/" + name);
                if (in == null) send(ex, 404, "text/plain; charset=utf-8", NOT_FOUND);
                else try (in) { send(ex, 200, "image/png", in.readAllBytes()); }
                return;
            }
            if (!path.matches("/(posts|pages|categories)")) { send(ex, 404, "text/plain; charset=utf-8", NOT_FOUND); return; }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonObject out = new JsonObject();
            if (!Objects.equals(accessKey, q.get("access_key"))) {
                out.addProperty("status", 401);
                out.addProperty("messages", "Invalid access key");
            } else {
                out.addProperty("status", 200);
                out.addProperty("messages", "success");
                out.add("list", path.equals("/categories") ? categories()
                        : entries(path.equals("/posts") ? "posts" : "pages", q, host(ex)));
            }
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonArray entries(String kind, Map<String, String> q, String host) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : blog.getAsJsonArray(kind)) items.add(e.getAsJsonObject());
        items.sort(Comparator.comparing((JsonObject o) ->
                OffsetDateTime.parse(o.get("published").getAsString()).toInstant()).reversed());
        String category = q.get("category"), keyword = lower(q.get("keyword"));
        int page = Math.max(1, number(q.get("page"), 1)), count = Math.max(0, number(q.get("count"), 10));
        JsonArray list = new JsonArray();
        long skip = (long) (page - 1) * count;
        for (JsonObject o : items) {
            if (category != null && !category.isEmpty() && !hasCategory(o, category)) continue;
            if (keyword != null && !keyword.isEmpty() && !lower(o.get("title").getAsString()).contains(keyword)
                    && !lower(o.get("content").getAsString()).contains(keyword)) continue;
            if (skip-- > 0) continue;
            if (list.size() >= count) break;
            list.add(render(o, kind.equals("posts") ? "post" : "page", host));
        }
        return list;
    }

    private static JsonObject render(JsonObject o, String type, String host) {
        JsonObject r = new JsonObject();
        for (String f : new String[] {"id", "published", "updated", "title", "content", "link"}) r.add(f, o.get(f));
        String image = o.has("image") ? o.get("image").getAsString() : "";
        r.addProperty("image", image.isEmpty() ? "" : "http://" + host + "/images/" + image);
        r.add("category", o.has("category") ? o.get("category") : new JsonArray());
        r.add("author", o.get("author"));
        r.addProperty("type", type);
        return r;
    }

    private JsonArray categories() {
        TreeSet<String> names = new TreeSet<>();
        for (JsonElement p : blog.getAsJsonArray("posts"))
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("category")) names.add(c.getAsString());
        JsonArray list = new JsonArray();
        names.forEach(list::add);
        return list;
    }

    private static boolean hasCategory(JsonObject o, String category) {
        if (!o.has("category")) return false;
        for (JsonElement c : o.getAsJsonArray("category"))
            if (c.getAsString().equalsIgnoreCase(category)) return true;
        return false;
    }

    private String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h != null ? h : "127.0.0.1:" + server.getAddress().getPort();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int number(String s, int def) {
        try { return s == null ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    private static String lower(String s) { return s == null ? null : s.toLowerCase(Locale.ROOT); }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
