// Stand-in for the vivo push SDK (com.vivo.push), not served here. Written from the callers.
// Base of the app's vivo push receiver. No vivo push service exists here to send it broadcasts, so
// onReceive handles none; subclasses get their callbacks only when called directly.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
