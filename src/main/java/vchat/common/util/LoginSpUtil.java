/*
 * Thin static helpers that read and write string values in the private SharedPreferences file
 * named by prefName.
 */
package vchat.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginSpUtil {

    /**
     * Public and non-final, so any caller can reassign the file name or key for every helper.
     */
    public static String prefName = "user_login";
    public static String loginNumKey = "key_login_num";

    public static String getLoginString(Context context, String key) {
        // A missing key yields null.
        return getLoginStringOrDefault(context,key,null);
    }

    public static String getLoginStringOrDefault(Context context, String key, String defaultValue) {
         SharedPreferences androidSharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
         return androidSharedPreferences.getString(key, defaultValue);
    }

    public static boolean saveLoginString(Context context, String key, String value) {
         SharedPreferences androidSharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = androidSharedPreferences.edit();
        editor.putString(key,value);
         // commit writes synchronously and returns whether the write succeeded.
         return editor.commit();
    }
}
