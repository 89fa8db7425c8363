// Part of the local stand-in for the app's API server (see LocalApiServer): the host's home, laid
// over /matche/user. Its two lists are users of the other sex who are not hosts: the paying users
// (a balance above 0, as MessageApi's is_paid), newest user first, pages from 0; the active users
// (online now), pages from 1. A host greets one of them (sendChatMsg); the lists then mark that
// user greeted (is_chat) for her. ContactsApi, laid over it, counts the greetings against the day's
// quota and adds what is left of it to the lists. Calls it doesn't know go on to the handler beneath it.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class HostApi implements LocalApiServer.Area {
    private static final int PAGE = 20;

    private final Store store;
    /** "host>user" of each greeting sent. */
    private final Set<String> greeted = ConcurrentHashMap.newKeySet();

    HostApi(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement handle(String name, Call call) throws ApiError {
        switch (name) {
            case "getLatestPaidUsers":
                return users(call, true, 0);
            case "GetOnlineUsers":
                return users(call, false, 1);
            case "sendChatMsg":
                return greet(call);
            default:
                throw new ApiError(404, "no such api: " + name);
        }
    }

    private JsonElement users(Call call, boolean paid, int firstPage) throws ApiError {
        JsonObject me = call.user();
        long myId = me.get("user_id").getAsLong();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : store.users.values()) {
            if (u.get("sex").getAsInt() == me.get("sex").getAsInt() || u.get("identity").getAsInt() == 1) continue;
            if (paid ? u.get("diamond").getAsLong() <= 0 : u.get("is_online").getAsInt() != 1) continue;
            all.add(u);
        }
        all.sort((a, b) -> Long.compare(b.get("user_id").getAsLong(), a.get("user_id").getAsLong()));
        int from = (int) Math.min(all.size(), Math.max(0, call.num("page") - firstPage) * PAGE);
        JsonArray list = new JsonArray();
        for (JsonObject u : all.subList(from, Math.min(all.size(), from + PAGE))) {
            JsonObject row = Store.userBase(u);
            row.addProperty("diamond", u.get("diamond").getAsString());
            row.addProperty("online_status", u.get("is_online").getAsInt() == 1 ? 2 : 0);
            row.addProperty("is_chat", greeted.contains(myId + ">" + u.get("user_id").getAsLong()) ? 1 : 0);
            row.addProperty("gps_city", u.has("city") ? u.get("city").getAsString() : "");
            list.add(row);
        }
        return Store.obj("list", list);
    }

    private JsonElement greet(Call call) throws ApiError {
        JsonObject me = call.user();
        JsonObject to = store.users.get(call.num("target_user_id"));
        if (to == null) throw new ApiError(1003, "用户不存在");
        greeted.add(me.get("user_id").getAsLong() + ">" + to.get("user_id").getAsLong());
        return new JsonObject();
    }
}
