// Stand-in for the RongCloud push SDK (io.rong.push.RongPushClient), not served. No push service
// runs here: sendNotification posts the notification itself, and a tap on it broadcasts
// PushMessageReceiver.ACTION_CLICKED with the message to this app.
package io.rong.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.pushconfig.PushConfig;

/**
 * Each notification takes the next id from a counter starting at 1000. That id is also the
 * broadcast's request code, so every tap carries its own message. The posted ids are recorded so
 * clearAllNotifications cancels only those. setPushConfig stores a config that this class never
 * reads.
 */
public class RongPushClient {
    private static final String CHANNEL = "rc_notification_id";
    private static final Set<Integer> posted = new HashSet<>();
    private static PushConfig pushConfig;
    private static int nextId = 1000;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static synchronized void sendNotification(Context context, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_HIGH));
        }
        int id = nextId++;
        Intent click = new Intent(PushMessageReceiver.ACTION_CLICKED).setPackage(context.getPackageName())
                .putExtra("pushId", message.getPushId())
                .putExtra("targetId", message.getTargetId())
                .putExtra("pushContent", message.getPushContent())
                .putExtra("pushData", message.getPushData());
        PendingIntent tap = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        Notification notification = builder.setSmallIcon(icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(message.getPushContent())
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
        posted.add(id);
    }

    /** Cancels the notifications sendNotification posted. */
    public static synchronized void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int id : posted) {
            manager.cancel(id);
        }
        posted.clear();
    }
}
