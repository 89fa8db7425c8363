/*
 * Reads the current user's token and returns an empty string, never null, when there is no user
 * info or no token.
 */
package vchat.common.http;

import vchat.common.manager.UserManager;

public class HttpHelper {

    public static String getToken() {
        String token = UserManager.getInstance().getUserInfo() != null ? UserManager.getInstance().getUserInfo().token : null;
        if (token == null) {
            token = "";
        }
        return token;
    }
}
