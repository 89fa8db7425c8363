/*
 * Receives the outcome of a vivo push client action and reads the registration id from the vivo
 * PushClient. When an id is present, it stores it with channel "vivo" in the shared UserInfoModel
 * singleton and sends the user-info broadcast. Either way, it adds a client log entry with code
 * 605.
 */
package com.brinotia.innotechpush.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.brinotia.innotechpush.bean.UserInfoModel;
import com.brinotia.innotechpush.db.DbUtils;
import com.brinotia.innotechpush.utils.BroadcastUtils;
import com.brinotia.innotechpush.utils.LogUtils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public class VivoPushActionListener implements IPushActionListener {

    private Context context;

    public VivoPushActionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStateChanged(int state) {
        LogUtils.e(context, LogUtils.TAG_VIVO + "state:" + state);
        // The state argument is only logged. Success is judged by whether the client holds a
        // non-empty regId, so both null and "" take the failure branch.
        String regId = PushClient.getInstance(context).getRegId();
        if (!TextUtils.isEmpty(regId)) {
            LogUtils.e(context, LogUtils.TAG_VIVO + "register success,regId:" + regId);
            // The channel and token are both stored before the broadcast is sent.
            UserInfoModel.getInstance().setChannel("vivo");
            UserInfoModel.getInstance().setDevice_token1(regId);
            BroadcastUtils.sendUpdateUserInfoBroadcast(context);
            DbUtils.addClientLog(context, 605, "vivo push register success,regId:" + regId);
        } else {
            LogUtils.e(context, LogUtils.TAG_VIVO + "vivo push register fail");
            DbUtils.addClientLog(context, 605, "vivo push register fail");
        }
    }
}
