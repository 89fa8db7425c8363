/*
 * Extends the base binding for the wechat-style holder. The base constructor runs first and fills
 * the shared fields, then this class binds two required buttons to loginByWechat and toOtherLogin.
 * unbind() clears its own fields and listeners first and then hands off to the base, so both
 * levels are released in one call.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;

public class WechatLoginViewHolder_ViewBinding extends V2BaseLoginViewHolder_ViewBinding {

    /**
     * Kept separately from the base's target field and cleared by this class's own unbind().
     */
    private WechatLoginViewHolder target;

    private View wechatLoginView;
    private View otherLoginView;

    @UiThread
    public WechatLoginViewHolder_ViewBinding(final WechatLoginViewHolder target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // A required lookup throws if the id is missing, and the error message names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'tvWechatLogin' and method 'loginByWechat'");
        target.tvWechatLogin = Utils.castView(view, R.id.tv_wechat_login, "field 'tvWechatLogin'", Button.class);
        wechatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginByWechat(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_login, "field 'tvOtherLogin' and method 'toOtherLogin'");
        target.tvOtherLogin = Utils.castView(view, R.id.tv_other_login, "field 'tvOtherLogin'", Button.class);
        otherLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toOtherLogin();
            }
        });
    }

    @Override
    public void unbind() {
        WechatLoginViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A repeated unbind() throws here, before super.unbind() runs.
        this.target = null;

        target.tvWechatLogin = null;
        target.tvOtherLogin = null;

        // No null check is needed because the constructor always sets both views, or throws before
        // finishing.
        wechatLoginView.setOnClickListener(null);
        wechatLoginView = null;
        otherLoginView.setOnClickListener(null);
        otherLoginView = null;

        // Called last so that the base fields and the base listener are cleared as well.
        super.unbind();
    }
}
