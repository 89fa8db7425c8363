package vchat.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.kevin.core.app.KlCore;

import vchat.common.R;

/**
 * System notifications of the app, one per id (a conversation's target id or a push id): posting
 * again under the same id replaces the earlier one, cancelNotification removes it.
 */
public class NotificationUtil {

    private static final NotificationUtil INSTANCE = new NotificationUtil();

    public static NotificationUtil getInstance() {
        return INSTANCE;
    }

    /** largeIcon and sound may be null (no picture, the channel's sound). */
    public void sendToNotify(Context context, String id, String title, String content, Bitmap largeIcon, Uri sound,
                             PendingIntent contentIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "messages";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (sound != null) {
            builder.setSound(sound);
        }
        manager.notify(id, 0, builder.build());
    }

    public void cancelNotification(String id) {
        NotificationManager manager = (NotificationManager) KlCore.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id, 0);
    }
}
