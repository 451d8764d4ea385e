// Stand-in for the app's own server and its conversion server (neither can be had here). It
// answers what the app asks for from the data files in stubs/server/data, on this machine:
//   GET  /remote_config   the values Firebase Remote Config would give (gf_data), all pointing here
//   POST /node/           the app's API: a JSON body whose event_name picks the operation, header
//                         app_secret; replies {"code":200,"data":...}, or code 404 when the event's
//                         data file is missing
//   POST /convert         multipart efectid + img: the picture turned by the effect's transform,
//                         kept under /results/, replied as {"url": ...}
//   GET  /img/, /custom/, /results/   thumbnails, promotion assets, converted pictures
package com.bridazo.gardenphoto.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppServer {
    private final Path data;
    private final Path results;
    private final HttpServer http;
    private final List<JsonObject> installs = Collections.synchronizedList(new ArrayList<>());

    /** Serves dataDir on a free loopback port (or the given one). */
    public AppServer(Path dataDir, int port) throws IOException {
        this.data = dataDir;
        this.results = Files.createTempDirectory("converted");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/remote_config", this::remoteConfig);
        http.createContext("/node/", this::node);
        http.createContext("/convert", this::convert);
        http.createContext("/img/", exchange -> file(exchange, data.resolve("img")));
        http.createContext("/custom/", exchange -> file(exchange, data.resolve("custom")));
        http.createContext("/results/", exchange -> file(exchange, results));
        http.start();
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The installs reported through installtrack, in order. */
    public List<JsonObject> installs() {
        return new ArrayList<>(installs);
    }

    private JsonObject config() throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve("config.json"))).getAsJsonObject();
    }

    private void remoteConfig(HttpExchange exchange) throws IOException {
        JsonObject gf = new JsonObject();
        gf.addProperty("node_connecting", url() + "/node/");
        gf.addProperty("img_path", url() + "/img/");
        gf.addProperty("cartoon_convert_url", url() + "/convert");
        gf.addProperty("app_secret", config().get("app_secret").getAsString());
        gf.addProperty("custom_ads_url", url() + "/custom/");
        JsonObject values = new JsonObject();
        values.addProperty("gf_data", gf.toString());
        send(exchange, 200, "application/json", values.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void node(HttpExchange exchange) throws IOException {
        String secret = exchange.getRequestHeaders().getFirst("app_secret");
        if (!"POST".equals(exchange.getRequestMethod())
                || !config().get("app_secret").getAsString().equals(secret)) {
            send(exchange, 403, "text/plain", "refused".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject request = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String event = request.has("event_name") ? request.get("event_name").getAsString() : "";
        JsonElement payload = event.matches("[A-Za-z_]+") ? answer(event, request) : null;
        send(exchange, 200, "application/json", reply(event, payload).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The reply to an event: its code and, when there is some, its data. */
    protected JsonObject reply(String event, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code(event, payload));
        if (payload != null) reply.add("data", payload);
        return reply;
    }

    /** The code a reply carries: 200, or 404 when there is nothing for the event. */
    protected int code(String event, JsonElement payload) {
        return payload == null ? 404 : 200;
    }

    /** What an event answers, or null when there is nothing for it. */
    private JsonElement answer(String event, JsonObject request) throws IOException {
        if (event.equals("installtrack")) {
            installs.add(request);
            return new JsonObject();
        }
        Path file = data.resolve(event + ".json");
        if (!Files.exists(file)) {
            file = data.resolve(event + ".html");
            if (!Files.exists(file)) return null;
            JsonObject page = new JsonObject();
            page.addProperty("content", Files.readString(file));
            return page;
        }
        JsonElement content = JsonParser.parseString(Files.readString(file));
        switch (event) {
            case "tags_home":
                return sorted(content.getAsJsonArray(), request.getAsJsonObject("sort"));
            case "home_tag_res":
                return effectsOf(content.getAsJsonArray(), request.get("filter").getAsString());
            case "customAds":
                for (JsonElement ad : content.getAsJsonArray()) {
                    JsonArray pages = JsonParser.parseString(
                            ad.getAsJsonObject().get("advertisement_custom_multi").getAsString()).getAsJsonArray();
                    for (JsonElement page : pages) {
                        JsonObject p = page.getAsJsonObject();
                        p.addProperty("design_page", url() + "/custom/" + p.get("design_page").getAsString());
                    }
                    ad.getAsJsonObject().addProperty("advertisement_custom_multi", pages.toString());
                }
                return content;
            default:
                return content;
        }
    }

    /** The items ordered by each field of sort, 1 ascending and -1 descending. */
    private static JsonArray sorted(JsonArray items, JsonObject sort) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        if (sort != null) {
            for (Map.Entry<String, JsonElement> field : sort.entrySet()) {
                Comparator<JsonElement> order = Comparator.comparing(
                        item -> item.getAsJsonObject().get(field.getKey()).getAsJsonPrimitive(), AppServer::compare);
                list.sort(field.getValue().getAsInt() < 0 ? order.reversed() : order);
            }
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static int compare(JsonPrimitive a, JsonPrimitive b) {
        return a.isNumber() && b.isNumber() ? Double.compare(a.getAsDouble(), b.getAsDouble())
                : a.getAsString().compareTo(b.getAsString());
    }

    /** The enabled effects of a tag's filter by position; an empty filter gives all, newest first. */
    private static JsonArray effectsOf(JsonArray effects, String filter) {
        JsonArray out = new JsonArray();
        for (JsonElement effect : effects) {
            JsonObject e = effect.getAsJsonObject();
            if (e.get("enable").getAsInt() == 1 && (filter.isEmpty() || filter.equals(e.get("tag_id").getAsString()))) {
                out.add(e);
            }
        }
        JsonObject sort = new JsonObject();
        sort.addProperty(filter.isEmpty() ? "date" : "position", filter.isEmpty() ? -1 : 1);
        return sorted(out, sort);
    }

    private void convert(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = Multipart.parse(exchange);
        String effect = new String(parts.getOrDefault("efectid", new byte[0]), StandardCharsets.UTF_8);
        JsonObject reply = new JsonObject();
        byte[] picture = parts.get("img") == null ? null : Effects.apply(effect, parts.get("img"));
        if (picture == null) {
            reply.addProperty("message", "unknown effect or picture");
        } else {
            String name = UUID.randomUUID() + ".png";
            Files.write(results.resolve(name), picture);
            reply.addProperty("url", url() + "/results/" + name);
        }
        send(exchange, 200, "application/json", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void file(HttpExchange exchange, Path dir) throws IOException {
        String name = exchange.getRequestURI().getPath();
        Path file = dir.resolve(name.substring(name.lastIndexOf('/') + 1)).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".html") ? "text/html" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server until the process ends: java ... AppServer [port] */
    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(Path.of("stubs/server/data"), args.length > 0 ? Integer.parseInt(args[0]) : 8321);
        System.out.println("app server stand-in at " + server.url());
    }
}
