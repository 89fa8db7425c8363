/*
 * Dispatches broadcasts by action string. The package-specific refresh action restarts socket push
 * when allowed, sends a heartbeat, re-arms the heartbeat alarm and calls the log and notify-upload
 * methods. The click and receive actions acknowledge the intent's PushMessage through
 * SocketManager, with a code chosen by offline state and device channel. The getui show action
 * acknowledges the given id. Any other action is only logged.
 */
package com.brinotia.innotechpush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.heytap.mcssdk.PushManager;
import com.brinotia.innotechpush.BrinotiaPushManager;
import com.brinotia.innotechpush.BrinotiaPushMethod;
import com.brinotia.innotechpush.config.PushConstant;
import com.brinotia.innotechpush.socket.SocketCmdService;
import com.brinotia.innotechpush.utils.AlarmManagerUtils;
import com.brinotia.innotechpush.utils.CommonUtils;
import com.brinotia.innotechpush.utils.LogUtils;
import com.brinotia.innotechpush.utils.UserActionUtil;
import com.brinotia.innotechpush.utils.Utils;
import com.vivo.push.PushClient;

import java.util.ArrayList;

/**
 * 推送 sdk通道的 action 统一处理
 */
public class PushMetaFunctionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.e(context, "PushReceiver onReceive：" + action);
        // The package name is appended with no separator, so each app reacts only to its own
        // refresh action. For package com.example.app, the action is
        // com.brinotia.sdk.action.refreshlscom.example.app.
        if (("com.brinotia.sdk.action.refreshls"+context.getPackageName()).equals(action)){
            UserActionUtil.recordActionLog(context,"pushservice进程: PushMetaFunctionReceiver refersh push action="+action);
            LogUtils.e(context, "com.brinotia.sdk.action.refreshls"+context.getPackageName());
            // Socket push is initialised only when isCanRunService allows SocketClientService. The
            // heartbeat, alarm and uploads after it run regardless.
            if (CommonUtils.isCanRunService(context, SocketClientService.class.getName())) {
                BrinotiaPushManager.getInstance().initSocketPush(context);
            }
            SocketCmdService.heartBeatRequest(context);
            AlarmManagerUtils.setHeartAlarm(context);
            BrinotiaPushMethod.log(context);
            BrinotiaPushMethod.uploadClientMsgNotifyCS(context);
        }else if ("com.brinotia.push.MESSAGE_CLICK".equals(action)) {
            LogUtils.e(context, "通知被点击");
            Integer appId = PushConstant.getAppId(context);
            PushMessage pushMessage = (PushMessage)
                    intent.getSerializableExtra("PushMessage");
            // A click is acknowledged only when the extra exists and its app id matches
            // PushConstant's. Otherwise only a log line is written, showing "null" when the extra
            // is missing.
            if (pushMessage != null && pushMessage.getAppId() == appId) {
                ArrayList<String> numberList = new ArrayList<String>();
                numberList.add(pushMessage.getMsg_id());
                // Clicks use code 1003 for offline messages and 3 for online ones. Each ack sends
                // a one-element list holding the msg_id.
                if (pushMessage.isOffLineMsg()) {
                    SocketManager.getInstance(context).ackCmd(numberList, 1003);
                    UserActionUtil.recordActionLog(context,"pushservice进程: PushMetaFunctionReceiver msg click offline msg_id-> " + pushMessage.getMsg_id());
                } else {
                    SocketManager.getInstance(context).ackCmd(numberList, 3);
                    UserActionUtil.recordActionLog(context,"pushservice进程: PushMetaFunctionReceiver msg click online msg_id-> " + pushMessage.getMsg_id());
                }
            } else {
                UserActionUtil.recordActionLog(context,"pushservice进程: PushMetaFunctionReceiver msg click error->" + pushMessage+"appid->"+(pushMessage != null ? pushMessage.getAppId():"null"));
            }
        } else if ("com.brinotia.push.RECEIVE_MESSAGE".equals(action)) {
            Integer appId = PushConstant.getAppId(context);
            PushMessage pushMessage = (PushMessage) intent.getSerializableExtra("PushMessage");
            UserActionUtil.recordActionLog(context, "pushservice进程: PushMetaFunctionReceiver msg 2 receive msg_id-> " + (pushMessage != null ? pushMessage.getMsg_id() : "null")+" appid->"+(pushMessage != null ? pushMessage.getAppId():"null"));
            boolean isEnabled = CommonUtils.isNotificationEnabled(context);
            UserActionUtil.recordActionLog(context, "pushservice进程: PushMetaFunctionReceiver msg 2 receive notify enabled-> " + isEnabled);
            // Receive acks also need notifications enabled. If the extra is missing, the app id
            // differs or notifications are off, nothing is sent beyond the two log lines above.
            if (isEnabled && pushMessage != null && pushMessage.getAppId() == appId) {
                ArrayList<String> numberList = new ArrayList<String>();
                numberList.add(pushMessage.getMsg_id());
                if (pushMessage.isOffLineMsg()) {
                    SocketManager.getInstance(context).ackCmd(numberList, 1002);
                    UserActionUtil.recordActionLog(context,"pushservice进程: PushMetaFunctionReceiver msg 2 receive offline msg id-> " + pushMessage.getMsg_id());
                } else {
                    // An online message is acked with 102 on the shown Xiaomi, MIUI or Meizu
                    // checks. It also gets 102 on Huawei, OPPO or vivo devices when that vendor's
                    // flag in PushConstant is set and its support check passes. Every other online
                    // message gets 2. Offline messages always use 1002, whatever the device.
                    if (CommonUtils.isXiaomiDevice() || CommonUtils.isMIUI()
                            || CommonUtils.isMeizuDevice()
                            || (Utils.isHuaweiDevice()&&PushConstant.hasHuawei&&HuaweiSDK.isUpEMUI41())
                            || (Utils.isOPPO() && PushConstant.hasOppo&&PushManager.isSupportPush(context))
                            || (Utils.isVivo() && PushConstant.hasVivo&& PushClient.getInstance(context).isSupport())
                            ) {//小米 魅族 华为OPPO VIVO 手机
                        SocketManager.getInstance(context).ackCmd(numberList, 102);
                        UserActionUtil.recordActionLog(context,"pushservice进程: PushMetaFunctionReceiver msg 2 receive online 厂商 id-> " + pushMessage.getMsg_id());
                    }else {
                        SocketManager.getInstance(context).ackCmd(numberList, 2);
                        UserActionUtil.recordActionLog(context,"pushservice进程: PushMetaFunctionReceiver msg 2 receive online 非厂商 id-> " + pushMessage.getMsg_id());
                    }
                }
            }
        } else if ("com.brinotia.push.SHOW_GETUI".equals(action)) {
            String type = intent.getStringExtra("type");
            String id = intent.getStringExtra("id");
            boolean isEnabled = CommonUtils.isNotificationEnabled(context);
            UserActionUtil.recordActionLog(context, "pushservice进程: PushMetaFunctionReceiver show getui notify enabled-> " + isEnabled+" type:"+type+" id:"+id);
            // Only type "getui" with a non-empty id and notifications enabled is acked, with code
            // 10002. The id is used as given, with no PushMessage or app-id check.
            if (isEnabled&&!TextUtils.isEmpty(id)&&"getui".equals(type)) {
                ArrayList<String> numberList = new ArrayList<String>();
                numberList.add(id);
                SocketManager.getInstance(context).ackCmd(numberList, 10002);
            }
        }
    }
}
