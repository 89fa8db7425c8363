/*
 * Runs one WeChat authorization round through the WeChat SDK and then closes itself. The activity
 * finishes on a WxAuthResultEvent from EventBus, or once the user comes back from WeChat. That
 * return is detected by two flags: sendReq sets hasJump, onPause sets hasPause, and the next
 * onResume with both set starts FinishThread. The flags and the app id go into the saved-state
 * Bundle, so a recreated activity skips the request and only re-registers for the event.
 */
package vchat.common.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.norvarel.framework.core.utils.ActivityUtil;
import com.kevin.core.utils.LogUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.R;
import vchat.common.event.WxAuthResultEvent;
import vchat.common.web.WxPayUtil;
import vchat.common.widget.CommonToast;

/**
 * Starts a WeChat authorization request and finishes once a result arrives
 * or shortly after the user returns from WeChat.
 */
public class BindWechatActivity extends Activity {


    private boolean hasJump;
    private String wxAppId;
    private boolean hasPause;


    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            wxAppId = savedInstanceState.getString("wx_appid");
            hasJump = savedInstanceState.getBoolean("extra_has_jump");
            hasPause = savedInstanceState.getBoolean("extra_has_pause");
        }
    }

    /**
     * The app id from WxPayUtil is passed to createWXAPI and also kept in wxAppId for saving. If
     * WeChat is missing or sendReq returns false, a toast is shown and the activity finishes
     * without registering on EventBus.
     */
    private void startWechatAuth() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this,
                wxAppId = WxPayUtil.getAppId());

        if (!wxApi.isWXAppInstalled()) {
            CommonToast.showShortToast(getString(R.string.wechat_install_hint));
            finish();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "meimi_check";
        if (wxApi.sendReq(req)) {
            hasJump = true;
            EventBus.getDefault().register(this);
        } else {
            CommonToast.showShortToast(getString(R.string.wechat_request_failed_hint));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止截图
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        restoreState(savedInstanceState);

        if (savedInstanceState == null) {
            startWechatAuth();
        } else {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxAuthResultEvent rsp) {
        LogUtil.i("lvying", "BindWechatActivity onEventMainThread WxAuthResultEvent:" + rsp.state + "," + rsp.authCode + "," + rsp.state);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hasPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: onCreate sends the request, and the first onResume sees hasPause false and does
        // nothing. WeChat coming to the front calls onPause (hasPause true), and returning calls
        // onResume with both flags true. Clearing hasJump stops later resumes from starting
        // another thread.
        if (hasPause && hasJump) {
            hasJump = false;
            new FinishThread(this).start();
        }
        hasPause = false;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString("wx_appid", this.wxAppId);
            outState.putBoolean("extra_has_jump", hasJump);
            outState.putBoolean("extra_has_pause", hasPause);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * 静态内部类防内存泄漏
     */
    private static class FinishThread extends Thread {

        WeakReference<BindWechatActivity> activityRef;

        FinishThread(BindWechatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            BindWechatActivity activity = activityRef.get();
            // finish is posted to the main looper because this runs on the worker thread.
            // checkActivityExist covers an activity that ended during the three-second sleep.
            new Handler(activity.getMainLooper()).post(() -> {
                if (ActivityUtil.checkActivityExist(activity)) {
                    activity.finish();
                }
            });
        }
    }
}
