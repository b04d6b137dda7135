// Stand-in for the VPN SDK's partner backend (a server that can't be had): a small HTTP server on localhost that answers the SDK's partner-API calls from its input and the data file stubs/partner/backend.json.
package partner;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Calls: POST /user/login (form: carrier_id, auth_method, device_id) issues an access token when the
 * carrier is in the data file and accepts the auth method; GET /user/provide (access_token,
 * country), /user/countries, /user/config and /user/remote_config (access_token) answer only for a token it
 * issued. Answers are JSON with a "result" code: "OK", or the reason with a 4xx status. GET
 * /storage/project/{carrier}/files/{key}/{version} serves a version of a carrier's file ("bpl", "cnl").
 */
public final class PartnerBackend {
    public static final String DATA_FILE = "stubs/partner/backend.json";

    private final HttpServer server;
    private final JsonObject data;
    /** Issued token to the login it answered (carrier_id, device_id). */
    private final Map<String, Map<String, String>> sessions = new ConcurrentHashMap<>();

    private PartnerBackend(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts on the loopback address; port 0 takes any free port. */
    public static PartnerBackend start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(new File(DATA_FILE).toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final PartnerBackend backend = new PartnerBackend(server, data);
        server.createContext("/", exchange -> {
            try {
                backend.answer(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return backend;
    }

    /** The base URL to give the SDK (the app's "baseUrl" setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        if (path.startsWith("/storage/project/")) {
            file(exchange, path.substring("/storage/project/".length()).split("/"));
            return;
        }
        if (path.equals("/user/login")) {
            login(exchange, params);
            return;
        }
        Map<String, String> session = params.get("access_token") == null ? null : sessions.get(params.get("access_token"));
        if (session == null) {
            send(exchange, 401, result("NOT_AUTHORIZED"));
            return;
        }
        switch (path) {
            case "/user/provide":
                provide(exchange, params, session);
                return;
            case "/user/countries":
                countries(exchange);
                return;
            case "/user/config":
                JsonObject config = result("OK");
                config.add("config", carrier(session.get("carrier_id")).get("config"));
                send(exchange, 200, config);
                return;
            case "/user/remote_config":
                JsonObject remote = carrier(session.get("carrier_id")).getAsJsonObject("remote_config");
                if (remote == null) {
                    send(exchange, 404, result("NOT_FOUND"));
                    return;
                }
                JsonObject answer = result("OK");
                for (Map.Entry<String, JsonElement> entry : remote.entrySet()) {
                    answer.add(entry.getKey(), entry.getValue());
                }
                send(exchange, 200, answer);
                return;
            default:
                send(exchange, 404, result("NOT_FOUND"));
        }
    }

    /** parts: carrier, "files", key, version; the file's lines, one entry each. */
    private void file(HttpExchange exchange, String[] parts) throws IOException {
        JsonObject carrier = parts.length == 4 && "files".equals(parts[1]) ? carrier(parts[0]) : null;
        JsonObject files = carrier == null ? null : carrier.getAsJsonObject("files");
        JsonObject versions = files == null ? null : files.getAsJsonObject(parts[2]);
        if (versions == null || !versions.has(parts[3])) {
            send(exchange, 404, result("NOT_FOUND"));
            return;
        }
        StringBuilder text = new StringBuilder();
        for (JsonElement line : versions.getAsJsonArray(parts[3])) {
            text.append(line.getAsString()).append('\n');
        }
        byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void login(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonObject carrier = carrier(params.get("carrier_id"));
        String method = params.get("auth_method");
        String deviceId = params.get("device_id");
        if (carrier == null || method == null || !carrier.getAsJsonArray("auth_methods").contains(new Gson().toJsonTree(method))) {
            send(exchange, 401, result("NOT_AUTHORIZED"));
            return;
        }
        if (deviceId == null || deviceId.isEmpty()) {
            send(exchange, 400, result("INVALID"));
            return;
        }
        String token = UUID.randomUUID().toString();
        Map<String, String> session = new HashMap<>();
        session.put("carrier_id", params.get("carrier_id"));
        session.put("device_id", deviceId);
        sessions.put(token, session);
        JsonObject answer = result("OK");
        answer.addProperty("access_token", token);
        send(exchange, 200, answer);
    }

    /** The country's servers; the user name is the device the token was issued to, the password is derived from the token and the country. */
    private void provide(HttpExchange exchange, Map<String, String> params, Map<String, String> session) throws IOException {
        String country = params.get("country");
        JsonObject countries = data.getAsJsonObject("countries");
        if (country == null || !countries.has(country)) {
            send(exchange, 400, result("INVALID_COUNTRY"));
            return;
        }
        JsonObject answer = result("OK");
        answer.addProperty("country", country);
        answer.addProperty("username", session.get("device_id"));
        answer.addProperty("password", digest(params.get("access_token") + ":" + country));
        answer.add("servers", countries.get(country));
        send(exchange, 200, answer);
    }

    private void countries(HttpExchange exchange) throws IOException {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("countries").entrySet()) {
            JsonObject country = new JsonObject();
            country.addProperty("country", entry.getKey());
            country.addProperty("servers", entry.getValue().getAsJsonArray().size());
            list.add(country);
        }
        JsonObject answer = result("OK");
        answer.add("countries", list);
        send(exchange, 200, answer);
    }

    private JsonObject carrier(String carrierId) {
        JsonObject carriers = data.getAsJsonObject("carriers");
        return carrierId != null && carriers.has(carrierId) ? carriers.getAsJsonObject(carrierId) : null;
    }

    private static JsonObject result(String code) {
        JsonObject json = new JsonObject();
        json.addProperty("result", code);
        return json;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (int index = 0; index < 8; index++) {
                hex.append(String.format("%02x", hash[index]));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
