/*
 * Video-module service registered with ARouter at /video/service, exposing the shared channel id,
 * a way to open the face video screen and the current call state read from CallManager.
 */
package vchat.video.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.utils.LogUtil;

import vchat.common.call.CallManager;
import vchat.common.provider.IVideoServiceProvider;
import vchat.video.presenter.FaceVideoPresenter;
import vchat.video.v2.FaceVideo2Activity;

@Keep
@Route(path = "/video/service", name = "videoService")
public class VideoServiceImpl implements IVideoServiceProvider {

    @Override
    @Keep
    public void init(Context context) {

    }

    @Keep
    public String getChannelId() {
        return FaceVideoPresenter.channelId;
    }

    public void startVideoActivity(Context context) {
        LogUtil.log("dev_calltest", "开始启动");
        Intent intent = new Intent(context, FaceVideo2Activity.class);
        // NEW_TASK is needed because the given context may not be an Activity; the PendingIntent
        // is sent at once and send failures are only logged.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        try {
            pendingIntent.send();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("dev_calltest", "打开activity失败了");
        }
    }

    /**
     * Ignores its argument; getCallStatus reads CallManager instead.
     */
    public void setCallStatus(boolean status) {

    }

    @Override
    @Keep
    public boolean getCallStatus() {
        return CallManager.getInstance().isInCall();
    }
}
