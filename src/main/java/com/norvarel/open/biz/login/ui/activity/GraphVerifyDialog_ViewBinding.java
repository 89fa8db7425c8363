/*
 * Connects a GraphVerifyDialog to its view tree. The constructor looks up each required view by
 * id, stores it in the dialog's fields and attaches debounced click listeners, and unbind reverses
 * this. The close icon routes to onViewClicked. Both the code image and the refresh frame route to
 * getImageCode, so tapping either one requests the image again. The views that carry listeners are
 * also held here, so unbind can detach them after the dialog's fields are cleared.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.widget.roundPwdView.RoundPwdView;

/**
 * GraphVerifyDialog的注解代码
 */
public class GraphVerifyDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private GraphVerifyDialog target;

  private View viewVerifyClose;

  private View viewCode;

  private View viewRefresh;

  @UiThread
  public GraphVerifyDialog_ViewBinding(final GraphVerifyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails here instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_verify_close, "field 'ivVerifyClose' and method 'onViewClicked'");
    target.ivVerifyClose = Utils.castView(view, R.id.iv_verify_close, "field 'ivVerifyClose'", ImageView.class);
    viewVerifyClose = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_view_container, "field 'rlViewContainer'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'getImageCode'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImageCode();
      }
    });
    // Bound only as a field; the refresh click is wired on rl_refresh just below.
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh' and method 'getImageCode'");
    target.rlRefresh = Utils.castView(view, R.id.rl_refresh, "field 'rlRefresh'", FrameLayout.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImageCode();
      }
    });
    target.llGraphVerification = Utils.findRequiredViewAsType(source, R.id.ll_graph_verification, "field 'llGraphVerification'", LinearLayout.class);
    target.rpvNormal = Utils.findRequiredViewAsType(source, R.id.rpv_normal, "field 'rpvNormal'", RoundPwdView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphVerifyDialog target = this.target;
    // A second unbind call fails this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVerifyClose = null;
    target.rlViewContainer = null;
    target.tvTitle = null;
    target.ivCode = null;
    target.ivRefresh = null;
    target.rlRefresh = null;
    target.llGraphVerification = null;
    target.rpvNormal = null;
    target.tvPrompt = null;
    target.svRoot = null;

    // Listeners are detached so the released views no longer refer back to the dialog through the
    // anonymous listener classes.
    viewVerifyClose.setOnClickListener(null);
    viewVerifyClose = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
