// Part of the local stand-in for the app's API server (see LocalApiServer): /matche/interaction, the
// dynamic square. Posts (text and the urls of pictures uploaded here before) are kept in memory,
// newest first, with who liked them; a new post is shown at once (no review here).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class InteractionApi implements LocalApiServer.Area {
    private final Store store;
    /** Newest first. */
    private final List<JsonObject> posts = new ArrayList<>();
    private final ConcurrentHashMap<Long, Set<Long>> likes = new ConcurrentHashMap<>();
    private long lastTime;

    InteractionApi(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement handle(String name, Call call) throws ApiError {
        switch (name) {
            case "contentCreate":
                return create(call);
            case "ContentList":
                return list(call, call.num("content_user_id"));
            case "MyContentList":
                return list(call, call.user().get("user_id").getAsLong());
            case "ContentLike":
                return like(call, true);
            case "ContentUnLike":
                return like(call, false);
            case "ContentDelete":
                return delete(call);
            default:
                throw new ApiError(404, "no such api: interaction/" + name);
        }
    }

    private synchronized JsonElement create(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonArray pics = new JsonArray();
        String picsJson = call.str("pics");
        if (!picsJson.isEmpty()) {
            for (JsonElement url : JsonParser.parseString(picsJson).getAsJsonArray()) {
                pics.add(Store.obj("origin_url", url.getAsString(), "view_url", url.getAsString(),
                        "width", 0, "height", 0));
            }
        }
        String text = call.str("text");
        if (text.isEmpty() && pics.size() == 0) throw new ApiError(4001, "内容不能为空");
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        JsonObject post = Store.obj("id", store.nextId.incrementAndGet(), "user_id", user.get("user_id"),
                "text", text, "pics", pics, "status", 2, "create_time", lastTime,
                "update_time", String.valueOf(lastTime));
        posts.add(0, post);
        Store.taskDone(user, 2);
        return Store.obj("id", post.get("id"));
    }

    /** One page after the cursor (0: the first); last_create_time is 0 on the last page. */
    private synchronized JsonElement list(Call call, long ofUser) throws ApiError {
        long viewer = call.user().get("user_id").getAsLong();
        long cursor = call.num("last_create_time");
        long size = call.num("page_size") > 0 ? call.num("page_size") : 10;
        JsonArray page = new JsonArray();
        boolean more = false;
        for (JsonObject post : posts) {
            if (ofUser != 0 && post.get("user_id").getAsLong() != ofUser) continue;
            if (cursor != 0 && post.get("create_time").getAsLong() >= cursor) continue;
            if (page.size() == size) {
                more = true;
                break;
            }
            page.add(view(post, viewer));
        }
        long last = more ? page.get(page.size() - 1).getAsJsonObject().get("create_time").getAsLong() : 0;
        return Store.obj("list", page, "last_create_time", last);
    }

    /** The post as the list reads it: its author's profile, its likes as this viewer sees them. */
    private JsonObject view(JsonObject post, long viewer) {
        JsonObject out = post.deepCopy();
        JsonObject author = store.users.get(post.get("user_id").getAsLong());
        if (author != null) {
            for (String key : new String[]{"nickname", "avatar", "age", "sex"}) {
                if (author.has(key)) out.add(key, author.get(key));
            }
            out.add("ry_token", author.get("ry_id"));
        }
        Set<Long> likers = likes.getOrDefault(post.get("id").getAsLong(), Set.of());
        out.addProperty("like_num", likers.size());
        out.addProperty("is_like", likers.contains(viewer) ? 1 : 0);
        return out;
    }

    private JsonElement like(Call call, boolean like) throws ApiError {
        long viewer = call.user().get("user_id").getAsLong();
        long id = call.num("content_id");
        if (find(id) == null) throw new ApiError(4004, "动态不存在");
        Set<Long> likers = likes.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
        if (like) likers.add(viewer);
        else likers.remove(viewer);
        return null;
    }

    private synchronized JsonElement delete(Call call) throws ApiError {
        long viewer = call.user().get("user_id").getAsLong();
        JsonObject post = find(call.num("content_id"));
        if (post == null) throw new ApiError(4004, "动态不存在");
        if (post.get("user_id").getAsLong() != viewer) throw new ApiError(4003, "只能删除自己的动态");
        posts.remove(post);
        likes.remove(post.get("id").getAsLong());
        return null;
    }

    private synchronized JsonObject find(long id) {
        for (JsonObject post : posts) {
            if (post.get("id").getAsLong() == id) return post;
        }
        return null;
    }
}
