// Part of the local stand-in for the login passport server (see LocalApiServer): sms codes and
// sign-in by phone and code, sign-out. A code goes to the phone (LocalApiServer.lastSmsCode reads it as its
// owner would) and signs in once. Answers are the passport envelope {code, message, data}.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PassportApi {
    private final Store store;

    PassportApi(Store store) {
        this.store = store;
    }

    String answer(String path, JsonObject params) {
        JsonObject envelope = new JsonObject();
        try {
            JsonElement data = handle(path, params);
            envelope.addProperty("code", 0);
            envelope.addProperty("message", "");
            if (data != null) envelope.add("data", data);
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
        }
        return envelope.toString();
    }

    private JsonElement handle(String path, JsonObject params) throws ApiError {
        switch (path) {
            case "captcha/sms":
                return sendSms(phone(params));
            case "account/phone/loginbycaptcha":
                return loginByCaptcha(phone(params), str(params, "captcha"));
            case "account/login/history":
                return history(str(params, "token"));
            case "account/logout":
                logout(str(params, "token"));
                return null;
            default:
                throw new ApiError(404, "no such passport api: " + path);
        }
    }

    private JsonElement sendSms(String phone) {
        String code = String.format("%04d", store.random.nextInt(10000));
        store.pendingSms.put(phone, code);
        store.lastSms.put(phone, code);
        int id = store.random.nextInt(Integer.MAX_VALUE);
        return Store.obj("id", id, "captcha_id", id, "captcha_type", 0);
    }

    /** The code last sent to the phone, used once; the phone's account is made on first sign-in. */
    private JsonElement loginByCaptcha(String phone, String captcha) throws ApiError {
        String sent = store.pendingSms.get(phone);
        if (sent == null || !sent.equals(captcha) || !store.pendingSms.remove(phone, sent)) {
            throw new ApiError(10004, "验证码错误");
        }
        JsonObject account;
        synchronized (store) {
            account = store.accounts.get(phone);
            if (account == null) {
                account = Store.obj("uid", String.valueOf(store.nextId.incrementAndGet()), "phone", phone);
                store.accounts.put(phone, account);
            }
            account.addProperty("token", store.newToken());
        }
        return Store.obj("token", account.get("token"), "member_id", account.get("uid"),
                "uid", account.get("uid"), "telephone", phone, "is_guest", 0);
    }

    /** Ends the passport token and every app session of its user: signed out everywhere. */
    private void logout(String token) throws ApiError {
        for (JsonObject account : store.accounts.values()) {
            if (token.isEmpty() || !token.equals(account.get("token").getAsString())) continue;
            account.addProperty("token", store.newToken()); // known to no one
            JsonObject user = store.userOfPassport(account.get("uid").getAsString());
            if (user != null) store.tokens.values().removeIf(id -> id == user.get("user_id").getAsLong());
            return;
        }
        throw new ApiError(10005, "登录已失效");
    }

    /** The account last signed in with this passport token, as the history page offers it again. */
    private JsonElement history(String token) {
        JsonArray list = new JsonArray();
        for (JsonObject account : store.accounts.values()) {
            if (token.isEmpty() || !token.equals(account.get("token").getAsString())) continue;
            JsonObject user = store.userOfPassport(account.get("uid").getAsString());
            list.add(Store.obj("telephone", account.get("phone"), "member_id", account.get("uid"),
                    "nickname", user == null ? "" : user.get("nickname"),
                    "avatar", user == null ? "" : user.get("avatar"), "recommend_way", "phone"));
        }
        return Store.obj("list", list);
    }

    private static String phone(JsonObject params) throws ApiError {
        String phone = str(params, "telephone");
        if (!phone.matches("1\\d{10}")) throw new ApiError(10001, "请输入正确的手机号");
        return phone;
    }

    private static String str(JsonObject params, String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
