// Part of the local stand-in for the app's API server (see LocalApiServer): the contacts part, laid
// over the other handlers of /matche/user, /matche/common and /matche/group. It keeps, per viewer,
// whom they like and block (seed likes: "liker>liked"), and answers other profiles with it (is_like,
// weight bit 8 = blocked) and the friend sync with it (weight bits 1 and 2); the home list of users with its filter; the groups and
// their members; the one-key greetings and the host home's greetings (sendChatMsg) within one daily
// quota (ACCOST_PER_DAY a day), which the host home's lists answer, and the IM tells the greeter after
// each greeting (MCN_ACCOST_TIMES_NTF), with the time it comes back once used up; and the time of each
// user's last one-key greeting. Calls it doesn't know go on to the handler beneath it.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import vchat.common.greendao.im.MsnAccostTimesBean;

final class ContactsApi {
    static final int ACCOST_PER_DAY = 3;
    private static final int BLOCKED = 0x08;

    /**
     * The home filter: type, name, and its items (text, option); option 0 of each is "any". An age
     * option is MIN * 100 + MAX.
     */
    private static final Object[][] FILTERS = {
            {"age", "年龄", new Object[]{"不限", 0, "18-25岁", 1825, "26-35岁", 2635}},
            {"online", "在线", new Object[]{"不限", 0, "在线", 1}},
    };

    private final Store store;
    private final Set<String> likes = ConcurrentHashMap.newKeySet();
    private final Set<String> blocks = ConcurrentHashMap.newKeySet();
    /** "me>target": I sent target the greeting of the home list (SendChatMsgToFemale). */
    private final Set<String> chats = ConcurrentHashMap.newKeySet();
    /** "user:day" to greetings sent that day. */
    private final Map<String, Integer> accosts = new ConcurrentHashMap<>();
    /** User to the time (epoch seconds) of his last one-key greeting. */
    private final Map<Long, Long> oneKeyAccosted = new ConcurrentHashMap<>();
    private final Map<Long, JsonObject> groups = new ConcurrentHashMap<>();

    ContactsApi(Store store) {
        this.store = store;
        if (store.seed.has("likes")) {
            for (JsonElement like : store.seed.getAsJsonArray("likes")) likes.add(like.getAsString());
        }
    }

    /** This handler over another one (null: none) for one area. */
    LocalApiServer.Area over(LocalApiServer.Area next) {
        return (name, call) -> handle(name, call, next);
    }

    private JsonElement handle(String name, Call call, LocalApiServer.Area next) throws ApiError {
        switch (name) {
            case "getOtherUserInfo":
                return viewed(call, pass(name, call, next).getAsJsonObject());
            case "getOtherUserInfos":
                return otherUsers(call);
            case "like":
                likes.add(me(call) + ">" + target(call, "target_uid"));
                return next == null ? new JsonObject() : next.handle(name, call);
            case "dislike":
                likes.remove(me(call) + ">" + target(call, "target_uid"));
                return new JsonObject();
            case "addBlock":
                blocks.add(me(call) + ">" + target(call, "slave_user_id"));
                return viewed(call, Store.userInfo(store.users.get(call.num("slave_user_id"))));
            case "DelBlock":
                blocks.remove(me(call) + ">" + target(call, "slave_user_id"));
                return viewed(call, Store.userInfo(store.users.get(call.num("slave_user_id"))));
            case "GetRecommendUsersV2":
                return recommendUsers(call);
            case "SendChatMsgToFemale":
                chats.add(me(call) + ">" + target(call, "target_user_id"));
                return new JsonObject();
            case "GetFilterItems":
                return filterItems();
            case "GetOneKeyAccostUsers":
                return Store.obj("users", candidates(call), "last_accost_time", oneKeyAccosted.getOrDefault(me(call), 0L));
            case "OneKeyAccost":
                return accost(call);
            case "GetRemainAccostNum":
                return remainAccost(call, next == null ? null : pass(name, call, next));
            case "sendChatMsg":
                target(call, "target_user_id");
                take(me(call), 1);
                return pass(name, call, next);
            case "getLatestPaidUsers":
            case "GetOnlineUsers":
                return accostTimes(call, pass(name, call, next).getAsJsonObject());
            case "GetFriendsByTime":
                return friends(call);
            case "createGroup":
                return createGroup(call);
            case "enterGroup":
            case "directEnterGroup":
                return enterGroup(call);
            case "leaveGroup":
                return leaveGroup(call);
            case "removeMember":
                return removeMembers(call);
            case "getGroupDetailInfo":
                return Store.obj("group_info", groupView(group(call)));
            case "UpdateGroupInfo":
                return updateGroup(call);
            case "getRecommendGroups":
                return recommendGroups(call);
            default:
                if (next == null) throw new ApiError(404, "no such api: " + name);
                return next.handle(name, call);
        }
    }

