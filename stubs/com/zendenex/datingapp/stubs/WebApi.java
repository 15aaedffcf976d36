/*
 * Stand-in for the app's web API at HttpConfig.BASE_URL: a JDK HttpServer on 127.0.0.1 that serves
 * loadversion.do, the version record of the one file it serves (its MD5 computed from the file,
 * storeurl from the setting below), and that file.
 */
package com.zendenex.datingapp.stubs;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class WebApi {
    /** The record's storeurl; empty sends the app to the download. */
    public String storeurl = "";
    public final String baseUrl;
    private final HttpServer server;

    public WebApi(String name, byte[] file) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(file)));
        server.createContext("/" + name, exchange -> reply(exchange, file));
        server.createContext("/loadversion.do", exchange -> reply(exchange, new JSONObject()
                .fluentPut("name", name).fluentPut("storeurl", storeurl)
                .fluentPut("downurl", baseUrl + name).fluentPut("filemd5", md5)
                .toJSONString().getBytes(StandardCharsets.UTF_8)));
        server.start();
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
