/*
 * Receives notifications from the Rong push SDK and decides what happens when one arrives or is
 * tapped. On arrival it logs the message and, for a logged-in user, reinitialises IM and analytics
 * on a background thread. On a tap it parses the push data as JSON with mType and content. Type 0
 * is an incoming call routed through handlerMessage, types 1 to 3 go to goConversation, and
 * anything else or any parse failure returns to the launch screen; all notifications are then
 * cleared. checkMessage builds that same JSON shape, so a re-posted call notification comes back
 * to handlerMessage when tapped.
 */
package vchat.faceme.receiver;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import vchat.common.analytics.Analytics;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.im.PushClickUtily;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.receiver.HellowMessageReceiver;
import vchat.common.util.NotificationUtil;
import vchat.common.voice.manager.RoomManager;
import vchat.common.widget.CommonToast;
import vchat.faceme.LaunchActivity;
import vchat.faceme.R;
import vchat.video.view.FaceVideoActivity;

/**
 * 消息接收器
 */
@Keep
public class RongyunMessageReceiver extends PushMessageReceiver {

    private List<PushNotificationMessage> notificationMessageList;

    /**
     * Created lazily the first time a notification is tapped while it is still null.
     */
    private List<ImCallMessageBean> messageList;


    /**
     * Request code 0x0a with FLAG_UPDATE_CURRENT means repeated calls resolve to the same
     * broadcast PendingIntent, updated with the latest intent. A tap fires the notifyClickAction
     * broadcast rather than opening an activity.
     */
    private PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(HellowMessageReceiver.notifyClickAction);
        return PendingIntent.getBroadcast(context, 0x0a, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Posts a fixed title and text whatever the message body holds, using the push id as the
     * channel id. A null message posts nothing.
     */
    private void sendFixNotify(Context context, PushNotificationMessage message) {
        if (message != null) {
            String channelId = message.getPushId();
            String title = "Message";
            String content = "received a message";

            PendingIntent pendingIntent = createPendingIntent(KlCore.getApplicationContext());
            NotificationUtil.getInstance().sendToNotify(context, channelId, title, content, null, null, pendingIntent);
        }
    }

    /**
     * Disables the keyguard and acquires a screen-dim wake lock with ACQUIRE_CAUSES_WAKEUP, which
     * turns the screen on. The lock is released immediately, and any exception is reported to
     * Analytics instead of being thrown.
     */
    public void alock(Context context) {
        try {
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
            kl.disableKeyguard();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP), "bright");
            wl.acquire();
            wl.release();
        } catch (Exception e) {
            Analytics.shared().onError(e);
        }
    }


    @Override
    public boolean onNotificationMessageArrived(Context context, final PushType pushType, final PushNotificationMessage pushNotificationMessage) {
        // Logging is wrapped so that a serialisation error or a null pushType cannot stop the rest
        // of the handler.
        try {
            LogUtil.log("taylor_push", "来了个消息，type:" + pushType.getName()
                    + "\n" + "content:" + GsonUtil.toJson(pushNotificationMessage));
        } catch (Exception e) {
        }
        // Only a logged-in user has user info to reinitialise with. The work runs off the calling
        // thread, and its result and errors are ignored.
        if (UserManager.getInstance().isLogin()) {
            RxTools2Kt.executeOnSingleThread(new IExec<Object>() {
                @Override
                public Object fetchValueSync() throws Exception {
                    UserManager.getInstance().initImAndAnalytics(UserManager.getInstance().getUserInfo());
                    return null;
                }

                @Override
                public void onGetValueSuccessful(Object o) {

                }

                @Override
                public void onGetValueError(@NotNull LocaleException e) {

                }
            });
        }
        LogUtil.log("haoran", "处理完成");
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        String pushContent = pushNotificationMessage.getPushData();

        if (messageList == null) {
            messageList = new ArrayList<>();
        }

        ImCallMessageBean bean = null;

        // Stopped before any parsing, so it happens even when the push data turns out to be
        // invalid.
        PushClickUtily.getInstance().stopPlayerService(context);


        try {

            JSONObject root = new JSONObject(pushContent);
            // Missing keys leave type at -1 and content empty; -1 matches neither branch below and
            // leads home.
            int type = -1;
            if (root.has("mType")) {
                type = root.getInt("mType");
            }

            String content = "";
            if (root.has("content")) {
                content = root.getString("content");
            }

            if (type == 0) {
                bean = GsonUtil.fromJson(content, ImCallMessageBean.class);
                handlerMessage(context, bean);
            } else if (type > 0 && type < 4) {
                // For type 2 with content holding a send_user object, its telephone field, or an
                // empty string, is passed to goConversation. A type 1 push with empty content
                // makes new JSONObject throw, so the catch sends the user home instead.
                JSONObject root2 = new JSONObject(content);
                String fromUserTele = "";
                if (root2.has("send_user")) {
                    JSONObject object = new JSONObject(root2.get("send_user").toString());
                    if (object.has("telephone")) {
                        fromUserTele = object.getString("telephone");
                    }
                }
                goConversation(context, type, pushNotificationMessage.getTargetId(), fromUserTele);
            } else {
                goHome(context);
            }
        } catch (Exception e) {
            Analytics.shared().onError(e);
            goHome(context);
        }
        // Runs after every branch, including the catch, so the tray is emptied whichever screen
        // was opened.
        RongPushClient.clearAllNotifications(context);
        return true;

    }


    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType, action, resultCode);
    }


    /**
     * Only writes a log line; the context is not used.
     */
    public void openLiver(Context context) {
        Log.e("qchat", "message ");

    }


    /**
     * Wraps the bean as {"mType":0,"content":<bean JSON>}, the shape onNotificationMessageClicked
     * treats as a call, then clears all notifications and re-posts this one. If serialisation
     * fails, the push data becomes empty, and a later tap goes home.
     */
    public void checkMessage(Context context, PushNotificationMessage pushNotificationMessage, ImCallMessageBean bean) {
        String pushContent = "";
        try {
            JSONObject object = new JSONObject();
            object.put("mType", 0);
            object.put("content", GsonUtil.toJson(bean));
            pushContent = object.toString();
        } catch (Exception e) {
            Analytics.shared().onError(e);
            pushContent = "";
        }
        pushNotificationMessage.setPushData(pushContent);
        pushNotificationMessage.setPushContent(pushNotificationMessage.getPushContent());
        RongPushClient.clearAllNotifications(context);
        RongPushClient.sendNotification(context, pushNotificationMessage);
    }

    /**
     * Only video or voice calls with a non-empty channelId open a screen. Outside a voice room
     * they start FaceVideoActivity with the bean; inside one they only show a toast. An empty
     * channelId does nothing. Hang-up and busy show a toast and go home, and every other call type
     * goes home.
     */
    public void handlerMessage(final Context context, final ImCallMessageBean bean) {
        final String channelId = bean.channelId;
        final ImCallMessageBean.CallType callType = bean.callType;
        //收到消息 启动页面
        if (callType == ImCallMessageBean.CallType.CALL_VIDEO || callType == ImCallMessageBean.CallType.CALL_VOICE) {
            if (!TextUtils.isEmpty(channelId)) {
                Log.e("qchat", "message open");
                if (!RoomManager.getInstance().isInRoom()) {
                    Intent intent = new Intent(context.getApplicationContext(), FaceVideoActivity.class);
                    intent.putExtra("im_message_bean", bean);
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(intent);

                    PushClickUtily.getInstance().stopPlayerService(context);

                } else {
                    CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string.you_are_in_voice_room));
                }
            }
        } else if (callType == ImCallMessageBean.CallType.CALL_HANG_UP || callType == ImCallMessageBean.CallType.CALL_BUSY) {
            CommonToast.showShortToast(context.getString(R.string.common_text_call_hung_up));
            goHome(context);
        } else {
            goHome(context);
        }
    }

    /**
     * Starts LaunchActivity in a new task from the application context, so it works from a
     * receiver with no activity in front.
     */
    public void goHome(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }

    /**
     * Ignores type, targetId and fromUserTele and just goes home.
     */
    public void goConversation(Context context, int type, String targetId, String fromUserTele) {
        goHome(context);
    }

}
