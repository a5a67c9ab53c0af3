// Stand-in for the Cloudflare Images server (its API can't be reached here): lists and serves a folder of images.
package cloudflare;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the Cloudflare Images server, for runs and tests on this machine (the real one
 * can't be reached here). On 127.0.0.1 it lists the image files of one folder in the shape of the
 * "list images v2" API (GET {@value #LIST_PATH}?per_page=N&amp;continuation_token=T) and serves each
 * image's variants (GET /delivery/{id}/{variant}: the file's bytes, whatever the variant).
 * An image's id is its file name; its filename is the part of the file name before the first dot,
 * so "header.1.png" and "header.2.png" are both uploads named "header"; its meta category is
 * the folder's name. The continuation token is the index of the next image.
 */
public final class ImagesServer {
    public static final String LIST_PATH = "/client/v4/accounts/local/images/v2";
    static final String[] VARIANTS = {"thumb", "lower", "medium", "high", "highest", "public"};

    private final File folder;
    private final HttpServer server;

    public ImagesServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(LIST_PATH, this::list);
        server.createContext("/delivery/", this::deliver);
        server.start();
    }

    /** The list endpoint's URL, for the app's cloudflare.images.url setting. */
    public String listUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + LIST_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private File[] images() {
        File[] files = folder.listFiles(f -> f.isFile() && f.getName().matches("(?i).*\\.(png|jpe?g|webp)"));
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    /**
     * No Authorization header is read: any request is answered, unlike the Cloudflare API, which
     * needs an API token.
     */
    private void list(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "1000"));
        int from = Integer.parseInt(query.getOrDefault("continuation_token", "0"));
        File[] images = images();
        int to = Math.min(images.length, from + perPage);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/delivery/";
        // uploaded is the file's last-modified time in UTC, where Cloudflare gives the time of
        // upload.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder json = new StringBuilder("{\"result\":{\"images\":[");
        for (int i = from; i < to; i++) {
            File image = images[i];
            String name = image.getName();
            if (i > from) json.append(',');
            json.append("{\"id\":").append(quote(name))
                .append(",\"filename\":").append(quote(name.substring(0, name.indexOf('.'))))
                .append(",\"meta\":{\"category\":").append(quote(folder.getName())).append('}')
                .append(",\"uploaded\":").append(quote(iso.format(new Date(image.lastModified()))))
                .append(",\"requireSignedURLs\":false,\"variants\":[");
            for (int v = 0; v < VARIANTS.length; v++) {
                if (v > 0) json.append(',');
                json.append(quote(base + name + "/" + VARIANTS[v]));
            }
            json.append("]}");
        }
        json.append("],\"continuation_token\":").append(to < images.length ? quote(String.valueOf(to)) : "null")
            .append("},\"success\":true,\"errors\":[],\"messages\":[]}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void deliver(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        File image = parts.length == 4 ? new File(folder, parts[2]) : null;
        if (image == null || !image.isFile() || !Arrays.asList(VARIANTS).contains(parts[3])) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Serves a folder until stopped: ImagesServer [folder] [port]. */
    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/cloudflare/unicorn");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8787;
        System.out.println("Image server stand-in at " + new ImagesServer(folder, port).listUrl());
    }
}
