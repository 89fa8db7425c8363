// Part of the local stand-in for the app's API server (see LocalApiServer): /matche/user/userApi,
// sign-in with a passport account, own and other profiles, host verification, the Mine menu, hiding
// one's level, host activity, daily sign-in and tasks, the VIP offer (GetAbTest), and the greeting
// material (texts, voices, album).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

final class UserApi implements LocalApiServer.Area {
    /** Profile fields a user may change through UpdateUserInfo. */
    private static final String[] EDITABLE = {"nickname", "avatar", "sex", "birthday", "profile", "lan_key",
            "email", "province", "city", "area", "height", "weight", "figure", "education", "salary",
            "profession", "marital_status", "constellation", "label", "mating_type", "background",
            "user_interests", "chat_tags", "nation", "region", "multilingual", "nick_id", "hide_user_level",
            "latitude", "longitude"};

    /** Birthdays as the app sends and reads them (User, the fill page): 15/12/2000. */
    private static final DateTimeFormatter BIRTHDAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement handle(String name, Call call) throws ApiError {
        switch (name) {
            case "RegisterOrLoginUser":
                return registerOrLogin(call);
            case "GetCustomerServiceUrl":
                return Store.obj("customer_service", store.seed.get("customer_service").getAsString());
            case "getSelfInfo":
                return selfInfo(call);
            case "setMasterActiveTime":
                call.user().addProperty("master_active_time", System.currentTimeMillis() / 1000);
                return null;
            case "UpdateUserInfo":
                return updateUserInfo(call);
            case "HideUserLevel":
                call.user().addProperty("hide_user_level", call.num("is_hide") == 1 ? 1 : 0);
                return Store.obj("is_ok", 1);
            case "userOptions":
                call.user();
                return store.seed.get("mine_options");
            case "getVerifyInfo":
                return verifyInfo(call.user());
            case "getOtherUserInfo":
                return otherUserInfo(call);
            case "GoddessActivity":
                return goddess(call.user());
            case "GetPaidUserRecMcn":
                return recommendHost(call);
            case "toastTaskList":
                return taskList(call.user());
            case "UserDoSign": {
                JsonElement signed = signIn(call.user());
                PayApi.notifyPaid(store, call.user(), null);
                return signed;
            }
            case "GetAbTest":
                return abTestProduct(call);
            case "UpdatePushDeviceInfo": {
                // sent at start too, before anyone signs in: the device is then kept by no user
                JsonObject user = store.userByToken(call.str("token"));
                if (user != null) user.addProperty("push_guid", call.str("guid"));
                return new JsonObject();
            }
            case "AccostMenu":
                return accostMenu(call.user());
            case "UpdateVerifyHiText":
                return updateHiTexts(call);
            case "UserHelloVoiceSet":
                return Store.obj("say_hi_voice", setList(call.user(), "say_hi_voice", call.params.get("say_hi_voice")));
            case "GetAccostAlbum":
                return Store.obj("album", list(call.user(), "accost_album"));
            case "CommitAccostAlbum":
                return Store.obj("album", setList(call.user(), "accost_album", call.params.get("album")));
            default:
                throw new ApiError(404, "no such api: user/" + name);
        }
    }

    /** The passport's uid and token prove the account; its app user is loaded or made. */
    private JsonElement registerOrLogin(Call call) throws ApiError {
        JsonObject account = null;
        for (JsonObject a : store.accounts.values()) {
            if (a.get("uid").getAsString().equals(call.str("uid"))) account = a;
        }
        if (account == null || !account.get("token").getAsString().equals(call.str("token"))) {
            throw new ApiError(1001, "登录凭证无效，请重新登录");
        }
        boolean known = store.userOfPassport(call.str("uid")) != null;
        JsonObject user = store.userOfAccount(account);
        if (user.get("is_forbid").getAsInt() == 1) {
            throw new ApiError(80001, "该账号已被封禁");
        }
        String token = store.newToken();
        store.tokens.put(token, user.get("user_id").getAsLong());
        JsonObject info = Store.userInfo(user);
        info.addProperty("token", token);
        info.addProperty("first_login", known ? 0 : 1);
        return info;
    }

