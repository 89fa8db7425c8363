/*
 * Shows a screen that asks the user to bind WeChat, reading a phone number and a login-judge value
 * from the launching intent. Those two values survive recreation through onSaveInstanceState and
 * readSavedState. The bind button starts JFBindWechatActivity with request code 1009, and
 * onActivityResult reads the wechat_code extra from its OK result. Close and back both just finish
 * the activity.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvarel.open.biz.login.ui.base.LoginBaseActivity;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;

import vchat.video.R;

public class JFForceBindWechatActivity extends LoginBaseActivity {

    @BindView(R.id.btn_bind_wechat)
    Button bindWechat;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_last_step)
    TextView laststep;

    private String tel;
    private String loginJudge;
    private String needTokenCallback;


    @Override
    public void initConfig() {
        super.initConfig();
        Intent intent = getIntent();
        // Only tel and loginJudge are written back in onSaveInstanceState; needTokenCallback comes
        // from the intent alone.
        tel = intent.getStringExtra("extra_tel");
        loginJudge = intent.getStringExtra("key_login_judge");
        needTokenCallback = intent.getStringExtra("KEY_WEB_NEED_TOKEN_CALLBACK");
        intent.getBooleanExtra("key_is_from_web", false);
    }

    @Override
    public int getLayoutId() {
        return com.norvarel.open.biz.login.ui.R.layout.account_activity_wechat_bind;
    }

    @Override
    protected void initLayout() {
        super.initLayout();
    }

    @Override
    public void readSavedState(Bundle savedInstanceState) {
        super.readSavedState(savedInstanceState);
        // With no saved bundle, such as on a first launch, the values taken from the intent are
        // kept.
        if (savedInstanceState == null) {
            return;
        }
        tel = savedInstanceState.getString("extra_tel");
        loginJudge = savedInstanceState.getString("key_login_judge");
    }

    @OnClick(R.id.iv_close)
    public void closePage(View view) {
        finish();
    }

    @OnClick(R.id.tv_last_step)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.btn_bind_wechat)
    public void bindWechat(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("should_load_member", false);
        // 1009 must match the request code checked in onActivityResult, or the result goes to the
        // superclass instead.
        JFBindWechatActivity.launch(this, "", 1009);
    }

    private void onWechatCodeReceived(String code) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or a non-OK result falls through to the superclass; a matched
        // result returns early so it is handled only once.
        if (requestCode == 1009 && resultCode == RESULT_OK) {
            String code = data.getStringExtra("wechat_code");
            // TextUtils.isEmpty is true for both null and an empty string, so a missing extra also
            // shows the failure toast.
            if (TextUtils.isEmpty(code)) {
                LoginUiUtils.showToast(this.getApplicationContext(), "微信登录失败，请稍候重试");
            } else {
                onWechatCodeReceived(code);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The values are put before calling super so they are in the bundle the platform keeps.
        outState.putString("extra_tel", tel);
        outState.putString("key_login_judge", loginJudge);
        super.onSaveInstanceState(outState);
    }
}
