// Part of the local stand-in for the app's API server (see LocalApiServer): the calls of the chat
// screens (messages part) under /matche/user, /matche/paycenter and /matche/message. It keeps the
// intimacy between two users (the seed's pairs, raised by likes), who liked whom, the reply statistics, and answers
// the charge state of a chat from the users' balances: a message costs the receiver's
// normal_charge_num (0: free), an image twice that; free messages are the sender's
// free_message_count (none unless set). Text review passes everything but contact-sharing words.
// The IM asks it to charge each private message before passing it on (charge).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class MessageApi implements LocalApiServer.Area {
    private static final String[] BANNED = {"微信", "wechat", "qq号"};

    private final Store store;
    /** "small id:big id" to degree. */
    private final Map<String, Float> intimacy = new ConcurrentHashMap<>();
    private final Set<String> likes = ConcurrentHashMap.newKeySet();
    private final Map<Long, Integer> replies = new ConcurrentHashMap<>();
    /** "me>other": I agreed to chat with other. */
    private final Set<String> agreed = ConcurrentHashMap.newKeySet();

    MessageApi(Store store) {
        this.store = store;
        for (JsonElement e : store.seed.getAsJsonArray("intimacy")) {
            JsonArray pair = e.getAsJsonObject().getAsJsonArray("users");
            intimacy.put(key(pair.get(0).getAsLong(), pair.get(1).getAsLong()), e.getAsJsonObject().get("degree").getAsFloat());
        }
    }

    @Override
    public JsonElement handle(String name, Call call) throws ApiError {
        switch (name) {
            case "getChargeInfoAndDiamond":
                return chargeInfo(call);
            case "GetChatUserInfo":
                return chatUserInfo(call);
            case "userHelloInfo":
                return Store.obj("hello_text", other(call, "user_id").get("profile"));
            case "GetIntimateDegreeDetail":
                return Store.obj("degree", degree(me(call), call.num("to_user_id")), "diff_text", "",
                        "level_list", new JsonArray());
            case "GetBatchIntimateDegree":
                return batchIntimacy(call);
            case "GetIntimateList":
                return intimateList(call);
            case "getMcnOnlineStatus":
                return onlineStatus(call);
            case "GetRemainAccostNum":
                return Store.obj("remain_num", 0, "is_chat", intimacy.containsKey(key(me(call), call.num("target_id"))) ? 1 : 0);
            case "like":
                return like(call);
            case "AgreeChat":
                long answer = other(call, "answer_user_id").get("user_id").getAsLong();
                agreed.add(me(call) + ">" + answer);
                // tag 1 once both sides agreed to chat
                return Store.obj("tag_id", agreed.contains(answer + ">" + me(call)) ? 1 : 0);
            case "FirstOpenChatSayHi":
                other(call, "mcn_id");
                return new JsonObject();
            case "GetLuckyCircleInfo":
                return luckyCircle(call.user());
            case "MessageReview":
                return review(call);
            case "UpdateReplyStatisticInfo":
                return Store.obj("config_pay_coin_num", 0, "config_total_num", 0,
                        "valid_reply_num", replies.merge(me(call), 1, Integer::sum));
            default:
                throw new ApiError(404, "no such api: " + name);
        }
    }

    private long me(Call call) throws ApiError {
        return call.user().get("user_id").getAsLong();
    }

    private JsonObject other(Call call, String param) throws ApiError {
        call.user();
        JsonObject user = store.users.get(call.num(param));
        if (user == null) throw new ApiError(3003, "用户不存在");
        return user;
    }

    private static String key(long a, long b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    private float degree(long a, long b) {
        return intimacy.getOrDefault(key(a, b), 0f);
    }

    private JsonElement chargeInfo(Call call) throws ApiError {
        JsonObject from = call.user();
        JsonObject to = other(call, "to_user_id");
        long price = to.has("normal_charge_num") ? to.get("normal_charge_num").getAsLong() : 0;
        boolean vip = from.get("vip_expire_time").getAsLong() > System.currentTimeMillis() / 1000;
        return Store.obj("normal_message_charge_num", price, "image_charge_num", price * 2,
                "voice_charge_num", to.get("voice_charge_num"), "video_charge_num", to.get("video_charge_num"),
                "diamond", from.get("diamond"), "bonus_diamond", from.get("bonus_diamond"),
                "is_vip", vip ? 1 : 0, "is_paid", store.paidOrders(from.get("user_id").getAsLong()).isEmpty() ? 0 : 1,
                "free_message_count", from.has("free_message_count") ? from.get("free_message_count") : 0,
                "total_bonus_msg_num", 0, "remain_bonus_msg_num", num(from, "remain_bonus_msg_num"));
    }

    private static long num(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsLong() : 0;
    }

    /**
     * A private message the IM passes on, charged to its sender as the chat reckons it: nothing to an
     * unpriced receiver or from a VIP; an image costs the image price in diamonds; a paid text, voice,
     * video or sticker (not a free text or a say-hello sticker) a free message while the diamonds are
     * short of the price, else a bonus message, else the price in diamonds. False: it can't be paid.
     */
    boolean charge(String fromRyId, Message message) {
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        String type = tag == null ? "" : tag.value();
        JsonObject content = !type.matches("TEXT|STICKER_PNG") ? new JsonObject()
                : JsonParser.parseString(new String(message.getContent().encode(), StandardCharsets.UTF_8)).getAsJsonObject();
        boolean paid = type.matches("IMAGE|VOICE|VIDEO") || type.equals("TEXT") && num(content, "free_message") != 1
                || type.equals("STICKER_PNG") && num(content, "type") != 2;
        JsonObject from = null, to = null;
        for (JsonObject user : store.users.values()) {
            if (user.get("ry_id").getAsString().equals(fromRyId)) from = user;
            if (user.get("ry_id").getAsString().equals(message.getTargetId())) to = user;
        }
        long price = to == null ? 0 : num(to, "normal_charge_num") * (type.equals("IMAGE") ? 2 : 1);
        if (!paid || price == 0 || from == null || num(from, "vip_expire_time") > System.currentTimeMillis() / 1000) return true;
        synchronized (store) {
            long diamond = num(from, "diamond"), free = num(from, "free_message_count");
            long bonus = num(from, "bonus_diamond"), bonusLeft = num(from, "remain_bonus_msg_num");
            boolean image = type.equals("IMAGE");
            if (!image && diamond < price && free > 0) {
                from.addProperty("free_message_count", free - 1);
            } else if (!image && bonusLeft > 0 && bonus >= price) {
                from.addProperty("bonus_diamond", bonus - price);
                from.addProperty("remain_bonus_msg_num", bonusLeft - 1);
            } else if (diamond >= price) {
                from.addProperty("diamond", diamond - price);
            } else {
                return false;
            }
            return true;
        }
    }

    /** The lucky wheel (the config's H5 page) is offered to users who paid. */
    private JsonElement luckyCircle(JsonObject user) {
        JsonArray list = new JsonArray();
        if (!store.paidOrders(user.get("user_id").getAsLong()).isEmpty()) {
            String wheel = store.seed.getAsJsonObject("config").getAsJsonObject("h5").get("luckyWheel").getAsString();
            list.add(Store.obj("image_url", "", "jump_url", wheel));
        }
        return Store.obj("circle_list", list);
    }

    private JsonElement chatUserInfo(Call call) throws ApiError {
        JsonObject to = other(call, "to_user_id");
        return Store.obj("url", to.get("avatar"), "profile", to.get("profile"),
                "pic_list", new JsonArray(), "tag_list", new JsonArray());
    }

    private JsonObject degreeItem(JsonObject user, float degree) {
        return Store.obj("user_id", user.get("user_id"), "ry_id", user.get("ry_id"),
                "nickname", user.get("nickname"), "avatar", user.get("avatar"), "degree", degree);
    }

    private JsonElement batchIntimacy(Call call) throws ApiError {
        long me = me(call);
        JsonArray list = new JsonArray();
        for (JsonElement id : ids(call.str("to_user_ids"))) {
            JsonObject user = store.users.get(id.getAsLong());
            if (user != null) list.add(degreeItem(user, degree(me, id.getAsLong())));
        }
        return Store.obj("list", list);
    }

    private JsonElement intimateList(Call call) throws ApiError {
        long me = me(call);
        JsonArray list = new JsonArray();
        for (JsonObject user : store.users.values()) {
            long id = user.get("user_id").getAsLong();
            float d = degree(me, id);
            if (id != me && d > 0) list.add(degreeItem(user, d));
        }
        return Store.obj("list", list);
    }

    private JsonElement onlineStatus(Call call) throws ApiError {
        call.user();
        JsonArray list = new JsonArray();
        for (String id : call.str("mcn_ids").split(",")) {
            JsonObject user = id.isEmpty() ? null : store.users.get(Long.parseLong(id.trim()));
            if (user != null) {
                list.add(Store.obj("user_id", user.get("user_id"), "online_status", user.get("is_online")));
            }
        }
        return Store.obj("list", list, "total_num", list.size());
    }

    /** A first like raises the pair's intimacy by one degree. */
    private JsonElement like(Call call) throws ApiError {
        long me = me(call);
        long target = other(call, "target_uid").get("user_id").getAsLong();
        if (likes.add(me + ">" + target)) {
            intimacy.merge(key(me, target), 1f, Float::sum);
        }
        return new JsonObject();
    }

    private JsonElement review(Call call) throws ApiError {
        other(call, "to_user_id");
        String text = call.str("text").toLowerCase();
        for (String word : BANNED) {
            if (text.contains(word)) return Store.obj("code", 2, "tip_msg", "");
        }
        return Store.obj("code", 1, "tip_msg", "");
    }

    /** A JSON array of ids, or a comma-separated list. */
    private static JsonArray ids(String raw) {
        raw = raw.trim();
        if (raw.startsWith("[")) return JsonParser.parseString(raw).getAsJsonArray();
        JsonArray out = new JsonArray();
        for (String id : raw.split(",")) {
            if (!id.trim().isEmpty()) out.add(Long.parseLong(id.trim()));
        }
        return out;
    }
}
