// Part of the local stand-in for the app's API server (see LocalApiServer): /matche/voiceRoom, the
// voice rooms. A room has eight seats; its creator sits on seat 1, a user who enters listens until
// taking a free open seat (TakeSeat) and may get up again (LeaveSeat). One room a user at a time (3014
// otherwise, as the app expects); the creator's leave closes the room. Gifts given in a room (SendGift)
// are paid as other gifts (GiftApi), answered with the room's gift notice and kept per giver and receiver: getRichUserList ranks the room's
// givers by what they gave (to one seat's user, or in all). The games: the adventure keeps one round a
// room; the heart draw (user/userApi *HeartDraw) begins when someone gives the heart gift in the room,
// players join at the room's seat price, and its creator starts it: players drop out in a random
// order and the last one wins what all paid.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class RoomApi implements LocalApiServer.Area {
    private static final int SEATS = 8;
    /** The game center's heart draw: giving this gift in a room begins one. */
    private static final int HEART_GIFT = 3;
    /** The heart draw's settings (cost_diamond a player, times in seconds and ms). */
    private static final JsonObject HEART_CFG = Store.obj("cost_diamond", 10, "max_join_member", 8,
            "max_wait_start_sec", 300, "interval_time", 1, "cost_time_per_member", 1, "pre_wait_time", 500,
            "end_wait_time", 3000, "turn_numbers", 3);

    private static final java.util.Set<String> NAMES = java.util.Set.of("CreateVoiceRoom", "EnterVoiceRoom",
            "LeaveVoiceRoom", "CloseVoiceRoom", "GetCurrentRoom", "GetVoiceGamesInfo", "getRichUserList", "AdventureInfo",
            "AdventureBegin", "TakeSeat", "LeaveSeat", "SendGift", "GetHeartDraw", "JoinHeartDraw", "StartHeartDraw",
            "DismissHeartDraw");

    private final Store store;
    private final GiftApi gifts;
    /** room_id -> "giver:receiver" -> diamonds given. */
    private final Map<Long, Map<String, Long>> given = new ConcurrentHashMap<>();
    private final AtomicLong nextDraw = new AtomicLong(700);
    private final Map<Long, JsonObject> rooms = new ConcurrentHashMap<>();
    /** user_id -> room_id of the room the user is in. */
    private final Map<Long, Long> roomOfUser = new ConcurrentHashMap<>();
    private final AtomicLong nextRoom = new AtomicLong(5000);

    RoomApi(Store store, GiftApi gifts) {
        this.store = store;
        this.gifts = gifts;
    }

    @Override
    public synchronized JsonElement handle(String name, Call call) throws ApiError {
        // Other areas' calls pass on (the heart draw is asked for under user/userApi).
        if (!NAMES.contains(name)) throw new ApiError(404, "no such api: voiceRoom/" + name);
        JsonObject user = call.user();
        long userId = user.get("user_id").getAsLong();
        switch (name) {
            case "CreateVoiceRoom":
                return create(user, call);
            case "EnterVoiceRoom":
                return enter(user, room(call.num("room_id")));
            case "LeaveVoiceRoom":
            case "CloseVoiceRoom":
                return leave(userId, room(call.num("room_id")));
            case "GetCurrentRoom": {
                long who = call.num("slave_id") > 0 ? call.num("slave_id") : userId;
                Long roomId = roomOfUser.get(who);
                if (roomId == null) throw new ApiError(3015, "不在房间中");
                return rooms.get(roomId);
            }
            case "GetVoiceGamesInfo":
                room(call.num("room_id"));
                return Store.obj("adventure", store.seed.getAsJsonObject("voice_games").get("adventure").deepCopy(),
                        "games", games());
            case "getRichUserList":
                return richList(room(call.num("room_id")), call.num("seat_user_id"));
            case "TakeSeat":
                return takeSeat(user, room(call.num("room_id")), (int) call.num("seat_id"));
            case "LeaveSeat":
                return leaveSeat(userId, room(call.num("room_id")));
            case "SendGift":
                return sendGift(user, room(call.num("room_id")), call);
            case "GetHeartDraw": {
                JsonObject room = room(call.num("room_id"));
                if (!room.has("heart_draw")) throw new ApiError(8025, "没有进行中的游戏");
                return room.get("heart_draw");
            }
            case "JoinHeartDraw":
                return joinDraw(user, draw(room(call.num("room_id")), call.num("heart_draw_id")));
            case "StartHeartDraw":
                return startDraw(userId, draw(room(call.num("room_id")), call.num("heart_draw_id")));
            case "DismissHeartDraw":
                return dismissDraw(userId, room(call.num("room_id")), call.num("heart_draw_id"));
            case "AdventureInfo": {
                JsonObject room = room(call.num("room_id"));
                if (!room.has("adventure")) throw new ApiError(8022, "游戏未开始");
                return Store.obj("room_id", room.get("room_id"), "adventure", room.get("adventure"));
            }
            case "AdventureBegin":
                return beginAdventure(userId, room(call.num("room_id")), call);
            default:
                throw new ApiError(404, "no such api: voiceRoom/" + name);
        }
    }

    private JsonObject room(long roomId) throws ApiError {
        JsonObject room = rooms.get(roomId);
        if (room == null) throw new ApiError(3016, "房间已关闭");
        return room;
    }

    private JsonElement create(JsonObject user, Call call) throws ApiError {
        long userId = user.get("user_id").getAsLong();
        if (roomOfUser.containsKey(userId)) throw new ApiError(3014, "已在其他房间中");
        if (call.str("name").trim().isEmpty()) throw new ApiError(3017, "房间名不能为空");
        long roomId = nextRoom.incrementAndGet();
        JsonArray seats = new JsonArray();
        for (int i = 1; i <= SEATS; i++) {
            seats.add(Store.obj("seat_id", i, "is_open", 1, "status", 1, "is_owner", i == 1 ? 1 : 0));
        }
        JsonObject room = Store.obj("room_id", roomId, "name", call.str("name"), "ry_id", "room_" + roomId,
                "agora_token", store.newToken(), "category", call.num("category"),
                "need_apply_microphone", call.num("need_apply_microphone"), "announcement", "",
                "online_num", 0, "is_official", 0, "is_adventuring", 0, "is_heart_drawing", 0,
                "background_img", "", "tag_url", "", "creator", Store.userBase(user), "seats", seats,
                "create_time", System.currentTimeMillis() / 1000, "heart_draw_cfg", HEART_CFG);
        seats.get(0).getAsJsonObject().add("user", Store.userBase(user));
        rooms.put(roomId, room);
        return enter(user, room);
    }

    /** The user comes in, listening. */
    private JsonElement enter(JsonObject user, JsonObject room) throws ApiError {
        long userId = user.get("user_id").getAsLong();
        long roomId = room.get("room_id").getAsLong();
        Long current = roomOfUser.get(userId);
        if (current != null && current != roomId) throw new ApiError(3014, "已在其他房间中");
        if (current == null) {
            roomOfUser.put(userId, roomId);
            room.addProperty("online_num", room.get("online_num").getAsLong() + 1);
        }
        return room;
    }

    /** The user gets up and goes; the creator going closes the room for everyone. */
    private JsonElement leave(long userId, JsonObject room) throws ApiError {
        long roomId = room.get("room_id").getAsLong();
        Long current = roomOfUser.get(userId);
        if (current == null || current != roomId) throw new ApiError(3015, "不在房间中");
        if (room.getAsJsonObject("creator").get("user_id").getAsLong() == userId) {
            rooms.remove(roomId);
            roomOfUser.values().removeIf(id -> id == roomId);
            return Store.obj("room_id", roomId, "closed", 1);
        }
        roomOfUser.remove(userId);
        room.addProperty("online_num", Math.max(0, room.get("online_num").getAsLong() - 1));
        seatOf(room, userId).ifPresent(seat -> seat.remove("user"));
        return Store.obj("room_id", roomId, "closed", 0);
    }

    private java.util.Optional<JsonObject> seatOf(JsonObject room, long userId) {
        for (JsonElement e : room.getAsJsonArray("seats")) {
            JsonObject seat = e.getAsJsonObject();
            if (seat.has("user") && seat.getAsJsonObject("user").get("user_id").getAsLong() == userId) {
                return java.util.Optional.of(seat);
            }
        }
        return java.util.Optional.empty();
    }

    private void inRoom(long userId, JsonObject room) throws ApiError {
        Long current = roomOfUser.get(userId);
        if (current == null || current != room.get("room_id").getAsLong()) throw new ApiError(3015, "不在房间中");
    }

    /** A listener sits down on a free open seat (from another seat: moves). */
    private JsonElement takeSeat(JsonObject user, JsonObject room, int seatId) throws ApiError {
        long userId = user.get("user_id").getAsLong();
        inRoom(userId, room);
        JsonObject target = null;
        for (JsonElement e : room.getAsJsonArray("seats")) {
            if (e.getAsJsonObject().get("seat_id").getAsInt() == seatId) target = e.getAsJsonObject();
        }
        if (target == null || target.get("is_open").getAsInt() != 1) throw new ApiError(3019, "麦位不可用");
        if (target.has("user")) throw new ApiError(3020, "麦位已有人");
        seatOf(room, userId).ifPresent(seat -> seat.remove("user"));
        target.add("user", Store.userBase(user));
        return room;
    }

    /** The user gets up from a seat and listens; the creator keeps seat 1. */
    private JsonElement leaveSeat(long userId, JsonObject room) throws ApiError {
        inRoom(userId, room);
        if (room.getAsJsonObject("creator").get("user_id").getAsLong() == userId) throw new ApiError(3021, "房主不能下麦");
        JsonObject seat = seatOf(room, userId).orElseThrow(() -> new ApiError(3022, "不在麦上"));
        seat.remove("user");
        return room;
    }

    /** A gift to someone in the room, paid as any gift; the heart gift begins a heart draw. */
    private JsonElement sendGift(JsonObject from, JsonObject room, Call call) throws ApiError {
        long fromId = from.get("user_id").getAsLong();
        long toId = call.num("to_user_id");
        inRoom(fromId, room);
        if (!inRoomNow(room, toId)) throw new ApiError(3015, "对方不在房间中");
        JsonObject gift = gifts.gift(call.num("gift_id"));
        call.params.addProperty("message_type", "GIFT");
        gifts.cost(call);
        long price = call.num("gift_source") == 1 ? 0 : gift.get("price").getAsLong();
        given.computeIfAbsent(room.get("room_id").getAsLong(), k -> new ConcurrentHashMap<>())
                .merge(fromId + ":" + toId, price, Long::sum);
        if (gift.get("id").getAsInt() == HEART_GIFT && !room.has("heart_draw")) {
            JsonArray joined = new JsonArray();
            joined.add(Store.userBase(from));
            room.add("heart_draw", Store.obj("heart_draw_id", nextDraw.incrementAndGet(), "heart_draw_status", 1,
                    "creator_id", fromId, "create_time", System.currentTimeMillis() / 1000,
                    "knock_out_id_list", new JsonArray(), "start_time", 0, "joined_users", joined, "win_user_id", 0));
            room.addProperty("is_heart_drawing", 1);
        }
        return Store.obj("room_id", room.get("room_id"), "num", 1, "from_user", Store.userBase(from),
                "to_user", Store.userBase(store.users.get(toId)), "gift_info", Store.obj("gift_url", gift.get("icon")));
    }

    private boolean inRoomNow(JsonObject room, long userId) {
        Long current = roomOfUser.get(userId);
        return current != null && current == room.get("room_id").getAsLong();
    }

    /** The room's givers ranked by what they gave (to seat_user_id only, when given), rank from 0. */
    private JsonElement richList(JsonObject room, long toUserId) {
        Map<Long, Long> byGiver = new LinkedHashMap<>();
        long total = 0;
        for (Map.Entry<String, Long> e : given.getOrDefault(room.get("room_id").getAsLong(), Map.of()).entrySet()) {
            String[] ids = e.getKey().split(":");
            if (toUserId > 0 && Long.parseLong(ids[1]) != toUserId) continue;
            byGiver.merge(Long.parseLong(ids[0]), e.getValue(), Long::sum);
            total += e.getValue();
        }
        List<Map.Entry<Long, Long>> ranked = new ArrayList<>(byGiver.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray users = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject giver = store.users.get(ranked.get(i).getKey());
            if (giver == null) continue;
            users.add(Store.obj("user_info", Store.userInfo(giver), "cost", ranked.get(i).getValue(), "rank", i));
        }
        return Store.obj("users", users, "total_cost", total, "change_rate", 1, "total_cost_user_num", ranked.size());
    }

    /** The game center's entries: the heart draw, begun by giving its gift. */
    private JsonArray games() {
        JsonArray games = new JsonArray();
        games.add(Store.obj("icon", "", "type", 1, "jump_address", "", "local_path", "", "gift_id", HEART_GIFT));
        return games;
    }

    private JsonObject draw(JsonObject room, long drawId) throws ApiError {
        JsonObject draw = room.getAsJsonObject("heart_draw");
        if (draw == null || draw.get("heart_draw_id").getAsLong() != drawId) throw new ApiError(8025, "没有进行中的游戏");
        return draw;
    }

    /** A player joins a waiting draw, paying the seat price (6000: balance too low). */
    private JsonElement joinDraw(JsonObject user, JsonObject draw) throws ApiError {
        long userId = user.get("user_id").getAsLong();
        if (draw.get("heart_draw_status").getAsInt() != 1) throw new ApiError(8026, "游戏已开始");
        JsonArray joined = draw.getAsJsonArray("joined_users");
        for (JsonElement e : joined) {
            if (e.getAsJsonObject().get("user_id").getAsLong() == userId) return draw;
        }
        if (joined.size() >= HEART_CFG.get("max_join_member").getAsInt()) throw new ApiError(8027, "人数已满");
        long cost = HEART_CFG.get("cost_diamond").getAsLong();
        synchronized (store) {
            long diamond = user.get("diamond").getAsLong();
            if (diamond < cost) throw new ApiError(6000, "钻石余额不足");
            user.addProperty("diamond", diamond - cost);
        }
        joined.add(Store.userBase(user));
        return draw;
    }

    /** The creator starts: all but one drop out in a random order, the last wins what all paid. */
    private JsonElement startDraw(long userId, JsonObject draw) throws ApiError {
        if (draw.get("creator_id").getAsLong() != userId) throw new ApiError(8028, "只有发起人可以开始");
        if (draw.get("heart_draw_status").getAsInt() != 1) throw new ApiError(8026, "游戏已开始");
        JsonArray joined = draw.getAsJsonArray("joined_users");
        if (joined.size() < 2) throw new ApiError(8029, "人数不足");
        List<Long> order = new ArrayList<>();
        for (JsonElement e : joined) order.add(e.getAsJsonObject().get("user_id").getAsLong());
        Collections.shuffle(order);
        long winner = order.remove(order.size() - 1);
        JsonArray out = new JsonArray();
        order.forEach(out::add);
        draw.add("knock_out_id_list", out);
        draw.addProperty("win_user_id", winner);
        draw.addProperty("start_time", System.currentTimeMillis() / 1000);
        draw.addProperty("heart_draw_status", 2);
        JsonObject win = store.users.get(winner);
        synchronized (store) {
            win.addProperty("diamond", win.get("diamond").getAsLong() + joined.size() * HEART_CFG.get("cost_diamond").getAsLong());
        }
        return draw;
    }

    /** The creator calls a waiting draw off; the players get their diamonds back. */
    private JsonElement dismissDraw(long userId, JsonObject room, long drawId) throws ApiError {
        JsonObject draw = draw(room, drawId);
        if (draw.get("creator_id").getAsLong() != userId) throw new ApiError(8028, "只有发起人可以结束");
        if (draw.get("heart_draw_status").getAsInt() == 1) {
            long cost = HEART_CFG.get("cost_diamond").getAsLong();
            for (JsonElement e : draw.getAsJsonArray("joined_users")) {
                long id = e.getAsJsonObject().get("user_id").getAsLong();
                JsonObject player = store.users.get(id);
                if (id != userId && player != null) {
                    synchronized (store) {
                        player.addProperty("diamond", player.get("diamond").getAsLong() + cost);
                    }
                }
            }
        }
        room.remove("heart_draw");
        room.addProperty("is_heart_drawing", 0);
        return Store.obj("room_id", room.get("room_id"));
    }

    /** A round of the adventure game: the chosen gift and question, answered by the seated users given. */
    private JsonElement beginAdventure(long userId, JsonObject room, Call call) throws ApiError {
        JsonObject games = store.seed.getAsJsonObject("voice_games").getAsJsonObject("adventure");
        JsonObject question = null;
        for (JsonElement q : games.getAsJsonArray("question")) {
            if (q.getAsJsonObject().get("id").getAsLong() == call.num("question_id")) question = q.getAsJsonObject();
        }
        JsonObject gift = games.getAsJsonObject("gift");
        if (question == null || gift.get("id").getAsLong() != call.num("gift_id")) throw new ApiError(3018, "游戏参数错误");
        JsonElement answers = call.params.get("answer_user_ids");
        JsonObject adventure = Store.obj("name", games.get("name"), "icon", games.get("icon"),
                "answer_user_ids", answers == null ? new JsonArray() : answers, "question", question,
                "expire_timestamp", System.currentTimeMillis() / 1000 + 300, "gift", gift, "begin_user_id", userId);
        room.add("adventure", adventure);
        room.addProperty("is_adventuring", 1);
        return Store.obj("room_id", room.get("room_id"), "adventure", adventure);
    }
}
