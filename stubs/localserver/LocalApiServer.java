// Stands in for the app's own servers, which can't be had here: the API server
// (https://api.chatapp.example/ + /matche/...) and the login passport server (LoginConstants paths),
// and the file hosts the API hands out (Aliyun OSS uploads, downloads, H5 pages). One small server on
// 127.0.0.1, state in memory, seed data in seed.json beside this file. Every call is a POST of one
// JSON body; API bodies carry the InnoSecure-ciphered "params" field, passport bodies "qdata", both
// opened here with the settings the app ciphers them with (LoginConfig). Answers use the envelope
// {code, detail, time, data} (passport: {code, message, data}). The app is pointed here by the system
// property chatapp.api.host. Test hooks: lastSmsCode, markOrderPaid, order, setDiamonds, lastMatch, addUser.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvarel.open.biz.login.config.LoginConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class LocalApiServer {

    /** One API area (the part after /matche/): answers one named call. */
    interface Area {
        JsonElement handle(String name, Call call) throws ApiError;
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Area> areas = new HashMap<>();
    private final PassportApi passport;
    private final CallApi calls;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "localserver");
        t.setDaemon(true);
        return t;
    });

    private LocalApiServer(HttpServer http) {
        this.http = http;
        this.store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        areas.put("common", new CommonApi(store));
        areas.put("user", new UserApi(store));
        areas.put("paycenter", new PayApi(store));
        areas.put("upload", new UploadApi(store));
        areas.put("interaction", new InteractionApi(store));
        GiftApi gifts = new GiftApi(store);
        RoomApi rooms = new RoomApi(store, gifts);
        areas.put("voiceRoom", rooms);
        // The room's heart draw is asked for under user/userApi.
        areas.put("user", chain(areas.get("user"), rooms));
        for (String name : new String[]{"common", "paycenter", "message"}) {
            areas.put(name, chain(areas.get(name), gifts));
        }
        TaskApi tasks = new TaskApi(store);
        for (String name : new String[]{"user", "paycenter"}) {
            areas.put(name, chain(areas.get(name), tasks));
        }
        MessageApi messages = new MessageApi(store);
        // As the IM service asks the app server, the IM stand-in has this server charge each private message.
        io.rong.imlib.RongIMClient.setMessageCharger(messages::charge);
        for (String name : new String[]{"user", "paycenter", "message"}) {
            areas.put(name, chain(areas.get(name), messages));
        }
        calls = new CallApi(store);
        for (String name : new String[]{"user", "paycenter", "message", "common"}) {
            areas.put(name, chain(areas.get(name), calls));
        }
        areas.put("user", chain(areas.get("user"), new HostApi(store)));
        ContactsApi contacts = new ContactsApi(store);
        for (String name : new String[]{"user", "common", "group"}) {
            areas.put(name, contacts.over(areas.get(name)));
        }
        passport = new PassportApi(store);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** An area answered by two handlers: the second answers the calls the first doesn't know (404). */
    private static Area chain(Area first, Area second) {
        if (first == null) return second;
        return (name, call) -> {
            try {
                return first.handle(name, call);
            } catch (ApiError e) {
                if (e.code != 404) throw e;
                return second.handle(name, call);
            }
        };
    }

    /** Starts on 127.0.0.1 at the given port (0: any free port). */
    public static LocalApiServer start(int port) throws IOException {
        LocalApiServer server = new LocalApiServer(
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        server.http.start();
        return server;
    }

    /** http://127.0.0.1:PORT/ : the value for the chatapp.api.host setting. */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code last sent by sms to this phone, as its owner reads it; null if none. */
    public String lastSmsCode(String phone) {
        return store.lastSms.get(phone);
    }

    /** Marks an order paid: its product's diamonds or VIP days go to the buyer, and the IM tells the buyer's app. */
    public void markOrderPaid(String orderId) {
        JsonObject buyer = store.markOrderPaid(orderId);
        if (buyer != null) PayApi.notifyPaid(store, buyer, store.orders.get(orderId));
    }

    /** The id of the order made last, as a test pays it. */
    public String lastOrderId() {
        return store.lastOrder;
    }

    /** An order as the server keeps it: order_id, user_id, product_id, channel (wechat, alipay), status (1 paid). */
    public JsonObject order(String orderId) {
        return store.orders.get(orderId).deepCopy();
    }

    public void setDiamonds(long userId, long diamonds) {
        store.setDiamonds(userId, diamonds);
    }

    /** When the user's VIP ends (seconds since the epoch), as if bought earlier. */
    public void setVipExpireTime(long userId, long expireSeconds) {
        store.users.get(userId).addProperty("vip_expire_time", expireSeconds);
    }

    /** A session token for a known user, as after a login. */
    public String signIn(long userId) {
        if (!store.users.containsKey(userId)) throw new IllegalArgumentException("no user " + userId);
        String token = store.newToken();
        store.tokens.put(token, userId);
        return token;
    }

    /**
     * The match the server found for this user last (startRandomMatch, StartOneClickCall,
     * GetVideoMatchUsers): {match_key, channel_id, room_token, user}, as the IM match message
     * carries it, with accepted_by once its user accepted a one-click offer; null if none.
     */
    public JsonObject lastMatch(long userId) {
        JsonObject match = calls.matches.get(userId);
        return match == null ? null : match.deepCopy();
    }

    /**
     * Calls the API as this user would (another user's side of a test): area and call as in the
     * path (e.g. "voiceRoom", "CreateVoiceRoom"), then parameter names and values. Answers the data;
     * a refusal throws IllegalStateException with its code.
     */
    public JsonElement callAs(long userId, String area, String name, Object... params) {
        JsonObject body = new JsonObject();
        body.addProperty("token", signIn(userId));
        for (int i = 0; i + 1 < params.length; i += 2) {
            body.add(String.valueOf(params[i]), new com.google.gson.Gson().toJsonTree(params[i + 1]));
        }
        try {
            return areas.get(area).handle(name, new Call(store, body));
        } catch (ApiError e) {
            throw new IllegalStateException(e.code + " " + e.getMessage());
        }
    }

    /** A user who has filled the profile, as after a first login (test hook): its id. */
    public long addUser(String nickname, int sex, boolean online) {
        JsonObject user = store.seed.getAsJsonObject("new_user").deepCopy();
        long id = store.nextId.incrementAndGet();
        user.addProperty("user_id", id);
        user.addProperty("nick_id", String.valueOf(id));
        user.addProperty("ry_id", String.valueOf(id));
        user.addProperty("nickname", nickname);
        user.addProperty("sex", sex);
        user.addProperty("is_online", online ? 1 : 0);
        user.addProperty("first_submit", 0);
        store.users.put(id, user);
        return id;
    }

    /** What a message to this user costs its sender (normal_charge_num). */
    public void setMessagePrice(long userId, long price) {
        store.users.get(userId).addProperty("normal_charge_num", price);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("PUT".equals(method)) {
                byte[] file = readAll(ex.getRequestBody());
                store.putFile(path, ex.getRequestHeaders().getFirst("Host"), file);
                ex.getResponseHeaders().set("ETag", "\"" + Store.md5(file).toUpperCase() + "\"");
                send(ex, 200, "text/plain", new byte[0]);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                byte[] file = store.getFile(path);
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), file);
                }
            } else {
                JsonObject body = parse(readAll(ex.getRequestBody()));
                String p = path.replaceFirst("^/+", "");
                String answer = p.startsWith("matche") ? api(p, body) : passport.answer(p, openPassport(body));
                send(ex, 200, "application/json;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** matche/user/userApi/X and matche.user/userApi/X both name area "user", call "X". */
    private String api(String path, JsonObject body) {
        String[] parts = path.replaceFirst("^matche\\.", "matche/").split("/");
        Area area = parts.length >= 4 ? areas.get(parts[1]) : null;
        JsonObject envelope = new JsonObject();
        envelope.addProperty("time", System.currentTimeMillis() / 1000);
        try {
            if (area == null) throw new ApiError(404, "no such api: " + path);
            JsonElement data = area.handle(parts[parts.length - 1], new Call(store, store.localUrls(openApi(body))));
            envelope.addProperty("code", 0);
            envelope.addProperty("detail", "");
            if (data != null) envelope.add("data", data);
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("detail", e.getMessage());
        }
        return envelope.toString();
    }

    /** {"params": base64(cipher(json)), clear fields...}: ParamsUtils' settings open it. */
    private static JsonObject openApi(JsonObject body) {
        JsonObject params = new JsonObject();
        LoginConfig config = LoginConfig.getInstance();
        String extra = config.getExtraSecret();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equals("params") && e.getValue().isJsonPrimitive()) {
                String json = extra == null || extra.isEmpty()
                        ? open(e.getValue().getAsString(), config.getSalt(), null, config.getSecret())
                        : open(e.getValue().getAsString(), config.getSalt(), extra, config.getSecret());
                for (Map.Entry<String, JsonElement> p : parse(json).entrySet()) {
                    if (!params.has(p.getKey())) params.add(p.getKey(), p.getValue());
                }
            } else {
                params.add(e.getKey(), e.getValue());
            }
        }
        return params;
    }

    /** {"qdata": base64(cipher(json)), "app_id", "dec_group"}: LoginRepository's settings open it. */
    private static JsonObject openPassport(JsonObject body) {
        if (!body.has("qdata")) return body;
        LoginConfig config = LoginConfig.getInstance();
        String iv = config.getSecureIv();
        return parse(open(body.get("qdata").getAsString(), config.getSecureKeyIndex(),
                iv == null || iv.isEmpty() ? null : iv, config.getSecureKey()));
    }

    /**
     * Reverses InnoSecureUtils.secureSo: AES-256-CBC, key SHA-256(keyIndex + key); with an iv
     * setting the IV is SHA-256(iv)[0..16), without one the first 16 bytes carry it.
     */
    static String open(String base64, String keyIndex, String iv, String key) {
        if (base64 == null || base64.isEmpty()) return "{}";
        try {
            byte[] all = Base64.getDecoder().decode(base64);
            byte[] ivBytes = iv != null ? Arrays.copyOf(sha256(iv), 16) : Arrays.copyOf(all, 16);
            byte[] body = iv != null ? all : Arrays.copyOfRange(all, 16, all.length);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(sha256((keyIndex == null ? "" : keyIndex) + key), "AES"),
                    new IvParameterSpec(ivBytes));
            return new String(cipher.doFinal(body), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("body does not open with the app's settings", e);
        }
    }

    static byte[] sha256(String s) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject parse(byte[] bytes) {
        return parse(new String(bytes, StandardCharsets.UTF_8));
    }

    private static JsonObject parse(String s) {
        JsonElement e = s.trim().isEmpty() ? null : JsonParser.parseString(s);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String contentType(String path) {
        if (path.endsWith(".html")) return "text/html;charset=UTF-8";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