    private JsonElement selfInfo(Call call) throws ApiError {
        JsonObject user = call.user();
        if (user.get("is_forbid").getAsInt() == 1) {
            throw new ApiError(80001, "该账号已被封禁");
        }
        JsonObject info = Store.userInfo(user);
        info.addProperty("token", call.str("token"));
        return info;
    }

    /**
     * Changes the given profile fields; a profile with nickname, sex and (for a woman, whose fill page
     * asks it) birthday is filled. Answers the changed profile (the callers read it as their UserInfo).
     */
    private JsonElement updateUserInfo(Call call) throws ApiError {
        JsonObject user = call.user();
        synchronized (store) {
            for (String key : EDITABLE) {
                if (call.params.has(key)) user.add(key, call.params.get(key));
            }
            // an uploaded avatar comes as its file key; it is served from the upload bucket
            if (call.params.has("avatar") && !call.str("avatar").isEmpty() && !call.str("avatar").contains("://")) {
                user.addProperty("avatar", store.base + UploadApi.BUCKET + "/" + call.str("avatar"));
            }
            if (call.params.has("nickname") && call.str("nickname").trim().isEmpty()) {
                throw new ApiError(1002, "昵称不能为空");
            }
            if (user.has("birthday") && !user.get("birthday").isJsonNull()) {
                try {
                    user.addProperty("age", Period.between(LocalDate.parse(user.get("birthday").getAsString(),
                            BIRTHDAY), LocalDate.now()).getYears());
                } catch (DateTimeParseException ignored) {
                    // a birthday in another form leaves the age as it was
                }
            }
            if (!user.get("nickname").getAsString().isEmpty() && user.get("sex").getAsInt() != 0
                    && (user.get("sex").getAsInt() == 1 || user.has("birthday") && !user.get("birthday").isJsonNull())) {
                user.addProperty("first_submit", 0);
            }
            Store.taskDone(user, 1);
            return Store.userInfo(user);
        }
    }

