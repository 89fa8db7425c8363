/*
 * Dialog whose fields and click handling are wired up by BindTelephoneDialog_ViewBinding. Of the
 * three views that route clicks here, only the exit image has an effect, which is dismissing the
 * dialog.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvarel.open.biz.login.ui.R2;
import com.norvarel.open.biz.login.ui.base.LoginForceDialog;
import com.norvarel.open.biz.login.ui.widget.round.RoundRelativeLayout;
import com.norvarel.open.biz.login.ui.widget.round.RoundTextView;

import vchat.video.R;

/**
 * BindTelephoneDialog
 * 绑定手机号的弹窗页面
 */
public class BindTelephoneDialog extends LoginForceDialog {
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.btn_known)
    RoundTextView btnKnown;
    @BindView(R2.id.btn_bind_telephone)
    RoundTextView btnBindTelephone;
    @BindView(R2.id.ll_bind)
    LinearLayout llBind;
    @BindView(R2.id.rl_content)
    RoundRelativeLayout rlContent;
    @BindView(R2.id.img_top)
    ImageView imgTop;

    protected BindTelephoneDialog() {
        super(null, 0);
    }

    /**
     * Taps on btn_known or btn_bind_telephone match the first branch, which runs no statements;
     * any id not matched by either branch is ignored as well.
     */
    @OnClick({2131558589, 2131558590, 2131558591})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.btn_known||v.getId() == R.id.btn_bind_telephone) {

        } else if (v.getId() == R.id.img_exit) {
            dismiss();
        }
    }
}
