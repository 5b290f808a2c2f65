/*
 * Starts an HTTP server on a free loopback port that serves files from stubs/more-apps by request
 * path, so the more-apps fetch can be tested without the network. In JSON files, "{base}" is
 * swapped for the server's own URL, so links inside apps.json point back at this server.
 * Construction binds and starts serving at once, and close stops it.
 */
package com.app.anti.mosquito.sound.repellent.prank;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves stubs/more-apps on 127.0.0.1 at a free port: apps.json, with "{base}" in it replaced by
 * this server's address, and the icons it names.
 */
final class MoreAppsServer implements AutoCloseable {
    private final HttpServer server;
    final String base;

    MoreAppsServer() throws IOException {
        // Port 0 lets the OS pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            // The request path is joined under the relative stubs/more-apps directory, so
            // "/apps.json" resolves to stubs/more-apps/apps.json.
            Path file = Paths.get("stubs/more-apps", exchange.getRequestURI().getPath());
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            // Only .json bodies are rewritten, so icon bytes pass through untouched.
            if (body != null && file.toString().endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base)
                        .getBytes(StandardCharsets.UTF_8);
            }
            // A length of -1 sends no body, which is used for the 404; a 200 sends a fixed length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            // Closing the body stream ends the exchange, so it is closed even when nothing is
            // written.
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
    }

    String listUrl() {
        return base + "/apps.json";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
