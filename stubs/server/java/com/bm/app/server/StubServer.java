// Stand-in for the app's server (not to be had here), on the test class path: com.sun.net.httpserver on
// 127.0.0.1 at a free port. It routes on the last path segment, compared with the hex tokens of
// Constants.Url as they are: add-user gives one user_id per uuid, add-knowledge stores a pair under
// its user_id (400 for an unknown one), search-knowledge answers that user's pairs as Knowledge reads
// them.
package com.bm.app.server;

import com.bm.app.apputils.Constants;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    private final HttpServer server;
    /** uuid to user_id */
    private final Map<String, String> users = new HashMap<String, String>();
    /** user_id to the pairs taught, each with question, answer and expression */
    private final Map<String, List<Map<String, String>>> knowledge = new HashMap<String, List<Map<String, String>>>();
    private int registrations;

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address for the stub.server setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** How many add-user requests came in. */
    public synchronized int registrations() {
        return registrations;
    }

    public synchronized List<Map<String, String>> pairs(String userId) {
        return new ArrayList<Map<String, String>>(knowledge.getOrDefault(userId, Collections.emptyList()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2) {
                form.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        String userId = form.get(Constants.UrlParamsters.USER_ID);
        int status = 200;
        Map<String, Object> reply = new HashMap<String, Object>();
        synchronized (this) {
            if (Constants.Url.ADD_USER.equals(endpoint)) {
                registrations++;
                String id = users.computeIfAbsent(form.get(Constants.UrlParamsters.UUID), uuid -> String.valueOf(users.size() + 1));
                knowledge.putIfAbsent(id, new ArrayList<Map<String, String>>());
                reply.put("user_id", id);
            } else if (Constants.Url.ADD_KNOWLEDGE.equals(endpoint) && knowledge.containsKey(userId)) {
                Map<String, String> pair = new HashMap<String, String>();
                for (String key : new String[] { Constants.UrlParamsters.QUESTION, Constants.UrlParamsters.ANSWER,
                        Constants.UrlParamsters.EXPRESSION }) {
                    pair.put(key, form.get(key));
                }
                knowledge.get(userId).add(pair);
            } else if (Constants.Url.SEARCH_KNOWLEDGE.equals(endpoint)) {
                reply.put("knowledgeList", knowledge.getOrDefault(userId, Collections.emptyList()));
            } else {
                status = Constants.Url.ADD_KNOWLEDGE.equals(endpoint) ? 400 : 404;
            }
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
