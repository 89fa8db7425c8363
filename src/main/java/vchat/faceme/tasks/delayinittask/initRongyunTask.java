/*
 * Sets up the Rongyun IM client at launch unless the install channel matches a preset channel id,
 * then logs the step's cost. In the main process it registers an FCM-enabled push config,
 * initialises RongyunUtily, adds its listeners, and calls initImAndAnalytics for a logged-in user
 * who is not yet connected.
 */
package vchat.faceme.tasks.delayinittask;

import android.text.TextUtils;

import com.norvarel.framework.core.utils.AppUtil;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.AppUtils;

import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import vchat.common.entity.response.UserInfo;
import vchat.common.im.RongyunUtily;
import vchat.common.lanunchstarter.MainTask;
import vchat.common.manager.UserManager;
import vchat.common.util.ChannelUtil;
import vchat.common.util.LaunchTimer;

/**
 * @Description: 初始化融云的
 */
public class initRongyunTask extends MainTask {
    private boolean isXiaomi() {
        String channelId = AppUtil.getDtu(KlCore.getApplicationContext());
        // A null or empty channel id gives false, so initialisation still runs.
        return !TextUtils.isEmpty(channelId) && channelId.equals(ChannelUtil.presetChannelId1);
    }

    @Override
    public void run() {
        if (!isXiaomi()) {
            initRongyun();
        }
        // logCost runs whether or not initialisation was skipped.
        LaunchTimer.logCost("initRongyun");
    }

    public void initRongyun() {
        // Other processes skip all of this setup.
        if (AppUtils.isMainProcess(mContext)) {
            messagePushInit();
            RongyunUtily.getInstance().init(mContext);
            //监听会话状态
            RongyunUtily.getInstance().listenConnectionStatus();
            //注册监听器
            RongyunUtily.getInstance().registerListeners();
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            // A null user, a set connected flag or a userId of 0 each skip the call.
            if (userInfo != null && !RongyunUtily.connected && userInfo.userId != 0) {
                UserManager.getInstance().initImAndAnalytics(userInfo);
            }
        }
    }

    public void messagePushInit() {
        PushConfig config = new PushConfig.Builder()
                .enableFCM(true)
                .build();
        RongPushClient.setPushConfig(config);
    }

}
