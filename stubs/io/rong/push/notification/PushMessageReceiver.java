// Stand-in for the RongCloud push SDK (io.rong.push.notification.PushMessageReceiver), not served.
// No push service runs here; a tap on a notification posted by RongPushClient.sendNotification
// broadcasts ACTION_CLICKED to this app, and the receiver hands the message to
// onNotificationMessageClicked (the subclass is declared in the manifest with that action).
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_CLICKED.equals(intent.getAction())) {
            PushNotificationMessage message = new PushNotificationMessage();
            message.setPushId(intent.getStringExtra("pushId"));
            message.setTargetId(intent.getStringExtra("targetId"));
            message.setPushContent(intent.getStringExtra("pushContent"));
            message.setPushData(intent.getStringExtra("pushData"));
            onNotificationMessageClicked(context, PushType.RONG, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
