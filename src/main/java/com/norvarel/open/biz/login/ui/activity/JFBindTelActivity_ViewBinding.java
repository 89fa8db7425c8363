/*
 * Connects a JFBindTelActivity to its layout. The constructor finds each required view, assigns
 * the activity's fields and wires debounced clicks to getSmsCaptcha, jumpCustomService and
 * closePage, and unbind clears them again. The close icon has no field and is kept here only so
 * its listener can be removed.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.widget.ClearEditText;

/**
 * JFBindTelActivity的butterknife注解类
 */
public class JFBindTelActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private JFBindTelActivity target;

  private View viewClose;

  private View viewGetCaptcha;

  private View viewCustomService;

  @UiThread
  public JFBindTelActivity_ViewBinding(final JFBindTelActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at this point, naming the field or method that needed the view.
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'mTvGetCaptcha' and method 'getSmsCaptcha'");
    target.mTvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'mTvGetCaptcha'", Button.class);
    viewGetCaptcha = view;
    // Debouncing here comes in addition to the ClickUtil check inside getSmsCaptcha.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCaptcha(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_service, "field 'mTvCustomService' and method 'jumpCustomService'");
    target.mTvCustomService = Utils.castView(view, R.id.tv_custom_service, "field 'mTvCustomService'", TextView.class);
    viewCustomService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpCustomService();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_bind_tel, "field 'tvTips'", TextView.class);
    // Bound for its click only, so there is no activity field to assign or clear.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closePage'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JFBindTelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPhone = null;
    target.mTvGetCaptcha = null;
    target.mTvCustomService = null;
    target.tvTips = null;

    // Each clicked view's listener is removed so the view no longer refers to the activity.
    viewGetCaptcha.setOnClickListener(null);
    viewGetCaptcha = null;
    viewCustomService.setOnClickListener(null);
    viewCustomService = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
