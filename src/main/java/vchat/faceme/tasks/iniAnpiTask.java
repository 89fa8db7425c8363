/*
 * Unless the channel matches ChannelUtil.presetChannelId1, fills InnoMain's value map with member
 * id, channel, OAID and device code, then starts InnoMain with options and a callback. When the
 * callback delivers an openid, it logs it and initializes BrinotiaPushManager with dev mode off,
 * so push setup waits on InnoMain.
 */
package vchat.faceme.tasks;

import android.text.TextUtils;
import android.util.Log;

import com.sylelix.innosdk.pb.InnoMain;
import com.sylelix.innosdk.pb.Option;
import com.brinotia.innotechpush.BrinotiaPushManager;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.open.manager.JFIdentifierManager;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import vchat.common.entity.response.UserInfo;
import vchat.common.lanunchstarter.Task;
import vchat.common.manager.UserManager;
import vchat.common.util.ChannelUtil;
import vchat.common.util.DeviceInfoUtil;
import vchat.faceme.application.MyApplication;

public class iniAnpiTask extends Task {

    private static final String TAG = "iniAnpiTask";

    private void iniAnpi() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        // With no user info loaded, member_id is set to an empty string instead of throwing.
        InnoMain.setValueMap("member_id", user != null ? String.valueOf(user.userId) : "");
        InnoMain.setValueMap("ch", AppUtil.getDtu(mContext));
        String oaid = JFIdentifierManager.getInstance().getOaid();
        InnoMain.setValueMap("oaid", oaid);
        LogUtil.d("--oaid--", "--iniAnpiTask--" + oaid);
        InnoMain.setValueMap("deviceCode", DeviceInfoUtil.getDeviceId(mContext));

        Option option = new Option();
        option.setbReportJSData(true);
        option.setTurl("https://usr-api.analytics.example");
        option.setRurl("https://show-api.analytics.example");
        InnoMain.startInno(mContext, "YOUR_INNO_APP_ID", option, new InnoMain.CallBack() {
            @Override
            public void getOpenid(String openid, int isnew, String remark) {
                Log.e(TAG, "getOpenid: openid--->" + openid + ",isnew--->" + isnew + ",remark-->" + remark);
                // setDev(false) comes before initPushSDK, so the push SDK starts with dev mode
                // already off.
                BrinotiaPushManager.getInstance().setDev(false);
                BrinotiaPushManager.getInstance().initPushSDK(MyApplication.get());
            }
        });
    }

    /**
     * Returns false for an empty or null dtu, so such builds still run the Inno setup; otherwise
     * it returns true only on an exact match with presetChannelId1.
     */
    private boolean isXiaomi() {
        String dtu = AppUtil.getDtu(KlCore.getApplicationContext());
        if (TextUtils.isEmpty(dtu)) {
            return false;
        }
        return dtu.equals(ChannelUtil.presetChannelId1);
    }

    @Override
    public void run() {
        if (!isXiaomi()) {
            iniAnpi();
        }
    }
}
