// Stands in for the site-request server that the app's DevSiteApi names
// (POST /devconsole/sites?name=...&url=..., answers the JSON integer 1 or 0).
// Start: java stubs/server/SiteRequestServer.java [port (default 2080, 0 = any)] [file (default site-requests.txt)]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SiteRequestServer {
    static Path file;
    static final Set<String> urls = new HashSet<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 2080;
        file = Path.of(args.length > 1 ? args[1] : "site-requests.txt").toAbsolutePath();
        if (Files.exists(file)) {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                int tab = line.indexOf('\t');
                if (tab >= 0) {
                    urls.add(line.substring(tab + 1));
                }
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SiteRequestServer::handle);
        server.start();
        System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort()
                + "/ storing requests in " + file);
        System.out.flush();
    }

    static void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/devconsole/sites")) {
            send(ex, 404, "");
        } else if (!ex.getRequestMethod().equals("POST")) {
            send(ex, 405, "");
        } else {
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            send(ex, 200, store(query.get("name"), query.get("url")) ? "1" : "0");
        }
    }

    static synchronized boolean store(String name, String url) throws IOException {
        if (name == null || url == null || name.isBlank() || url.isBlank()) {
            return false;
        }
        name = name.replaceAll("[\t\r\n]", " ");
        url = url.replaceAll("[\t\r\n]", " ");
        if (!urls.add(url)) {
            return false;
        }
        Files.writeString(file, name + "\t" + url + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return true;
    }

    static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (status == 200) {
            ex.getResponseHeaders().set("Content-Type", "application/json");
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
