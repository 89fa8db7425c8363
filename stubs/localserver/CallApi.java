// Part of the local stand-in for the app's API server (see LocalApiServer): 1-to-1 calls, the random
// match, the one-click call and the video speed-dating. A call may start (user CheckCallPermission)
// only when the callee is online and, for a caller who pays (not a host, identity 1), the balance
// covers one minute of the callee's price (video_charge_num; voice_charge_num for call_from 3); the
// paying side is billed each minute (paycenter costByTime) and every 6 s on a host's call
// (costBySecond, a tenth of the price; 6011 when there is nothing to pay), bonus diamonds first, and
// 6000 refuses a charge the balance can't cover. Channels get a token each (message GetAgoraToken);
// there is no media server. A match (startRandomMatch, StartOneClickCall, GetVideoMatchUsers) picks
// an online user of the other sex; the app hears of it through IM, which a test delivers with the
// match the server keeps (test hook: LocalApiServer.lastMatch). Speed-dating bills one match cost
// (VideoMatchCharge) after the free matches of the day, refusing with 6000 like the calls. A new
// user's first call minute is free (free_call_chance, used by a charge with is_free 1); a call whose
// channel was closed (CloseAgoraLive) can't be accepted. A host's one-click offer (StartOneClickCall)
// ends when she stops it (StopOneClickCall) or its user refuses it (RejectOneClickCall); its user
// accepting it (AcceptOneClickCall) marks it accepted_by them.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class CallApi implements LocalApiServer.Area {
    private static final int FREE_MATCHES = 3;
    private static final int MATCH_COST = 50;
    private static final int CHARGE_START_SECONDS = 30;
    private static final String[] TAGS = {"温柔", "有趣", "颜值高", "声音好听", "耐心"};

    private final Store store;
    /** channel id -> token handed out for it. */
    private final Map<String, String> channels = new ConcurrentHashMap<>();
    /** random keys of charges made, so a repeated request is not billed twice. */
    private final Set<String> charged = ConcurrentHashMap.newKeySet();
    /** user id -> the match found for them last {match_key, channel_id, room_token, user}. */
    final Map<Long, JsonObject> matches = new ConcurrentHashMap<>();
    /** user id -> matches used today; user id -> matched users (newest first). */
    private final Map<Long, Integer> matchesUsed = new ConcurrentHashMap<>();
    private final Map<Long, JsonArray> records = new ConcurrentHashMap<>();
    /** user id -> tag -> count given to them. */
    private final Map<Long, Map<String, Integer>> impressions = new ConcurrentHashMap<>();
    /** channels a side left (CloseAgoraLive): their call is over and can't be accepted. */
    private final Set<String> closed = ConcurrentHashMap.newKeySet();

    CallApi(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement handle(String name, Call call) throws ApiError {
        switch (name) {
            case "CheckCallPermission":
                return permission(call);
            case "UserFreeChanceShow":
                return freeChance(call.user());
            case "acceptCall":
                call.user();
                other(call, "to_user_id");
                return Store.obj("is_active", !closed.contains(call.str("channel_id")));
            case "GetAgoraToken":
                call.user();
                return Store.obj("token", channels.computeIfAbsent(call.str("channel_id"), c -> store.newToken()));
            case "CreateAgoraConverter":
                call.user();
                return new JsonPrimitive(call.str("channel_id"));
            case "CloseAgoraLive":
                call.user();
                closed.add(call.str("channel_id"));
                return new JsonPrimitive(call.str("channel_id"));
            case "costByTime":
                return charge(call, price(call, other(call, "to_user_id")), false);
            case "costBySecond":
                return charge(call, (price(call, other(call, "to_user_id")) + 9) / 10, true);
            case "GetVideoChatRules":
                return Store.obj("show", 1, "rules", "请文明通话，通话按分钟计费");
            case "GetImpressionTags":
                return Store.obj("list", tags(call.user().get("user_id").getAsLong(), call.num("type")));
            case "SetImpressionTag":
                call.user();
                Map<String, Integer> given = impressions.computeIfAbsent(other(call, "to_user_id").get("user_id").getAsLong(),
                        k -> new ConcurrentHashMap<>());
                for (String tag : call.str("tag").split(",")) {
                    if (!tag.trim().isEmpty()) given.merge(tag.trim(), 1, Integer::sum);
                }
                return null;
            case "startRandomMatch":
            case "StartOneClickCall":
                return match(call.user());
            case "cancelRandomMatchCall":
            case "VideoMatchCancel":
            case "StopOneClickCall":
                return stopMatch(call.user(), call.str("match_key"));
            case "AcceptOneClickCall":
            case "RejectOneClickCall":
                return answerOneClick(name, call.user(), call.str("match_key"));
            case "GetVideoMatchConfig":
                return matchConfig(call.user());
            case "GetVideoMatchUsers":
                match(call.user());
                return null;
            case "VideoMatchAccept":
            case "VideoMatchRefuse":
            case "VideoMatchHangup":
                return matchStep(name, call);
            case "VideoMatchCharge":
                return matchCharge(call.user());
            case "GetVideoMatchRecord":
                return Store.obj("list", records.getOrDefault(call.user().get("user_id").getAsLong(), new JsonArray()));
            default:
                throw new ApiError(404, "no such api: " + name);
        }
    }

    private JsonObject other(Call call, String key) throws ApiError {
        JsonObject user = store.users.get(call.num(key));
        if (user == null) throw new ApiError(3003, "用户不存在");
        return user;
    }

    private static boolean isHost(JsonObject user) {
        return user.get("identity").getAsInt() == 1;
    }

    private static long balance(JsonObject user) {
        return user.get("diamond").getAsLong() + user.get("bonus_diamond").getAsLong();
    }

    /** The callee's price a minute: video when is_video is 1 (sent only for video), else voice. */
    private static long price(Call call, JsonObject callee) {
        return callee.get(call.num("is_video") == 1 ? "video_charge_num" : "voice_charge_num").getAsLong();
    }

    private JsonElement permission(Call call) throws ApiError {
        JsonObject caller = call.user();
        JsonObject callee = other(call, "to_user_id");
        if (callee.get("is_online").getAsInt() == 0) {
            return Store.obj("call_permission", 0, "reason_type", 2, "message", "对方不在线", "free_chance_show", 0, "free_text", "");
        }
        long price = callee.get("3".equals(call.str("call_from")) ? "voice_charge_num" : "video_charge_num").getAsLong();
        if (!isHost(caller) && balance(caller) < price) {
            return Store.obj("call_permission", 0, "reason_type", 0, "message", "钻石余额不足，请先充值", "free_chance_show", 0, "free_text", "");
        }
        return Store.obj("call_permission", 1, "reason_type", 0, "message", "", "free_chance_show", 0, "free_text", "");
    }

    /** The free call minute the user still has (a new user's free_call_chance, used by a free charge). */
    private static JsonElement freeChance(JsonObject user) {
        boolean free = user.has("free_call_chance") && user.get("free_call_chance").getAsInt() > 0;
        return Store.obj("free_chance_show", free ? 1 : 0, "free_text", free ? "首次通话1分钟免费" : "");
    }

    /** Takes price from the caller's balance, bonus diamonds first; is_free 1 takes nothing. */
    private JsonElement charge(Call call, long price, boolean bySecond) throws ApiError {
        JsonObject payer = call.user();
        if (bySecond && price == 0) throw new ApiError(6011, "无需付费");
        if (charged.add(call.str("channel_id") + ":" + call.str("random_key"))) {
            if (call.num("is_free") != 1) take(payer, price);
            else payer.addProperty("free_call_chance", 0);
        }
        return Store.obj("diamond", payer.get("diamond"), "bonus_diamond", payer.get("bonus_diamond"));
    }

    private void take(JsonObject payer, long price) throws ApiError {
        synchronized (store) {
            long bonus = payer.get("bonus_diamond").getAsLong();
            long diamond = payer.get("diamond").getAsLong();
            if (bonus + diamond < price) throw new ApiError(6000, "钻石余额不足");
            long fromBonus = Math.min(bonus, price);
            payer.addProperty("bonus_diamond", bonus - fromBonus);
            payer.addProperty("diamond", diamond - (price - fromBonus));
        }
    }

    /** The tags to give, each with how often the user was given it. */
    private JsonArray tags(long user, long type) {
        Map<String, Integer> given = impressions.getOrDefault(user, Map.of());
        JsonArray list = new JsonArray();
        for (String tag : TAGS) list.add(Store.obj("tag_name", tag, "type", type, "count", given.getOrDefault(tag, 0)));
        return list;
    }

    /** Finds an online user of the other sex and keeps the match for the IM message a test sends. */
    private JsonElement match(JsonObject user) throws ApiError {
        long me = user.get("user_id").getAsLong();
        int sex = user.get("sex").getAsInt();
        JsonObject found = null;
        for (JsonObject other : store.users.values()) {
            if (other.get("user_id").getAsLong() != me && other.get("is_online").getAsInt() == 1
                    && other.get("sex").getAsInt() != sex) {
                found = other;
                break;
            }
        }
        if (found == null) throw new ApiError(7001, "暂时没有可匹配的用户");
        String channel = "match_" + store.nextId.incrementAndGet();
        String token = channels.computeIfAbsent(channel, c -> store.newToken());
        JsonObject match = Store.obj("match_key", store.newToken(), "channel_id", channel, "room_token", token,
                "user", Store.userBase(found), "remain_count", FREE_MATCHES - matchesUsed.getOrDefault(me, 0));
        matches.put(me, match);
        return match.deepCopy();
    }

    /** A match (or a host's one-click offer) is stopped: the user's match of this key (or theirs, with no key) ends. */
    private JsonElement stopMatch(JsonObject user, String key) {
        long me = user.get("user_id").getAsLong();
        JsonObject match = matches.get(me);
        if (match != null && (key.isEmpty() || key.equals(match.get("match_key").getAsString()))) matches.remove(me);
        return null;
    }

    /** The user offered a host's one-click call answers it: accepting marks the offer, refusing ends it. */
    private JsonElement answerOneClick(String name, JsonObject user, String key) throws ApiError {
        long me = user.get("user_id").getAsLong();
        for (Map.Entry<Long, JsonObject> e : matches.entrySet()) {
            JsonObject match = e.getValue();
            if (match.get("match_key").getAsString().equals(key)
                    && match.getAsJsonObject("user").get("user_id").getAsLong() == me) {
                if (name.equals("AcceptOneClickCall")) match.addProperty("accepted_by", me);
                else matches.remove(e.getKey());
                return null;
            }
        }
        throw new ApiError(7002, "对方已取消");
    }

    private JsonElement matchConfig(JsonObject user) {
        int left = Math.max(0, FREE_MATCHES - matchesUsed.getOrDefault(user.get("user_id").getAsLong(), 0));
        JsonArray tips = new JsonArray();
        tips.add("正在为你寻找有缘人…");
        return Store.obj("billing_begin_time", CHARGE_START_SECONDS, "video_match_cost", MATCH_COST,
                "filter_cost", 0, "matching_tips", tips, "today_free_match", left);
    }

    /** Accept records the matched user; refuse and hangup end the match. */
    private JsonElement matchStep(String name, Call call) throws ApiError {
        JsonObject user = call.user();
        long me = user.get("user_id").getAsLong();
        JsonObject other = other(call, "target_user_id");
        if (name.equals("VideoMatchAccept")) {
            JsonObject row = Store.userBase(other);
            row.addProperty("duration", 0);
            records.computeIfAbsent(me, k -> new JsonArray()).add(row);
            return Store.obj("channel_id", call.str("channel_id"));
        }
        matches.remove(me);
        return null;
    }

    /** One match cost once the day's free matches are used. */
    private JsonElement matchCharge(JsonObject user) throws ApiError {
        long me = user.get("user_id").getAsLong();
        int used = matchesUsed.getOrDefault(me, 0);
        if (used >= FREE_MATCHES) take(user, MATCH_COST);
        matchesUsed.put(me, used + 1);
        return Store.obj("today_free_match", Math.max(0, FREE_MATCHES - used - 1));
    }
}
