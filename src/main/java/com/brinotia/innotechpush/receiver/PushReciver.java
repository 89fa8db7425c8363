package com.brinotia.innotechpush.receiver;

import android.content.Context;

import com.brinotia.innotechpush.bean.BrinotiaMessage;

/**
 * The app's listener for push events; set with BrinotiaPushManager.setPushRevicer.
 * pushChannel names the channel the message came through.
 */
public abstract class PushReciver {

    public abstract void onNotificationMessageArrived(Context context, BrinotiaMessage message, String pushChannel);

    public abstract void onNotificationMessageClicked(Context context, BrinotiaMessage message, String pushChannel);

    /**
     * The push id of this install, given once the push SDK is set up.
     */
    public abstract void onReceiveGuid(Context context, String guid);

    public abstract void onReceivePassThroughMessage(Context context, BrinotiaMessage message, String pushChannel);
}
