package vchat.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the tap on a new-message notification (action notifyClickAction) and brings the app
 * to the front through its launcher activity.
 */
public class HellowMessageReceiver extends BroadcastReceiver {

    public static final String notifyClickAction = "vchat.common.receiver.NOTIFY_CLICK";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !notifyClickAction.equals(intent.getAction())) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launch);
        }
    }
}
