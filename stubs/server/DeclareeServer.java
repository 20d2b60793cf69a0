// Stands in for the company's REST backend (and for Google Directions): an HTTP server on
// 127.0.0.1 that serves the paths of interfaces/DeclareeApi from the in-memory Backend.
// Usage: java server.DeclareeServer PORT [data.json]   (default data: stubs/server/data.json)
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeclareeServer {

    private final Backend backend;
    private HttpServer http;
    private ExecutorService executor;
    private final java.util.List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    public DeclareeServer(String dataFile) throws IOException {
        backend = new Backend(JsonParser.parseString(Files.readString(Path.of(dataFile))).getAsJsonObject());
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java server.DeclareeServer PORT [data.json]");
            System.exit(2);
        }
        new DeclareeServer(args.length > 1 ? args[1] : "stubs/server/data.json").start(Integer.parseInt(args[0]));
        System.out.println("Declaree replacement server listening on http://127.0.0.1:" + args[0] + "/");
    }

    public DeclareeServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public java.util.List<String> logs() {
        return backend.logs;
    }

    /** Each request line ("GET /api/v4/…"), as printed. */
    public java.util.List<String> requests() {
        return requests;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void exchange(HttpExchange x) throws IOException {
        System.out.println(x.getRequestMethod() + " " + x.getRequestURI());
        requests.add(x.getRequestMethod() + " " + x.getRequestURI());
        Backend.Reply reply;
        try {
            byte[] body = x.getRequestBody().readAllBytes();
            reply = backend.handle(x.getRequestMethod(), x.getRequestURI().getPath(), x.getRequestURI().getRawQuery(),
                    x.getRequestHeaders().getFirst("Authorization"), x.getRequestHeaders().getFirst("Content-Type"), body);
        } catch (IllegalStateException | ClassCastException | UnsupportedOperationException | NumberFormatException e) {
            reply = error(400, "Malformed request: " + e.getMessage());
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            reply = error(500, "Internal server error: " + e);
        }
        reply.headers.forEach((k, v) -> x.getResponseHeaders().set(k, v));
        if (reply.type != null)
            x.getResponseHeaders().set("Content-Type", reply.type);
        boolean empty = reply.bytes == null || reply.status == 204;
        x.sendResponseHeaders(reply.status, empty ? -1 : reply.bytes.length);
        if (!empty)
            try (OutputStream out = x.getResponseBody()) {
                out.write(reply.bytes);
            }
        x.close();
    }

    private static Backend.Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("message", message);
        return Backend.Reply.json(status, body);
    }
}
