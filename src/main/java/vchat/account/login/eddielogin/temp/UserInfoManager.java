/*
 * Keeps the signed-in user in static fields and mirrors it to preferences under user_token and
 * user_info. init must run first: it stores the context, and saveUser does nothing while that
 * context is null. getCurrentUser and isLoggedIn read only the in-memory model, which counts as
 * logged in only when it has a non-empty token.
 */
package vchat.account.login.eddielogin.temp;

import android.content.Context;
import android.text.TextUtils;

import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.open.biz.account.UserModel;

public class UserInfoManager {

    private static Context appContext;

    private static String userToken;

    private static UserModel currentUser;

    public static UserModel getCurrentUser() {
        // Callers get UserModel.EMPTY instead of a model that has no token.
        return isLoggedIn() ? currentUser : UserModel.EMPTY;
    }

    public static boolean isLoggedIn() {
        return currentUser != null && !TextUtils.isEmpty(currentUser.getToken());
    }

    public static void init(Context context) {
        appContext = context;
        userToken = PreferenceUtil.getString(context, "user_token", "");

        String userInfoString = PreferenceUtil.getString(appContext, "user_info", "");
        // The whole user is rebuilt from the JSON that saveUser writes under user_info.
        currentUser = JSONUtils.toObj(userInfoString, UserModel.class);
    }

    public static void saveUser(UserModel userInfo) {
        if (appContext == null) {
            return;
        }
        // Passing null logs out, blanking both the fields and the two stored keys.
        if (userInfo == null) {
            currentUser = null;
            userToken = "";
            PreferenceUtil.putString(appContext, "user_token", "");
            PreferenceUtil.putString(appContext, "user_info", "");
        } else {
            currentUser = userInfo;
            // A user without a token leaves the earlier stored user_token in place, while
            // user_info is still overwritten.
            if (!TextUtils.isEmpty(currentUser.getToken())) {
                userToken = currentUser.getToken();
                PreferenceUtil.putString(appContext, "user_token", userToken);
            }
            PreferenceUtil.putString(appContext, "user_info", JSONUtils.toJSON(currentUser));
        }
    }
}
