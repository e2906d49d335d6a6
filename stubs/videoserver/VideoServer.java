/*
 * Stand-in for the app's video and sticker server. The maker's server cannot be had here, so this
 * small plain-JDK server does on this machine what the app asks of it:
 *   GET /vidoes_list  answers {"urls": [...]}, an absolute URL of this server for each video file
 *                     in the folder (sub-folders included), sorted by relative path;
 *   GET /<path>       serves the file at that path under the folder (404 when absent; never a
 *                     file outside the folder).
 * It listens on 127.0.0.1 only. Run: java videoserver.VideoServer <folder> [port] (port 0 or none
 * picks a free port); tests can use start(folder, port), port(), baseUrl() and stop().
 */
package videoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public final class VideoServer {

    /** The path the app's ShortVideoApi asks for (spelt as the app spells it). */
    public static final String LIST_PATH = "/vidoes_list";

    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".m4v", ".webm", ".mkv", ".3gp", ".mov"};

    private final Path root;
    private final HttpServer server;
    private final ExecutorService executor;

    private VideoServer(Path root, HttpServer server, ExecutorService executor) {
        this.root = root;
        this.server = server;
        this.executor = executor;
    }

    /** Starts serving {@code folder} on 127.0.0.1:{@code port}; port 0 takes any free port. */
    public static VideoServer start(File folder, int port) throws IOException {
        if (!folder.isDirectory()) {
            throw new IOException("Not a folder: " + folder);
        }
        Path root = folder.toPath().toRealPath();
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "video-server");
            t.setDaemon(true);
            return t;
        });
        VideoServer videoServer = new VideoServer(root, server, executor);
        server.createContext("/", videoServer::handle);
        server.setExecutor(executor);
        server.start();
        return videoServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's server setting takes, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                send(exchange, 405, "text/plain; charset=utf-8", "Method not allowed\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if (LIST_PATH.equals(path)) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
                send(exchange, 200, "application/json; charset=utf-8", videoListJson(base).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Path file = resolve(path);
            if (file == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", contentType(file));
            long length = Files.size(file);
            if (method.equals("HEAD")) {
                exchange.getResponseHeaders().set("Content-Length", Long.toString(length));
                exchange.sendResponseHeaders(200, -1);
            } else {
                exchange.sendResponseHeaders(200, length == 0 ? -1 : length);
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** The file under the folder at the (decoded) request path, or null if absent or outside. */
    private Path resolve(String requestPath) throws IOException {
        String relative = requestPath.startsWith("/") ? requestPath.substring(1) : requestPath;
        if (relative.isEmpty()) {
            return null;
        }
        Path candidate = root.resolve(relative).normalize();
        if (!candidate.startsWith(root) || !Files.isRegularFile(candidate)) {
            return null;
        }
        Path real = candidate.toRealPath();
        return real.startsWith(root) ? real : null;
    }

    /** {"urls": [...]} for the video files under the folder, sorted by relative path. */
    String videoListJson(String base) throws IOException {
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(Files::isRegularFile).filter(VideoServer::isVideo)
                    .forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
        }
        Collections.sort(names);
        StringBuilder json = new StringBuilder("{\"urls\": [");
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                json.append(", ");
            }
            json.append('"').append(jsonEscape(base + encodePath(names.get(i)))).append('"');
        }
        return json.append("]}").toString();
    }

    private static boolean isVideo(Path file) {
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private static String encodePath(String relative) {
        try {
            return new URI(null, null, "/" + relative, null).toASCIIString().substring(1);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(relative, e);
        }
    }

    private static String jsonEscape(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static String contentType(Path file) throws IOException {
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        if (name.endsWith(".mp4") || name.endsWith(".m4v")) return "video/mp4";
        if (name.endsWith(".webm")) return "video/webm";
        if (name.endsWith(".mkv")) return "video/x-matroska";
        if (name.endsWith(".3gp")) return "video/3gpp";
        if (name.endsWith(".mov")) return "video/quicktime";
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".json")) return "application/json";
        String probed = Files.probeContentType(file);
        return probed != null ? probed : "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: java videoserver.VideoServer <folder> [port]   (port 0 = any free port)");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        VideoServer videoServer = start(new File(args[0]), port);
        System.out.println("Serving " + videoServer.root + " at " + videoServer.baseUrl()
                + " (video list: " + videoServer.baseUrl() + LIST_PATH.substring(1) + ")");
        System.out.flush();
        // The server's threads are daemons: keep the process alive until it is killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            videoServer.stop();
        }
    }
}
