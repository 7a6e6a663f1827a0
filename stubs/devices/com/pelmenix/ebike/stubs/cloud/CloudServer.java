package com.pelmenix.ebike.stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's cloud API (the real backend can't be had): a small HTTP server on
 * 127.0.0.1 and a free port, serving the paths of ApiLogin, ApiUser, ApiCommon, ApiCore, ApiOther,
 * ApiMain and ApiDevice under "/api". Requests may carry their fields as a query, a form, a
 * multipart form or a JSON body; replies are the backend's envelope {"code","message","data"}.
 * The rules and the data kept while it runs are in {@link CloudState}.
 */
public class CloudServer {
    /** The system property that the app's HttpManager reads for the API host. */
    public static final String HOST_PROPERTY = "ebike.api.host";

    private static CloudServer shared;

    private final HttpServer server;
    public final CloudState state = new CloudState();

    public CloudServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** The server the start command and the tests share; it points the app's API host at itself. */
    public static synchronized CloudServer startForApp() {
        if (shared == null) {
            try {
                shared = new CloudServer();
            } catch (IOException e) {
                throw new IllegalStateException("cloud stand-in did not start", e);
            }
        }
        System.setProperty(HOST_PROPERTY, shared.url());
        return shared;
    }

    public static synchronized CloudServer shared() {
        return startForApp();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Scheme, host and port, without the "/api" prefix. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** One request: its path below "/api", its fields and files, and the caller's token. */
    public static class Request {
        public final String method;
        public final String path;
        public final JsonObject fields = new JsonObject();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final String token;

        public Request(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        public String str(String key) {
            JsonElement e = fields.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public boolean has(String key) {
            return !str(key).isEmpty();
        }

        public int integer(String key, int def) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(str(key).trim());
                } catch (NumberFormatException e2) {
                    return def;
                }
            }
        }

        public double dbl(String key, double def) {
            try {
                return Double.parseDouble(str(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JsonElement json(String key) {
            JsonElement e = fields.get(key);
            if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                String s = e.getAsString().trim();
                if (s.startsWith("{") || s.startsWith("[")) {
                    try {
                        return JsonParser.parseString(s);
                    } catch (RuntimeException ignored) {
                        // plain text after all
                    }
                }
            }
            return e;
        }
    }

    /** A reply in the backend's envelope. */
    public static class Reply {
        public final int code;
        public final String message;
        public final JsonElement data;

        public Reply(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }

        public boolean ok() {
            return code == CloudState.OK;
        }

        public String toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", message);
            o.add("data", data);
            return new Gson().toJson(o);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        // a firmware file, as the app downloads it from a listed packageUrl
        if (ex.getRequestURI().getRawPath().startsWith("/api/firmware/")) {
            byte[] file = state.firmwareFiles.get(ex.getRequestURI().getRawPath().substring("/api/firmware/".length()));
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (file != null) os.write(file);
            }
            return;
        }
        Reply reply;
        int status = 200;
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] file = "GET".equals(ex.getRequestMethod()) && path.startsWith("/api/file/") ? state.file(path.substring("/api/file/".length())) : null;
            if (file != null) {
                // a kept file (an upload, a feedback picture) is served as its bytes
                ex.getResponseHeaders().set("Content-Type", java.util.Objects.toString(java.net.URLConnection.guessContentTypeFromName(path), "application/octet-stream"));
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(file);
                }
                return;
            }
            if (!path.startsWith("/api/")) {
                status = 404;
                reply = new Reply(404, "not found: " + path, null);
            } else {
                Request request = parse(ex, path.substring("/api".length()));
                reply = state.call(request);
                if (reply == null) {
                    status = 404;
                    reply = new Reply(404, "not found: " + request.method + " " + request.path, null);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = new Reply(500, String.valueOf(e), null);
        }
        byte[] body = reply.toJson().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Request parse(HttpExchange ex, String path) throws IOException {
        String token = ex.getRequestHeaders().getFirst("accessToken");
        if (token == null) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null) token = auth.replaceFirst("(?i)^bearer\\s+", "");
        }
        Request r = new Request(ex.getRequestMethod().toUpperCase(), path, token == null ? "" : token.trim());
        // the version of the app that asks, which the app sends with each request
        String appVersion = ex.getRequestHeaders().getFirst("appVersion");
        if (appVersion != null) r.fields.addProperty("appVersion", appVersion);
        addQuery(r.fields, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("multipart/")) {
                parseMultipart(r, body, type);
            } else if (type.contains("x-www-form-urlencoded")) {
                addQuery(r.fields, new String(body, StandardCharsets.UTF_8));
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) r.fields.add(e.getKey(), e.getValue());
                } else if (!text.isEmpty()) {
                    addQuery(r.fields, text);
                }
            }
        }
        // an object sent as one field (data, post...) also gives its members as fields
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(r.fields.entrySet())) {
            JsonElement v = r.json(e.getKey());
            if (v != null && v.isJsonObject()) {
                for (Map.Entry<String, JsonElement> m : v.getAsJsonObject().entrySet()) {
                    if (!r.fields.has(m.getKey())) r.fields.add(m.getKey(), m.getValue());
                }
            }
        }
        return r;
    }

    private static void addQuery(JsonObject fields, String query) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            add(fields, k, new JsonPrimitive(v));
        }
    }

    /** A key sent more than once (files[], list fields) becomes an array. */
    private static void add(JsonObject fields, String key, JsonElement value) {
        key = key.endsWith("[]") ? key.substring(0, key.length() - 2) : key;
        JsonElement old = fields.get(key);
        if (old == null) {
            fields.add(key, value);
        } else if (old.isJsonArray()) {
            old.getAsJsonArray().add(value);
        } else {
            JsonArray a = new JsonArray();
            a.add(old);
            a.add(value);
            fields.add(key, a);
        }
    }

    private static void parseMultipart(Request r, byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String[] parts = text.split("--" + java.util.regex.Pattern.quote(boundary));
        for (String part : parts) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                String fileName = file.group(1);
                r.files.put(fileName.isEmpty() ? name.group(1) + r.files.size() : fileName, bytes);
                add(r.fields, name.group(1), new JsonPrimitive(fileName));
            } else {
                add(r.fields, name.group(1), new JsonPrimitive(new String(bytes, StandardCharsets.UTF_8)));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Test helper for the rules: calls a path as the app would, without HTTP. */
    public Reply call(String method, String path, String token, Map<String, ?> fields) {
        Request r = new Request(method, path, token == null ? "" : token);
        if (fields != null) {
            for (Map.Entry<String, ?> e : fields.entrySet()) {
                if (e.getValue() instanceof byte[]) r.files.put(e.getKey(), (byte[]) e.getValue()); // an uploaded file
                else r.fields.add(e.getKey(), new Gson().toJsonTree(e.getValue()));
            }
        }
        Reply reply = state.call(r);
        return reply == null ? new Reply(404, "not found", null) : reply;
    }

    public static List<String> list(String... items) {
        return java.util.Arrays.asList(items);
    }
}
