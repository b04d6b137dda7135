// Stand-in for the app's ad-config host (a server that can't be had): a small HTTP server on localhost that serves the ad-config files in stubs/adconfig/ by name; a run points the app at it through the "adconfig.url" setting.
package adconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * GET /NAME.json answers the file stubs/adconfig/NAME.json, or 404 when there is none.
 */
public final class AdConfigHost {
    public static final String DATA_DIR = "stubs/adconfig";

    private final HttpServer server;

    private AdConfigHost(HttpServer server) {
        this.server = server;
    }

    /** Starts on the loopback address; port 0 takes any free port. */
    public static AdConfigHost start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                String name = exchange.getRequestURI().getPath().substring(1);
                File file = new File(DATA_DIR, name);
                boolean found = name.endsWith(".json") && !name.contains("/") && file.isFile();
                byte[] body = found ? Files.readAllBytes(file.toPath()) : "{}".getBytes();
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(found ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return new AdConfigHost(server);
    }

    /** The base URL to give the app (the "adconfig.url" setting); it ends in '/', as Retrofit wants. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
