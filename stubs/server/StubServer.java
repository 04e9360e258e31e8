/*
 * Stand-in for the app's servers, which can't be had here: the REST server at ProjectConfig.BASE_URL
 * and the version service at ProjectConfig.VERSION_URL. It answers from the data files beside it,
 * read anew on each request. Run: java stubs/server/StubServer.java PORT
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class StubServer {
    private static final Path DATA = Paths.get("stubs/server");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/rest/resources/count", StubServer::resourceCount);
        server.createContext("/appserives/Services.aspx", StubServer::version);
        server.start();
        System.out.println("stub server on 127.0.0.1:" + args[0]);
    }

    /** Data rows "a,b,..." of a file, without blank lines and # comments. */
    private static List<String[]> rows(String file) throws IOException {
        return Files.readAllLines(DATA.resolve(file), StandardCharsets.UTF_8).stream()
                .map(String::trim).filter(line -> !line.isEmpty() && !line.startsWith("#"))
                .map(line -> line.split("\\s*,\\s*")).collect(Collectors.toList());
    }

    /** [{"type":..,"total":..}]: the resources of resources.csv (type,name) counted per type. */
    private static void resourceCount(HttpExchange exchange) throws IOException {
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (String[] row : rows("resources.csv")) {
            totals.merge(row[0], 1, Integer::sum);
        }
        String body = totals.entrySet().stream()
                .map(e -> "{\"type\":\"" + e.getKey() + "\",\"total\":" + e.getValue() + "}")
                .collect(Collectors.joining(",", "[", "]"));
        send(exchange, 200, body);
    }

    /** The newest version of ?appid= in versions.csv (appid,versionCode,versionName,url); 404 for none. */
    private static void version(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String appid = query == null ? "" : query.replaceFirst("^(?:.*&)?appid=([^&]*).*$", "$1");
        String[] newest = null;
        for (String[] row : rows("versions.csv")) {
            if (row[0].equals(appid) && (newest == null || Integer.parseInt(row[1]) > Integer.parseInt(newest[1]))) {
                newest = row;
            }
        }
        if (newest == null) {
            send(exchange, 404, "{}");
        } else {
            send(exchange, 200, "{\"versionCode\":" + newest[1] + ",\"versionName\":\"" + newest[2]
                    + "\",\"url\":\"" + newest[3] + "\"}");
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
