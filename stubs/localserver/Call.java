// Part of the local stand-in for the app's API and passport servers (see LocalApiServer): one opened
// API request, its parameters and the signed-in user its token names.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Call {
    final Store store;
    final JsonObject params;

    Call(Store store, JsonObject params) {
        this.store = store;
        this.params = params;
    }

    /** The user whose token came with the call; 2500 (logged out) when there is none. */
    JsonObject user() throws ApiError {
        JsonObject user = store.userByToken(str("token"));
        if (user == null) throw new ApiError(2500, "登录已失效，请重新登录");
        return user;
    }

    String str(String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    long num(String name) {
        try {
            return Long.parseLong(str(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
