/*
 * Registers the app with OPPO's PushManager, using OPPO_APP_KEY and OPPO_APP_SECRET from the
 * manifest meta-data, with an OppoPushCallback receiving the results. Static helpers clear the
 * launcher badge and unregister.
 */
package com.brinotia.innotechpush.sdk;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.heytap.mcssdk.PushManager;
import com.brinotia.innotechpush.service.OppoPushCallback;
import com.brinotia.innotechpush.utils.CommonUtils;
import com.brinotia.innotechpush.utils.LogUtils;

public class OppoSDK {

    public OppoSDK(Application application) {
            // Registration runs in the constructor, so creating an OppoSDK is what starts it.
            String app_key = CommonUtils.getMetaDataString(application, "OPPO_APP_KEY");
            String app_secret = CommonUtils.getMetaDataString(application, "OPPO_APP_SECRET");
            PushManager.getInstance().register(application, app_key, app_secret, new OppoPushCallback(application));
    }

    public static void setAppBadgeCount(Context context) {
        try {
            Bundle extra = new Bundle();
            // The count is fixed at 0, so this clears the badge through the com.android.badge
            // provider. Any exception, such as a missing provider, is caught and logged.
            extra.putInt("app_badge_count", 0);
            Uri insertUri = Uri.parse("content://com.android.badge/badge");
            context.getContentResolver().call(insertUri, "setAppBadgeCount", null,extra);
        } catch (Exception e) {
            LogUtils.e(context, "Write unread number FAILED!!! e = " + e);
        }
    }

    public static void unRegister() {
        PushManager.getInstance().unRegister();
    }
}
