/*
 * Binds the close icons, title, view pager and two header layouts of JFLoginActivity to its
 * fields. Both close icons forward clicks to the same onClick handler, which gets the clicked view
 * to tell them apart. The title forwards to onQlab without the view. The pager and headers get no
 * listeners and are only assigned, while unbind nulls every field and detaches the three click
 * listeners, once per binding.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.widget.LoginViewPager;

public class JFLoginActivity_ViewBinding implements Unbinder {
  private JFLoginActivity target;

  private View closeView;
  private View closeLeftView;
  private View titleView;

  @UiThread
  public JFLoginActivity_ViewBinding(final JFLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same handler as iv_close, so p0 is the only way onClick can tell which icon was tapped.
    view = Utils.findRequiredView(source, R.id.iv_close_left, "field 'ivCloseLeft' and method 'onClick'");
    target.ivCloseLeft = Utils.castView(view, R.id.iv_close_left, "field 'ivCloseLeft'", ImageView.class);
    closeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onQlab'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // onQlab takes no arguments, so the clicked view is dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQlab();
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step, since no listener needs the raw
    // view kept.
    target.vpLogin = Utils.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", LoginViewPager.class);
    target.newPersonHeader = Utils.findRequiredViewAsType(source, R.id.rl_new_person_header, "field 'newPersonHeader'", RelativeLayout.class);
    target.mdHeader = Utils.findRequiredViewAsType(source, R.id.rl_md_header, "field 'mdHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JFLoginActivity target = this.target;
    // Calling unbind twice throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivCloseLeft = null;
    target.tvTitle = null;
    target.vpLogin = null;
    target.newPersonHeader = null;
    target.mdHeader = null;

    // Only the three clickable views were stored, so they are the only listeners that need
    // removing.
    closeView.setOnClickListener(null);
    closeView = null;
    closeLeftView.setOnClickListener(null);
    closeLeftView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
