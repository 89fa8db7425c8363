/*
 * Connects JFModifyPwdActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id, casts it into the activity's fields and attaches debounced click listeners
 * for the code link, confirm button and show-password label. The clickable views are also kept
 * here so unbind can detach their listeners. unbind may run once; it clears the activity's view
 * fields and those listeners.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.widget.ClearEditText;

public class JFModifyPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private JFModifyPwdActivity target;

    private View viewGetCaptcha;

    private View viewConfirm;

    private View viewShowPwd;

    @UiThread
    public JFModifyPwdActivity_ViewBinding(final JFModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the id is absent or the
        // view has another type.
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.edtModifySmsCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_modify_sms_captcha, "field 'edtModifySmsCaptcha'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'getSmSCaptcha'");
        target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
        viewGetCaptcha = view;
        // The debouncing listener ignores clicks that arrive while an earlier one is still
        // pending, which limits double taps to one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getSmSCaptcha(v);
            }
        });
        target.flContainerTelephone = Utils.findRequiredViewAsType(source, R.id.fl_container_telephone, "field 'flContainerTelephone'", LinearLayout.class);
        target.edtModifyNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_modify_sms_new_pwd, "field 'edtModifyNewPwd'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'clickLogin'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_pwd, "field 'tvShowPwd' and method 'togglePwdVisibility'");
        target.tvShowPwd = Utils.castView(view, R.id.tv_show_pwd, "field 'tvShowPwd'", TextView.class);
        viewShowPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.togglePwdVisibility(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JFModifyPwdActivity target = this.target;
        if (target == null) {
            // A second call fails fast instead of touching views that were already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTel = null;
        target.edtModifySmsCaptcha = null;
        target.tvGetCaptcha = null;
        target.flContainerTelephone = null;
        target.edtModifyNewPwd = null;
        target.btnConfirm = null;
        target.tvShowPwd = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        viewGetCaptcha.setOnClickListener(null);
        viewGetCaptcha = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewShowPwd.setOnClickListener(null);
        viewShowPwd = null;
    }
}