    private static JsonElement pass(String name, Call call, LocalApiServer.Area next) throws ApiError {
        if (next == null) throw new ApiError(404, "no such api: " + name);
        JsonElement e = next.handle(name, call);
        return e == null ? new JsonObject() : e;
    }

    private long me(Call call) throws ApiError {
        return call.user().get("user_id").getAsLong();
    }

    private long target(Call call, String param) throws ApiError {
        JsonObject user = store.users.get(call.num(param));
        if (user == null) throw new ApiError(1003, "用户不存在");
        return user.get("user_id").getAsLong();
    }

    /** A profile as this viewer sees it: liked or not, blocked or not; its global id is the user id. */
    private JsonObject viewed(Call call, JsonObject user) throws ApiError {
        String key = me(call) + ">" + user.get("user_id").getAsLong();
        user.addProperty("is_like", likes.contains(key) ? 1 : 0);
        user.addProperty("is_chat", chats.contains(key) ? 1 : 0);
        if (!user.has("global_id")) user.addProperty("global_id", user.get("user_id").getAsString());
        // the stored body weight (UpdateUserInfo's weight) goes as the profile reads it; weight is the relation
        if (user.has("weight")) user.add("body_weight", user.remove("weight"));
        user.addProperty("weight", blocks.contains(key) ? BLOCKED : 0);
        // 2 is online, as the host lists answer it
        if (user.has("is_online")) user.addProperty("online_status", user.get("is_online").getAsInt() == 1 ? 2 : 0);
        return user;
    }

