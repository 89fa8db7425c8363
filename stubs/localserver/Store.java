// Part of the local stand-in for the app's API and passport servers (see LocalApiServer): the state
// they keep in memory (passport accounts, sms codes, users, tokens, orders, stored files), started
// from seed.json beside this file, in which {base} stands for the server's own address.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Store {
    final String base;
    final JsonObject seed;
    final SecureRandom random = new SecureRandom();

    /** passport: phone -> account {uid, phone, token}; the code waiting per phone; the last one sent. */
    final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    final Map<String, String> pendingSms = new ConcurrentHashMap<>();
    final Map<String, String> lastSms = new ConcurrentHashMap<>();

    /** app users by user_id (UserInfo fields plus diamond, vip_expire_time, passport_uid). */
    final Map<Long, JsonObject> users = new ConcurrentHashMap<>();
    final Map<String, Long> tokens = new ConcurrentHashMap<>();
    final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final AtomicLong nextId = new AtomicLong(100000);
    volatile String lastOrder;

    Store(String base) {
        this.base = base;
        this.seed = JsonParser.parseString(readSeed().replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            users.put(user.get("user_id").getAsLong(), user);
        }
        for (Map.Entry<String, JsonElement> page : seed.getAsJsonObject("h5_pages").entrySet()) {
            files.put("h5/" + page.getKey(), page.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        files.put("h5/package.zip", zip(seed.getAsJsonObject("h5_package").getAsJsonObject("files")));
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
            return new String(Files.readAllBytes(Paths.get("stubs/localserver/seed.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String newToken() {
        return new BigInteger(130, random).toString(32);
    }

    JsonObject userByToken(String token) {
        Long id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /**
     * The app user of a passport account, made on first sign-in (first_submit 1: profile to fill),
     * named as the app names a user without a nickname: the config's defaultNickname and the last
     * four digits of the id; a phone in the seed's banned_phones gets a banned user.
     */
    synchronized JsonObject userOfAccount(JsonObject account) {
        String uid = account.get("uid").getAsString();
        JsonObject known = userOfPassport(uid);
        if (known != null) return known;
        long id = nextId.incrementAndGet();
        JsonObject user = seed.getAsJsonObject("new_user").deepCopy();
        user.addProperty("user_id", id);
        user.addProperty("nick_id", String.valueOf(id));
        user.addProperty("ry_id", String.valueOf(id));
        String digits = String.valueOf(id);
        user.addProperty("nickname", seed.getAsJsonObject("config").getAsJsonObject("commonConfig")
                .get("defaultNickname").getAsString() + digits.substring(digits.length() - 4));
        user.addProperty("ry_token", id + ":" + newToken());
        user.addProperty("telephone", account.get("phone").getAsString());
        user.addProperty("passport_uid", uid);
        if (seed.getAsJsonArray("banned_phones").contains(account.get("phone"))) user.addProperty("is_forbid", 1);
        users.put(id, user);
        return user;
    }

    JsonObject userOfPassport(String uid) {
        for (JsonObject user : users.values()) {
            if (user.has("passport_uid") && user.get("passport_uid").getAsString().equals(uid)) return user;
        }
        return null;
    }

    /** The user as the app's UserInfo reads it (server-side keys left out). */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("passport_uid");
        return info;
    }

    /** A short profile as UserBase and the lists read it. */
    static JsonObject userBase(JsonObject user) {
        JsonObject base = new JsonObject();
        for (String key : new String[]{"user_id", "ry_id", "nickname", "avatar", "sex", "is_vip", "identity",
                "age", "is_online", "city", "profile"}) {
            if (user.has(key)) base.add(key, user.get(key));
        }
        return base;
    }

    synchronized void setDiamonds(long userId, long diamonds) {
        JsonObject user = users.get(userId);
        if (user == null) throw new IllegalArgumentException("no user " + userId);
        user.addProperty("diamond", diamonds);
    }

    JsonObject product(long productId) {
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("product_id").getAsLong() == productId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Pays an unpaid order once: the product's diamonds and VIP days go to the buyer. Answers the buyer, null if paid already. */
    synchronized JsonObject markOrderPaid(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) throw new IllegalArgumentException("no order " + orderId);
        if (order.get("status").getAsInt() == 1) return null;
        order.addProperty("status", 1);
        order.addProperty("paid_day", LocalDate.now().toString());
        JsonObject user = users.get(order.get("user_id").getAsLong());
        JsonObject product = product(order.get("product_id").getAsLong());
        if (user == null || product == null) return user;
        long diamonds = product.has("diamond") ? product.get("diamond").getAsLong() : 0;
        user.addProperty("diamond", user.get("diamond").getAsLong() + diamonds);
        long vipDays = product.has("vip_days") ? product.get("vip_days").getAsLong() : 0;
        if (vipDays > 0) {
            long now = System.currentTimeMillis() / 1000;
            long from = Math.max(now, user.get("vip_expire_time").getAsLong());
            user.addProperty("vip_expire_time", from + vipDays * 86400);
            user.addProperty("is_vip", 1);
        }
        return user;
    }

    /** The user's paid orders. */
    synchronized List<JsonObject> paidOrders(long userId) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (order.get("user_id").getAsLong() == userId && order.get("status").getAsInt() == 1) paid.add(order);
        }
        return paid;
    }

    /** Notes that the user did the task of the seed's tasks with this id (its reward can be collected). */
    static void taskDone(JsonObject user, int taskId) {
        if (!user.has("finished_tasks")) user.add("finished_tasks", new JsonArray());
        JsonArray finished = user.getAsJsonArray("finished_tasks");
        if (!finished.contains(new com.google.gson.JsonPrimitive(taskId))) finished.add(taskId);
    }

    /** localhost:PORT, this server by name: the upload endpoint. */
    String nameHost() {
        return "localhost" + base.substring(base.lastIndexOf(':'), base.length() - 1);
    }

    /**
     * Upload URLs come back as http://BUCKET.localhost:PORT/KEY (the app puts the bucket in front
     * of the endpoint); they are kept as BASE + BUCKET/KEY, which this server serves.
     */
    JsonObject localUrls(JsonObject params) {
        String host = nameHost() + "/";
        String text = params.toString().replaceAll("http://([A-Za-z0-9-]+)\\." + host.replace(".", "\\."),
                base + "$1/");
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * An upload: virtual-host style (Host BUCKET.localhost...), to the endpoint by name (Host
     * localhost:PORT, /KEY: the one bucket) or path style (/BUCKET/KEY).
     */
    void putFile(String path, String host, byte[] bytes) {
        String key = path.replaceFirst("^/+", "");
        String self = nameHost();
        if (host != null && host.endsWith("." + self)) {
            key = host.substring(0, host.length() - self.length() - 1) + "/" + key;
        } else if (self.equals(host)) {
            key = UploadApi.BUCKET + "/" + key;
        }
        files.put(key, bytes);
    }

    byte[] getFile(String path) {
        return files.get(path.replaceFirst("^/+", ""));
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] zip(JsonObject entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, JsonElement> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    String newFileKey(String suffix) {
        return "upload/" + UUID.randomUUID() + (suffix.isEmpty() ? "" : "." + suffix);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    static JsonArray list(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }
}
