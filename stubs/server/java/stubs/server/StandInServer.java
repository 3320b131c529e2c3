/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on the host of the
 * server-address setting (BaseHost.HOST). Its state lives in memory, seeded from the data file
 * stand-in-data.json; every answer is computed from that state and the request. Each area adds
 * its routes from its own class, listed in AREAS. Media are served from resources/media/.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.spark.mvvm.base.BaseHost;

public final class StandInServer {

    /** One area class per line; each adds its routes in a static register(StandInServer). */
    private static final Area[] AREAS = {
            LoginApi::register,
            HomeApi::register,
            MineApi::register,
            FriendApi::register,
            VipApi::register,
            CourseApi::register,
    };

    /** Media files the app loads as BaseHost.HOST_IMAGE + "media/<name>". */
    public static final String MEDIA = "media/";

    private static final String OWNER = "stubs.server.owner";
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static StandInServer sInstance;

    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final Set<String> mLiveTokens = new HashSet<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Map<String, byte[]> mUploads = new HashMap<>();
    private final Runnable mStopper = this::stop;
    private JsonObject mData;
    private HttpServer mServer;

    interface Area {
        void register(StandInServer server);
    }

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /**
     * Starts the server once per JVM and returns it. A Robolectric sandbox has its own copy of
     * this class, so a server another class loader started is stopped and replaced.
     */
    public static synchronized StandInServer start() {
        Object owner = System.getProperties().get(OWNER);
        if (sInstance != null && owner == sInstance.mStopper) {
            return sInstance;
        }
        if (owner instanceof Runnable) {
            ((Runnable) owner).run();
        }
        StandInServer server = new StandInServer();
        for (Area area : AREAS) {
            area.register(server);
        }
        server.reset();
        try {
            URI host = URI.create(BaseHost.HOST);
            server.mServer = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort() < 0 ? 80 : host.getPort()), 0);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server cannot listen on " + BaseHost.HOST, e);
        }
        server.mServer.createContext("/", server::serve);
        server.mServer.start();
        System.getProperties().put(OWNER, server.mStopper);
        sInstance = server;
        return server;
    }

    public static void main(String[] args) {
        start();
        System.out.println("Stand-in server on " + BaseHost.HOST);
    }

    /** Stops serving; the monitor is not held while the server's thread ends. */
    public void stop() {
        HttpServer server;
        synchronized (this) {
            server = mServer;
            mServer = null;
        }
        if (server != null) {
            server.stop(0);
        }
        System.getProperties().remove(OWNER, mStopper);
    }

    /** Back to the seed data: reloads the data file and forgets issued tokens, sent codes and uploads. */
    public synchronized void reset() {
        try (InputStream in = StandInServer.class.getResourceAsStream("/stand-in-data.json")) {
            mData = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in-data.json is missing or broken", e);
        }
        mLiveTokens.clear();
        mSmsCodes.clear();
        mUploads.clear();
    }

    /** Keeps an uploaded file and serves it as media; returns its path relative to HOST_IMAGE. */
    synchronized String storeUpload(String fileName, byte[] bytes) {
        int dot = fileName.lastIndexOf('.');
        String path = MEDIA + "upload/" + UUID.randomUUID() + (dot < 0 ? "" : fileName.substring(dot));
        mUploads.put(path, bytes);
        return path;
    }

    /** The bytes of a file stored by storeUpload, or null. */
    public synchronized byte[] upload(String path) {
        return mUploads.get(path);
    }

    /** The live state of one area: a top-level section of the data file. */
    public synchronized JsonElement section(String name) {
        return mData.get(name);
    }

    /** Adds a route; method is "GET" or "POST", path one of HttpUrl's paths. */
    void route(String method, String path, Handler handler) {
        if (mRoutes.put(method + " " + path, handler) != null) {
            throw new IllegalStateException("route taken twice: " + method + " " + path);
        }
    }

    // ---------------------------------------- tokens and SMS codes

    synchronized String issueToken() {
        String token = UUID.randomUUID().toString();
        mLiveTokens.add(token);
        return token;
    }

    /** Expires every token issued so far: the next request to an /auth/ path gets the 1007 reply. */
    public synchronized void expireTokens() {
        mLiveTokens.clear();
    }

    /** "Sends" an SMS: a new random 6-digit code for the phone. */
    synchronized String sendSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        mSmsCodes.put(phone, code);
        return code;
    }

    /** The last code sent to the phone, as its owner would read it; null if none was sent. */
    public synchronized String smsCode(String phone) {
        return mSmsCodes.get(phone);
    }

    // ---------------------------------------- replies

    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Reply json(int status, JsonObject body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** HTTP 200 {"result":"success","data":data}; data is a JsonElement or any object Gson writes. */
    static Reply success(Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("result", "success");
        body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json(200, body);
    }

    static Reply failure(String errorMsg) {
        return error(200, null, errorMsg);
    }

    /** Login expired: HTTP 401 with errorCode "1007". */
    static Reply expired() {
        return error(401, "1007", "登录已失效，请重新登录");
    }

    static Reply error(int status, String errorCode, String errorMsg) {
        JsonObject body = new JsonObject();
        body.addProperty("result", "fail");
        body.addProperty("errorCode", errorCode);
        body.addProperty("errorMsg", errorMsg);
        return json(status, body);
    }

    /** The absolute address of a media path relative to BaseHost.HOST_IMAGE (empty stays empty). */
    static String mediaUrl(String relative) {
        return relative == null || relative.isEmpty() ? "" : BaseHost.HOST_IMAGE + relative;
    }

    // ---------------------------------------- the data's objects

    /** The value of key as text; "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The first object of array whose key has the value, or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Page pageNum (from 1) of pageSize items; sets isLastPage on pageInfo. */
    static JsonArray page(List<JsonObject> items, int pageNum, int pageSize, JsonObject pageInfo) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageNum - 1) * pageSize); i < Math.min(items.size(), pageNum * pageSize); i++) {
            page.add(items.get(i));
        }
        pageInfo.addProperty("isLastPage", pageNum * pageSize >= items.size());
        return page;
    }

    // ---------------------------------------- requests

    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A parsed request: query, form and multipart fields in one map, a JSON body, uploaded files. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Headers headers;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        JsonElement json;

        Request(HttpExchange exchange) throws Exception {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            putPairs(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type");
            if (type.startsWith("application/json")) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                putPairs(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                putParts(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            }
        }

        private void putPairs(String pairs) throws Exception {
            if (pairs == null || pairs.isEmpty()) {
                return;
            }
            for (String pair : pairs.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** The body is read as ISO-8859-1 so each char is one byte of the parts. */
        private void putParts(String body, String boundary) {
            for (String part : body.split("--" + boundary.replace("\"", ""), -1)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (fileName != null) {
                    files.put(name, new Upload(fileName, content));
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String head, String key) {
            int at = head.indexOf(" " + key + "=\"");
            return at < 0 ? null : head.substring(at + key.length() + 3, head.indexOf('"', at + key.length() + 3));
        }

        /** A parameter however it was sent: query, form, multipart field or JSON body field. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement value = json != null && json.isJsonObject() ? json.getAsJsonObject().get(name) : null;
            return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public JsonElement json() {
            return json;
        }

        public Upload file(String name) {
            return files.get(name);
        }

        public String header(String name) {
            return headers.getFirst(name);
        }
    }

    // ---------------------------------------- dispatch

    private void serve(HttpExchange exchange) {
        Reply reply;
        try {
            reply = answer(new Request(exchange));
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "500", "stand-in failed: " + e);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            out.write(reply.body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized Reply answer(Request request) throws Exception {
        if (request.path.contains("/auth/") && !mLiveTokens.contains(request.header("token"))) {
            return expired();
        }
        Handler handler = mRoutes.get(request.method + " " + request.path);
        if (handler != null) {
            return handler.handle(request);
        }
        if ("GET".equals(request.method) && mUploads.containsKey(request.path.substring(1))) {
            String type = URLConnection.guessContentTypeFromName(request.path);
            return new Reply(200, type == null ? "application/octet-stream" : type, mUploads.get(request.path.substring(1)));
        }
        if ("GET".equals(request.method) && request.path.startsWith("/" + MEDIA)) {
            try (InputStream in = StandInServer.class.getResourceAsStream(request.path)) {
                if (in != null) {
                    String type = URLConnection.guessContentTypeFromName(request.path);
                    return new Reply(200, type == null ? "application/octet-stream" : type, in.readAllBytes());
                }
            }
        }
        return error(404, "404", "stand-in has no " + request.method + " " + request.path);
    }
}
