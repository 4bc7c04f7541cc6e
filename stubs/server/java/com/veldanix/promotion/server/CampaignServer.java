/*
 * Stand-in for the promotion's campaign server, which can't be had here: an HTTP server on loopback
 * that serves, from campaign/ on the class path, the campaign of the app named by the query
 * (?app=<package> gives <package>.json) and the files named by the path, and 404 for what it lacks.
 * start() points Java's http.proxyHost/http.proxyPort at it, so the app's fixed campaign address
 * reaches it with no change to the code.
 */
package com.veldanix.promotion.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;

public class CampaignServer {

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            server.start();
        }
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String query = uri.getQuery();
        String name = query != null && query.startsWith("app=")
                ? query.substring(4) + ".json"
                : uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);

        try (InputStream in = CampaignServer.class.getResourceAsStream("/campaign/" + name)) {
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = in.readAllBytes();
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
        exchange.close();
    }
}