    private JsonElement otherUsers(Call call) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids(call.str("slave_ids"))) {
            JsonObject u = store.users.get(id.getAsLong());
            if (u != null) out.add(viewed(call, Store.userInfo(u)));
        }
        return Store.obj("relation_infos", out);
    }

    /** Users of the other sex, not blocked, narrowed by the filter; page by page. */
    private JsonElement recommendUsers(Call call) throws ApiError {
        JsonObject me = call.user();
        Map<String, Integer> chosen = new ConcurrentHashMap<>();
        String conf = call.str("filter_conf");
        if (!conf.isEmpty()) {
            for (JsonElement item : JsonParser.parseString(conf).getAsJsonObject().getAsJsonArray("filter_items")) {
                JsonObject f = item.getAsJsonObject();
                for (JsonElement index : f.getAsJsonArray("options")) {
                    Integer option = option(f.get("type").getAsString(), index.getAsInt());
                    if (option != null && option != 0) chosen.put(f.get("type").getAsString(), option);
                }
            }
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : candidatesOf(me)) {
            if (chosen.containsKey("online") && u.get("is_online").getAsInt() != 1) continue;
            Integer ages = chosen.get("age");
            if (ages != null) {
                int age = u.get("age").getAsInt();
                if (age < ages / 100 || age > ages % 100) continue;
            }
            all.add(viewed(call, Store.userInfo(u)));
        }
        int page = (int) Math.max(1, call.num("page"));
        int limit = (int) (call.num("limit") > 0 ? call.num("limit") : 20);
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        return Store.obj("list", Store.list(all.subList(from, to)), "page", page,
                "has_next_page", to < all.size() ? 1 : 0, "free_chance_show", 0);
    }

    private List<JsonObject> candidatesOf(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        long id = me.get("user_id").getAsLong();
        for (JsonObject u : store.users.values()) {
            if (u.get("user_id").getAsLong() == id || blocks.contains(id + ">" + u.get("user_id").getAsLong())) continue;
            if (u.get("sex").getAsInt() == me.get("sex").getAsInt()) continue;
            out.add(u);
        }
        out.sort((a, b) -> Long.compare(a.get("user_id").getAsLong(), b.get("user_id").getAsLong()));
        return out;
    }

    private JsonArray candidates(Call call) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonObject u : candidatesOf(call.user())) out.add(Store.userBase(u));
        return out;
    }

    private static Integer option(String type, int index) {
        for (Object[] f : FILTERS) {
            Object[] items = (Object[]) f[2];
            if (f[0].equals(type) && index >= 0 && index * 2 + 1 < items.length) return (Integer) items[index * 2 + 1];
        }
        return null;
    }

    private static JsonElement filterItems() {
        JsonArray list = new JsonArray();
        for (Object[] f : FILTERS) {
            JsonArray items = new JsonArray();
            Object[] pairs = (Object[]) f[2];
            for (int i = 0; i < pairs.length; i += 2) items.add(Store.obj("text", pairs[i], "option", pairs[i + 1]));
            list.add(Store.obj("type", f[0], "name", f[1], "icon", "", "items", items, "selectedIndex", new JsonArray()));
        }
        return Store.obj("list", list);
    }

    private String today(long user) {
        return user + ":" + LocalDate.now();
    }

    /** Greets every named user, or none when the day's quota can't cover them all. */
    private synchronized JsonElement accost(Call call) throws ApiError {
        long me = me(call);
        JsonArray targets = ids(call.str("mcn_ids"));
        for (JsonElement t : targets) {
            if (!store.users.containsKey(t.getAsLong())) throw new ApiError(1003, "用户不存在");
        }
        int remain = take(me, targets.size());
        oneKeyAccosted.put(me, System.currentTimeMillis() / 1000);
        return Store.obj("remain_num", remain);
    }

    /**
     * Takes count greetings (at least one) from the day's quota, or none when it can't cover them; the ones left,
     * which the IM tells the greeter (MCN_ACCOST_TIMES_NTF) with the time they come back.
     */
    private synchronized int take(long me, int count) throws ApiError {
        int used = accosts.getOrDefault(today(me), 0);
        if (count == 0 || used + count > ACCOST_PER_DAY) throw new ApiError(4101, "今日搭讪次数已用完");
        accosts.put(today(me), used + count);
        int remain = ACCOST_PER_DAY - used - count;
        MsnAccostTimesBean notice = new MsnAccostTimesBean();
        notice.remain_accost_times = remain;
        notice.remain_cold_time = comeBack(remain);
        PayApi.notify(store.users.get(me), notice);
        return remain;
    }

    /** When (epoch seconds) the greetings come back once none are left: the next day; 0 while some are. */
    private static long comeBack(int remain) {
        return remain > 0 ? 0 : LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** A host home list with the greetings left today and, when none are, the time (epoch seconds) they come back. */
    private JsonElement accostTimes(Call call, JsonObject list) throws ApiError {
        int remain = ACCOST_PER_DAY - accosts.getOrDefault(today(me(call)), 0);
        list.addProperty("remain_accost_times", remain);
        list.addProperty("remain_cold_time", comeBack(remain));
        return list;
    }

    private JsonElement remainAccost(Call call, JsonElement beneath) throws ApiError {
        JsonObject out = beneath != null && beneath.isJsonObject() ? beneath.getAsJsonObject() : new JsonObject();
        out.addProperty("remain_num", ACCOST_PER_DAY - accosts.getOrDefault(today(me(call)), 0));
        return out;
    }

    /** The viewer's relations from the likes: weight bit 1, the viewer likes them; bit 2, they like the viewer. */
    private JsonElement friends(Call call) throws ApiError {
        long me = me(call);
        JsonArray out = new JsonArray();
        for (JsonObject u : store.users.values()) {
            long id = u.get("user_id").getAsLong();
            int relation = (likes.contains(me + ">" + id) ? 0x01 : 0) | (likes.contains(id + ">" + me) ? 0x02 : 0);
            if (relation != 0) {
                JsonObject friend = viewed(call, Store.userInfo(u));
                friend.addProperty("weight", friend.get("weight").getAsInt() | relation);
                out.add(friend);
            }
        }
        return Store.obj("relation_info", out, "update_time", System.currentTimeMillis() / 1000);
    }

    private JsonObject group(Call call) throws ApiError {
        call.user();
        JsonObject g = null;
        if (call.num("group_id") > 0) g = groups.get(call.num("group_id"));
        for (JsonObject each : groups.values()) {
            if (g == null && each.get("rongyun_group_id").getAsString().equals(call.str("rongyun_group_id"))) g = each;
        }
        if (g == null) throw new ApiError(3002, "群不存在");
        return g;
    }

    /** The group as the app reads it: its members with their profiles. */
    private JsonObject groupView(JsonObject g) {
        JsonObject out = g.deepCopy();
        JsonArray members = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement m : g.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            JsonObject u = store.users.get(member.get("user_id").getAsLong());
            if (u == null) continue;
            members.add(Store.obj("user_id", u.get("user_id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                    "group_mark_name", "", "global_id", String.valueOf(u.get("user_id")), "ry_id", u.get("ry_id"),
                    "create_time", member.get("create_time"), "is_vip", u.get("is_vip")));
            ids.add(u.get("user_id"));
        }
        out.add("members", members);
        out.add("all_member_ids", ids);
        out.addProperty("member_num", members.size());
        return out;
    }

    private synchronized JsonElement createGroup(Call call) throws ApiError {
        JsonObject me = call.user();
        long id = store.nextId.incrementAndGet();
        long now = System.currentTimeMillis() / 1000;
        JsonObject g = Store.obj("group_id", id, "rongyun_group_id", "group_" + id, "name", "", "notice", "",
                "avatar", "", "mute", 0, "master_user_id", me.get("user_id"), "create_time", now, "update_time", now,
                "members", new JsonArray());
        groups.put(id, g);
        addMembers(g, me.get("user_id").getAsLong());
        for (JsonElement t : ids(call.str("user_ids"))) addMembers(g, target(call, t));
        return Store.obj("group_info", groupView(g));
    }

    private long target(Call call, JsonElement id) throws ApiError {
        if (!store.users.containsKey(id.getAsLong())) throw new ApiError(1003, "用户不存在");
        return id.getAsLong();
    }

    private static boolean isMember(JsonObject g, long user) {
        for (JsonElement m : g.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("user_id").getAsLong() == user) return true;
        }
        return false;
    }

    private static void addMembers(JsonObject g, long user) {
        if (isMember(g, user)) return;
        g.getAsJsonArray("members").add(Store.obj("user_id", user, "create_time", System.currentTimeMillis() / 1000));
        g.addProperty("update_time", System.currentTimeMillis() / 1000);
    }

    /** The caller joins (directEnterGroup), or brings the named users in (enterGroup). */
    private synchronized JsonElement enterGroup(Call call) throws ApiError {
        JsonObject g = group(call);
        JsonArray named = ids(call.str("user_ids"));
        if (named.size() == 0) addMembers(g, me(call));
        for (JsonElement t : named) addMembers(g, target(call, t));
        return Store.obj("group_info", groupView(g));
    }

    private synchronized JsonElement leaveGroup(Call call) throws ApiError {
        JsonObject g = group(call);
        long me = me(call);
        if (!isMember(g, me)) throw new ApiError(3001, "你已不在该群");
        remove(g, me);
        return new JsonObject();
    }

    private static void remove(JsonObject g, long user) {
        JsonArray left = new JsonArray();
        for (JsonElement m : g.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("user_id").getAsLong() != user) left.add(m);
        }
        g.add("members", left);
        g.addProperty("update_time", System.currentTimeMillis() / 1000);
    }

    /** Only the owner removes others; the answer names the users removed. */
    private synchronized JsonElement removeMembers(Call call) throws ApiError {
        JsonObject g = group(call);
        if (g.get("master_user_id").getAsLong() != me(call)) throw new ApiError(3004, "只有群主可以移除成员");
        JsonArray removed = new JsonArray();
        for (JsonElement t : ids(call.str("user_ids"))) {
            if (isMember(g, t.getAsLong())) {
                remove(g, t.getAsLong());
                removed.add(t);
            }
        }
        return Store.obj("member_ids", removed);
    }

    private synchronized JsonElement updateGroup(Call call) throws ApiError {
        JsonObject g = group(call);
        if (!isMember(g, me(call))) throw new ApiError(3001, "你已不在该群");
        for (String key : new String[]{"name", "avatar", "notice", "mute"}) {
            if (call.params.has(key)) g.add(key, call.params.get(key));
        }
        g.addProperty("update_time", System.currentTimeMillis() / 1000);
        return Store.obj("group_info", groupView(g));
    }

    private JsonElement recommendGroups(Call call) throws ApiError {
        long me = me(call);
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) {
            out.add(Store.obj("group_info", groupView(g), "isIn", isMember(g, me) ? 1 : 0, "message", ""));
        }
        return Store.obj("groups", out, "tags", new JsonArray());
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
