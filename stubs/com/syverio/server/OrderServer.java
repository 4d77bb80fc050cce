/*
 * Parses each request body as URL-encoded pairs, then rejects a non-POST request, a missing or
 * empty required field, or a payAmount that is not a positive integer without a leading zero,
 * answering JSON with code 400; otherwise it stores the order under a trade number made of XG, the
 * epoch millis and a four-digit counter that wraps at 10000.
 */
package com.syverio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the SDK's order server (the real one can't be had here). It listens on this
 * machine, at the settings' XgRechargeUrl, and answers POST /order/create: a well-formed order
 * gets a new trade number, a malformed one an error. Start it alone with
 * {@code java com.syverio.server.OrderServer http://localhost:18090}.
 */
public final class OrderServer {
    private static final String[] REQUIRED = {"appId", "channelId", "xgAppId", "uid", "productId", "payAmount"};
    /** The orders created, by trade number. */
    public static final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private static final AtomicLong count = new AtomicLong();
    private static HttpServer server;

    private OrderServer() {
    }

    public static void main(String[] args) throws Exception {
        start(args[0]);
    }

    /** Starts the server at url's port, once. */
    public static synchronized void start(String url) throws Exception {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("localhost", URI.create(url).getPort()), 0);
        server.createContext("/order/create", OrderServer::createOrder);
        server.start();
    }

    private static void createOrder(HttpExchange exchange) throws java.io.IOException {
        Map<String, String> order = new HashMap<>();
        for (String pair : read(exchange.getRequestBody()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String error = "POST".equals(exchange.getRequestMethod()) ? null : "POST only";
        for (String key : REQUIRED) {
            if (error == null && (order.get(key) == null || order.get(key).isEmpty())) {
                error = "missing " + key;
            }
        }
        if (error == null && !order.get("payAmount").matches("[1-9][0-9]*")) {
            error = "bad payAmount";
        }
        String answer;
        if (error == null) {
            String tradeNo = "XG" + System.currentTimeMillis() + String.format("%04d", count.incrementAndGet() % 10000);
            orders.put(tradeNo, order);
            answer = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"tradeNo\":\"" + tradeNo + "\"}}";
        } else {
            answer = "{\"code\":400,\"msg\":\"" + error + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(error == null ? 200 : 400, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
