package com.brinotia.innotechpush;

import android.content.Context;
import android.util.Log;

import com.brinotia.innotechpush.callback.RequestCallback;

import org.json.JSONArray;

/**
 * Push calls of the app: alias binding, launch notice and message receipts.
 */
public class BrinotiaPushMethod {

    private static final String TAG = "brinotia_push";
    private static final String KEY_ALIAS = "alias";

    /**
     * Binds the install to the alias (the user id; "<nil>" unbinds). It is kept on the device, as
     * there is no push server to send it to.
     */
    public static void setAlias(Context context, String alias, RequestCallback callback) {
        context.getSharedPreferences(BrinotiaPushManager.PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_ALIAS, alias).apply();
        if (callback != null) {
            callback.onSuccess(alias);
        }
    }

    /**
     * Called when the launcher screen opens.
     */
    public static void launcher(Context context) {
        Log.d(TAG, "launcher " + context.getClass().getSimpleName());
    }

    public static void log(Context context) {
        Log.d(TAG, "log");
    }

    /**
     * Receipts of shown or clicked messages.
     */
    public static void clientMsgNotify(Context context, JSONArray msgIds) {
        Log.d(TAG, "clientMsgNotify " + msgIds);
    }

    public static void clientMsgNotifyCS(Context context, JSONArray msgIds) {
        Log.d(TAG, "clientMsgNotifyCS " + msgIds);
    }

    public static void uploadClientMsgNotifyCS(Context context) {
        Log.d(TAG, "uploadClientMsgNotifyCS");
    }
}
