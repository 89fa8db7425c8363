/*
 * Handles vivo push callbacks. On a notification click, it copies the vivo id, title, content and
 * params into a BrinotiaMessage and passes it, tagged "vivo", to the receiver held by
 * BrinotiaPushManager. When the params carry brinotia_task_id, it also reports that id through
 * both clientMsgNotify methods. Each step is written to the action log. A received regId is only
 * recorded through DbUtils.addClientLog.
 */
package com.brinotia.innotechpush.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.brinotia.innotechpush.BrinotiaPushManager;
import com.brinotia.innotechpush.BrinotiaPushMethod;
import com.brinotia.innotechpush.bean.BrinotiaMessage;
import com.brinotia.innotechpush.db.DbUtils;
import com.brinotia.innotechpush.utils.LogUtils;
import com.brinotia.innotechpush.utils.UserActionUtil;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        LogUtils.e(context, LogUtils.TAG_VIVO + "onNotificationMessageClicked UPSNotificationMessage:" + message);
        UserActionUtil.recordActionLog(context,
                LogUtils.TAG_VIVO + "onNotificationMessageClicked UPSNotificationMessage:" + message);
        BrinotiaMessage brinotiaMessage = new BrinotiaMessage();
        // Appending "" turns the numeric vivo message id into the string the message stores.
        brinotiaMessage.setMessageId(message.getMsgId()+"");
        brinotiaMessage.setTitle(message.getTitle());
        brinotiaMessage.setContent(message.getContent());
        // task_id stays empty when there are no params or no brinotia_task_id key, and the report
        // below is then skipped. If get returns null, TextUtils.isEmpty treats that as empty too.
        String task_id = "";
        Map<String, String> params = message.getParams();
        if (params != null && params.size() > 0) {
            // The whole params map becomes the custom JSON, so the receiver also sees the task id
            // there.
            brinotiaMessage.setCustom(new JSONObject(params).toString());
            task_id = params.get("brinotia_task_id");
        }
        LogUtils.e(context, LogUtils.TAG_VIVO + "onNotificationMessageClicked getSkipContent:" + message.getSkipContent());
        UserActionUtil.recordActionLog(context,
                LogUtils.TAG_VIVO + "onNotificationMessageClicked getSkipContent:" + message.getSkipContent());
        LogUtils.e(context, LogUtils.TAG_VIVO + "onNotificationMessageClicked getParams:" + message.getParams());
        UserActionUtil.recordActionLog(context,
                LogUtils.TAG_VIVO + "onNotificationMessageClicked getParams:" + message.getParams());
        // With no receiver set, the click is only logged, but the task-id report below still runs.
        if (BrinotiaPushManager.getPushReciver() != null) {
            UserActionUtil.recordActionLog(context,LogUtils.TAG_VIVO+ "通知点击 before post");
            BrinotiaPushManager.getPushReciver().onNotificationMessageClicked(context,brinotiaMessage,"vivo");
            UserActionUtil.recordActionLog(context, LogUtils.TAG_VIVO + "通知点击 after post");
        } else {
            LogUtils.e(context, LogUtils.TAG_VIVO+ "推送监听尚未设置");
            UserActionUtil.recordActionLog(context, LogUtils.TAG_VIVO + "推送监听尚未设置");
        }
        try {
            if (!TextUtils.isEmpty(task_id)) {
                // For task id "t1", the payload is [{"msg_ids":["t1"],"type":9004}]. The same
                // one-element array goes to both notify calls.
                JSONObject jsonObjectMsgId = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(task_id);
                jsonObjectMsgId.put("msg_ids", jsonArray);
                jsonObjectMsgId.put("type", 9004);

                JSONArray msgidArrays = new JSONArray();
                msgidArrays.put(jsonObjectMsgId);

                BrinotiaPushMethod.clientMsgNotifyCS(context, msgidArrays);
                BrinotiaPushMethod.clientMsgNotify(context, msgidArrays);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        DbUtils.addClientLog(context, 605, "vivo onReceiveRegId regId:" + regId);
    }
}