    /**
     * The host verification of the user: none (0) until one is on record; bound to an agency by
     * identity; the verification media on record; the greeting texts and voices the user set.
     */
    private JsonElement verifyInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("is_bind", user.get("identity").getAsInt() & 1);
        info.addProperty("verify_status", user.has("verify_status") ? user.get("verify_status").getAsInt() : 0);
        for (String key : new String[]{"verify_video", "verify_video_thumb", "recommend_video",
                "recommend_video_thumb", "say_hi_file", "say_hi_thumb", "say_hi_type"}) {
            if (user.has(key)) info.add(key, user.get(key));
        }
        JsonArray texts = list(user, "say_hi_diy_text_v1");
        JsonArray left = new JsonArray();
        for (JsonElement t : texts) left.add(t.getAsJsonObject().get("leftNum"));
        info.add("say_hi_diy_text_v1", texts);
        info.add("say_hi_text_v1_left_num", left);
        info.add("say_hi_voice", list(user, "say_hi_voice"));
        info.add("say_hi_text_template", new JsonArray());
        info.add("say_hi_diy_template", new JsonArray());
        return info;
    }

    /** The greeting menu: how many texts, album pictures and voices the user has set (0: none yet). */
    private JsonElement accostMenu(JsonObject user) {
        return Store.obj("common_words", list(user, "say_hi_diy_text_v1").size(),
                "accost_album", list(user, "accost_album").size(), "accost_voice", list(user, "say_hi_voice").size());
    }

    /** The user's own greeting texts replace the earlier ones; each may be used HI_TEXT_USES times. */
    private JsonElement updateHiTexts(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonArray texts = new JsonArray();
        for (JsonElement e : asArray(call.params.get("say_hi_text"))) {
            String content = e.getAsString().trim();
            if (content.isEmpty()) throw new ApiError(1005, "打招呼内容不能为空");
            texts.add(Store.obj("content", content, "status", 0, "leftNum", HI_TEXT_USES));
        }
        user.add("say_hi_diy_text_v1", texts);
        return null;
    }

    private static final int HI_TEXT_USES = 20;

    private static JsonArray list(JsonObject user, String key) {
        return user.has(key) ? user.getAsJsonArray(key) : new JsonArray();
    }

    /** Stores the list (sent as an array or as its JSON text) under key and answers it. */
    private static JsonArray setList(JsonObject user, String key, JsonElement value) {
        JsonArray items = asArray(value);
        user.add(key, items);
        return items;
    }

    private static JsonArray asArray(JsonElement value) {
        if (value == null || value.isJsonNull()) return new JsonArray();
        if (value.isJsonArray()) return value.getAsJsonArray();
        JsonElement parsed = com.google.gson.JsonParser.parseString(value.getAsString());
        return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
    }

    private JsonElement otherUserInfo(Call call) throws ApiError {
        call.user();
        JsonObject other = store.users.get(call.num("slave_id"));
        // Without slave_id the user is named by IM id (slave_ry_id).
        for (JsonObject u : store.users.values()) {
            if (other == null && u.get("ry_id").getAsString().equals(call.str("slave_ry_id"))) other = u;
        }
        if (other == null) throw new ApiError(1003, "用户不存在");
        return Store.userInfo(other);
    }

    /** The host activity, at the user's goddess level (goddess_level; 0 when not set). */
    private JsonElement goddess(JsonObject user) {
        JsonObject activity = store.seed.getAsJsonObject("goddess_activity").deepCopy();
        if (user.has("goddess_level")) activity.add("level", user.get("goddess_level"));
        return activity;
    }

    /** An online host of the other sex, as the recommendation after a call. */
    private JsonElement recommendHost(Call call) throws ApiError {
        JsonObject me = call.user();
        for (JsonObject u : store.users.values()) {
            if (u.get("identity").getAsInt() == 1 && u.get("is_online").getAsInt() == 1
                    && u.get("sex").getAsInt() != me.get("sex").getAsInt()) {
                return Store.obj("tips", store.seed.get("recommend_tips").getAsString(), "user_info", Store.userBase(u));
            }
        }
        return null;
    }

    private JsonElement taskList(JsonObject user) {
        JsonArray days = store.seed.getAsJsonArray("sign_in");
        boolean today = LocalDate.now().toString().equals(user.get("last_sign_day").getAsString());
        int signed = user.get("signed_days").getAsInt();
        if (!today && signed >= days.size()) signed = 0;
        int todayIndex = today ? signed - 1 : signed;
        JsonArray signList = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            signList.add(Store.obj("day", i + 1, "diamond", days.get(i).getAsInt(),
                    "has_sign", i < signed ? 1 : 0, "is_today", i == todayIndex ? 1 : 0));
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement t : store.seed.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject().deepCopy();
            boolean done = user.getAsJsonArray("done_tasks").contains(task.get("id"));
            task.addProperty("status", done ? 1 : 0);
            if (!done) tasks.add(task);
        }
        return Store.obj("sign_list", signList, "undo_tasks", tasks, "has_sign_today", today ? 1 : 0);
    }

    /** Once a day: the next day's diamonds of the sign-in row go to the user. */
    private JsonElement signIn(JsonObject user) throws ApiError {
        synchronized (store) {
            String day = LocalDate.now().toString();
            if (day.equals(user.get("last_sign_day").getAsString())) throw new ApiError(1004, "今天已经签到过了");
            JsonArray days = store.seed.getAsJsonArray("sign_in");
            int signed = user.get("signed_days").getAsInt() % days.size();
            int diamonds = days.get(signed).getAsInt();
            user.addProperty("signed_days", signed + 1);
            user.addProperty("last_sign_day", day);
            user.addProperty("diamond", user.get("diamond").getAsLong() + diamonds);
            return Store.obj("diamond", diamonds);
        }
    }

    /** The offer of an A/B test (the VIP offer dialogs): the first VIP product on sale. */
    private JsonElement abTestProduct(Call call) throws ApiError {
        call.user();
        for (JsonElement e : store.seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("vip_days")) return Store.obj("product", PayApi.product(p));
        }
        throw new ApiError(3001, "商品不存在");
    }
}
