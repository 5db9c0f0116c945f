// Stand-in for the VPN backend (a server that can't be had here): answers GET /countries?carrier=<id> with the
// carrier's countries from carriers.txt as {"countries":[{"country":"US"},...]}, 404 for an unknown carrier.
// Run: java stubs/backend/Backend.java <port> [carriers file]   (listens on 127.0.0.1 only)
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Backend {

    /** Starts the server on the loopback address; port 0 takes a free one (see getAddress()). */
    public static HttpServer start(int port, String carriersFile) throws IOException {
        final Map<String, String[]> carriers = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Paths.get(carriersFile), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("=", 2);
            carriers.put(parts[0].trim(), parts[1].trim().split("\\s*,\\s*"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/countries", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String[] countries = carriers.get(queryValue(exchange.getRequestURI().getRawQuery(), "carrier"));
                if (countries == null) {
                    send(exchange, 404, "{\"error\":\"unknown carrier\"}");
                    return;
                }
                StringBuilder json = new StringBuilder("{\"countries\":[");
                for (int i = 0; i < countries.length; i++) {
                    json.append(i == 0 ? "" : ",").append("{\"country\":\"").append(countries[i]).append("\"}");
                }
                send(exchange, 200, json.append("]}").toString());
            }
        });
        server.start();
        return server;
    }

    private static String queryValue(String query, String name) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts[0].equals(name) && parts.length == 2) {
                    return URLDecoder.decode(parts[1], "UTF-8");
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port, args.length > 1 ? args[1] : "stubs/backend/carriers.txt");
        System.out.println("VPN backend stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
