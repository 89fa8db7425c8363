/*
 * Binds the close icon, the last-step text and the WeChat bind button of JFForceBindWechatActivity
 * to its fields. Their clicks go through debounced listeners to closePage, back and bindWechat.
 * unbind clears the fields and listeners and can be called only once per binding.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;

public class JFForceBindWechatActivity_ViewBinding implements Unbinder {
  private JFForceBindWechatActivity target;

  private View closeView;
  private View lastStepView;
  private View bindWechatView;

  @UiThread
  public JFForceBindWechatActivity_ViewBinding(final JFForceBindWechatActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_close is missing from source; castView then requires it to be an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'closePage'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The raw view is kept so unbind can still remove its listener after target.ivClose is nulled.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_step, "field 'laststep' and method 'back'");
    target.laststep = Utils.castView(view, R.id.tv_last_step, "field 'laststep'", TextView.class);
    lastStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_wechat, "field 'bindWechat' and method 'bindWechat'");
    target.bindWechat = Utils.castView(view, R.id.btn_bind_wechat, "field 'bindWechat'", Button.class);
    bindWechatView = view;
    // The debounce helps keep a fast double tap from starting the bind activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWechat(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JFForceBindWechatActivity target = this.target;
    // target also serves as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.laststep = null;
    target.bindWechat = null;

    // The listeners capture target, so removing them drops the views' references to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    lastStepView.setOnClickListener(null);
    lastStepView = null;
    bindWechatView.setOnClickListener(null);
    bindWechatView = null;
  }
}
