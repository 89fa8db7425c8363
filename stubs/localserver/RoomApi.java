// Part of the local stand-in for the app's API server (see LocalApiServer): /matche/voiceRoom, the
// voice rooms. A room has eight seats; its creator sits on seat 1 and each user who enters takes the
// first free open seat (none left: listener only). One room a user at a time (3014 otherwise, as the
// app expects); the creator's leave closes the room. The adventure game keeps one round per room.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class RoomApi implements LocalApiServer.Area {
    private static final int SEATS = 8;

    private final Store store;
    private final Map<Long, JsonObject> rooms = new ConcurrentHashMap<>();
    /** user_id -> room_id of the room the user is in. */
    private final Map<Long, Long> roomOfUser = new ConcurrentHashMap<>();
    private final AtomicLong nextRoom = new AtomicLong(5000);

    RoomApi(Store store) {
        this.store = store;
    }

    @Override
    public synchronized JsonElement handle(String name, Call call) throws ApiError {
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
                return Store.obj("adventure", store.seed.getAsJsonObject("voice_games").get("adventure").deepCopy());
            case "getRichUserList":
                room(call.num("room_id"));
                return Store.obj("users", new JsonArray(), "total_cost", 0, "change_rate", 1, "total_cost_user_num", 0);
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
                "create_time", System.currentTimeMillis() / 1000);
        rooms.put(roomId, room);
        return enter(user, room);
    }

    /** The user comes in and sits on the first free open seat, if there is one. */
    private JsonElement enter(JsonObject user, JsonObject room) throws ApiError {
        long userId = user.get("user_id").getAsLong();
        long roomId = room.get("room_id").getAsLong();
        Long current = roomOfUser.get(userId);
        if (current != null && current != roomId) throw new ApiError(3014, "已在其他房间中");
        if (current == null) {
            roomOfUser.put(userId, roomId);
            room.addProperty("online_num", room.get("online_num").getAsLong() + 1);
            for (JsonElement e : room.getAsJsonArray("seats")) {
                JsonObject seat = e.getAsJsonObject();
                if (!seat.has("user") && seat.get("is_open").getAsInt() == 1) {
                    seat.add("user", Store.userBase(user));
                    break;
                }
            }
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
        for (JsonElement e : room.getAsJsonArray("seats")) {
            JsonObject seat = e.getAsJsonObject();
            if (seat.has("user") && seat.getAsJsonObject("user").get("user_id").getAsLong() == userId) {
                seat.remove("user");
            }
        }
        return Store.obj("room_id", roomId, "closed", 0);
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
