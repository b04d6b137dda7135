// Stand-in for the IP-geolocation service the location screen asks (a server that can't be had): a small HTTP server on localhost; GET /json answers the location of the address the request comes from, from stubs/geo/locations.json. A run points the app at it through the "geo.url" setting.
package geo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class GeoServer {
    public static final String DATA_FILE = "stubs/geo/locations.json";

    private final HttpServer server;

    private GeoServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on the loopback address; port 0 takes any free port. */
    public static GeoServer start(int port) throws IOException {
        JsonObject locations;
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            locations = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/json", exchange -> {
            try {
                String address = exchange.getRemoteAddress().getAddress().getHostAddress();
                JsonObject answer;
                if (locations.has(address)) {
                    answer = locations.getAsJsonObject(address).deepCopy();
                    answer.addProperty("status", "success");
                } else {
                    answer = new JsonObject();
                    answer.addProperty("status", "fail");
                    answer.addProperty("message", "unknown address");
                }
                answer.addProperty("query", address);
                byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return new GeoServer(server);
    }

    /** The base URL to give the app (the "geo.url" setting); it ends in '/', as Retrofit wants. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
