package com.brinotia.innotechpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brinotia.innotechpush.receiver.PushReciver;

import java.util.UUID;

/**
 * App side of the push service: holds the app's PushReciver and settings, and on initPushSDK
 * gives the install its push id (made once, then kept) through onReceiveGuid. There is no push
 * server here, so messages reach the receiver only when something calls it.
 */
public class BrinotiaPushManager {

    static final String PREFS = "brinotia_push";
    private static final String KEY_GUID = "guid";

    /**
     * Small icon of the notifications the push service shows.
     */
    public static int pushIcon;

    private static PushReciver pushReciver;

    private boolean dev;
    private boolean blockAutoOppoNotificationPermissionRequest;

    private static final class Holder {
        static final BrinotiaPushManager INSTANCE = new BrinotiaPushManager();
    }

    public static BrinotiaPushManager getInstance() {
        return Holder.INSTANCE;
    }

    private BrinotiaPushManager() {
    }

    public static PushReciver getPushReciver() {
        return pushReciver;
    }

    public void setPushRevicer(PushReciver reciver) {
        pushReciver = reciver;
    }

    public void setDev(boolean dev) {
        this.dev = dev;
    }

    public void setBlockAutoOppoNotificationPermissionRequest(boolean block) {
        this.blockAutoOppoNotificationPermissionRequest = block;
    }

    public void initPushSDK(Context context) {
        initSocketPush(context);
    }

    /**
     * Sets up the push connection of this install and reports its push id.
     */
    public void initSocketPush(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String guid = sp.getString(KEY_GUID, null);
        if (TextUtils.isEmpty(guid)) {
            guid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_GUID, guid).apply();
        }
        if (pushReciver != null) {
            pushReciver.onReceiveGuid(context, guid);
        }
    }
}
