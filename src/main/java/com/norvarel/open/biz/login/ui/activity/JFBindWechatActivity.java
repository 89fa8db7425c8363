/*
 * Runs the WeChat authorization hand-off for a caller that started this screen with launch and
 * waits for a result code. initConfig reads the extras. initData shows a progress dialog, checks
 * that WeChat is installed, sends a SendAuth request carrying a fresh random state, and registers
 * on the default EventBus. The result comes from one of two places: the LoginWeChatEvent handler,
 * or a delayed FinishThread that onResume starts when the user comes back after the screen was
 * paused. wxAppId, hasJumped, hasPaused and wxState go through the saved-state bundle, so a
 * recreated instance keeps matching the same request.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvarel.framework.core.utils.ActivityUtil;
import com.norvarel.open.biz.login.activity.LoginWeChatEvent;
import com.norvarel.open.biz.login.config.LoginConfig;
import com.norvarel.open.biz.login.ui.base.LoginBaseActivity;
import com.norvarel.open.biz.login.ui.base.LoginProgressDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Transparent screen that sends a WeChat auth request and reports back through setResult:
 * RESULT_OK with the "wechat_code" extra on success, 100 when WeChat is not installed, 104 on user
 * cancel, 105 for any other reply without a code, and 101 when the user returns without any reply.
 * A reply whose state is not the random one sent with this request is not taken.
 */
public class JFBindWechatActivity extends LoginBaseActivity {
    /**
     * Comes from the "wx_appid" extra or from saved state. initData falls back to LoginConfig when
     * it is empty, which is always the case for intents built by launch.
     */
    private String wxAppId;
    private String source;
    /**
     * The state sent with the current request. It stays null until sendReq runs, and while it is
     * null every incoming event is ignored.
     */
    private String wxState;
    /**
     * Set only after sendReq succeeds. onResume clears it when it starts FinishThread, so each
     * sent request starts at most one FinishThread.
     */
    private boolean hasJumped;
    /**
     * Set by onPause and reset at the end of every onResume. This lets onResume tell a return from
     * WeChat apart from the first resume.
     */
    private boolean hasPaused;
    private LoginProgressDialog progressDialog;

    @Override
    protected void initSlidr() {
        /**
         * 重写该空方法 取消默认调用
         */
    }

    /**
     * Cancels the dialog and drops the reference, so a second call does nothing. Every exit path
     * calls it before finishing.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * The caller receives 100, 101, 104, 105 or RESULT_OK in onActivityResult under requestCode.
     */
    public static void launch(Activity activity, String source, int requestCode) {
        Intent intent = new Intent(activity, JFBindWechatActivity.class);
        intent.putExtra("source", source);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        super.initData();
        // Recreated while the request is out: wait for its result instead of sending another.
        if (hasJumped) {
            EventBus.getDefault().register(this);
            return;
        }
        progressDialog = LoginProgressDialog.createAndShow(this, "请求登录", "跳转中...", false, true);
        if (TextUtils.isEmpty(wxAppId)) {
            wxAppId = LoginConfig.getInstance().getWxAppId();
        }

        // 微信登录
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, wxAppId);
        boolean wxInstalled = iwxapi.isWXAppInstalled();
        // When WeChat is missing the screen returns 100 without sending a request or registering
        // for events.
        if (!wxInstalled) {
            dismissProgressDialog();
            setResult(100);
            finish();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A new UUID is made for each send, and onEventMainThread accepts only an event whose
        // state equals it.
        wxState = UUID.randomUUID().toString();
        req.state = wxState;
        boolean sendAuthSuccess = iwxapi.sendReq(req);
        // A refused send finishes without setResult, so the caller gets the activity's default
        // result, RESULT_CANCELED.
        if(!sendAuthSuccess){
            dismissProgressDialog();
            finish();
            return;
        }
        // Marked only after a successful send, so onResume starts the fallback timer only when a
        // reply is really outstanding.
        hasJumped = true;
        EventBus.getDefault().register(this);
    }

    @Override
    public void initConfig() {
        super.initConfig();
        // "wx_appid" may be absent; initData then fills wxAppId from LoginConfig.
        wxAppId = getIntent().getStringExtra("wx_appid");
        source = getIntent().getStringExtra("source");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initLayout() {
        View view = new View(this);
        setContentView(view);
    }

    @Override
    public void readSavedState(@Nullable Bundle savedInstanceState) {
        // The bundle is null on first creation, so the fields keep their defaults.
        if (savedInstanceState != null) {
            wxAppId = savedInstanceState.getString("wx_appid");
            hasJumped = savedInstanceState.getBoolean("extra_has_jump");
            hasPaused = savedInstanceState.getBoolean("extra_has_pause");
            wxState = savedInstanceState.getString("extra_wx_state");
        }
        super.readSavedState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. An empty code means no authorization: ERR_USER_CANCEL maps to 104
     * and any other errCode maps to 105. A reply to another request (its state is not this
     * request's) is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginWeChatEvent event) {
        // A null wxState means this instance has sent nothing, so no event can belong to it.
        if (wxState == null || !wxState.equals(event.state)) {
            return;
        }
        dismissProgressDialog();
        Intent intent = new Intent();
        if (TextUtils.isEmpty(event.code)) {
            if (event.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                setResult(104);
            } else {
                setResult(105);
            }
        } else {
            intent.putExtra("wechat_code", event.code);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hasPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags are true only when the screen was paused after the request went out, which is
        // the case when the user leaves for WeChat and comes back. Example: the user returns at
        // time t; a matching event before t+3 s finishes the screen with the event's code,
        // otherwise FinishThread returns 101.
        if (hasPaused && hasJumped) {
            hasJumped = false;
            new FinishThread(this).start();
        }
        // Cleared on every resume, so the next check again needs a fresh onPause.
        hasPaused = false;
    }

    @Override
    protected void onSaveInstanceState(@Nullable Bundle outState) {
        // The keys match those read in readSavedState.
        if (outState != null) {
            outState.putString("wx_appid", wxAppId);
            outState.putBoolean("extra_has_jump", hasJumped);
            outState.putBoolean("extra_has_pause", hasPaused);
            outState.putString("extra_wx_state", wxState);
        }
        super.onSaveInstanceState(outState);
    }


    /**
     * 返回出结果出现延时
     */
    static class FinishThread extends Thread {
        /**
         * A weak reference, so the sleeping thread does not keep a destroyed activity alive.
         */
        WeakReference<JFBindWechatActivity> activityRef;

        FinishThread(JFBindWechatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Runs on the main thread. It sets 101 only if ActivityUtil.checkActivityExist still
         * accepts the activity, for example when it has not already finished from an event.
         */
        static void finishActivity(JFBindWechatActivity activity) {
            if (ActivityUtil.checkActivityExist(activity)) {
                activity.dismissProgressDialog();
                activity.setResult(101);
                activity.finish();
            }
        }

        @Override
        public void run() {
            try {
                // The 3000 ms wait gives the WeChat reply time to arrive first. An interrupt only
                // prints the stack trace, and the thread goes on to finish.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (activityRef == null) {
                return;
            }
            JFBindWechatActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The result is posted to the main looper because setResult, finish and the dialog
            // must run on the UI thread.
            new Handler(activity.getMainLooper()).post(() -> finishActivity(activity));
        }
    }

}
