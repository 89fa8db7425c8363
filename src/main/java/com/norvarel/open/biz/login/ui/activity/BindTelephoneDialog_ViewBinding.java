/*
 * Connects a BindTelephoneDialog to the views inside source. The constructor finds each required
 * view, stores it in the dialog's fields, and attaches debounced click listeners to both buttons
 * and the exit image, all calling onViewClicked. unbind undoes this exactly once, clearing the
 * dialog's fields and the listeners.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.widget.round.RoundRelativeLayout;
import com.norvarel.open.biz.login.ui.widget.round.RoundTextView;

public class BindTelephoneDialog_ViewBinding implements Unbinder {
  private BindTelephoneDialog target;

  /**
   * Kept here so unbind can still detach listeners after the dialog's fields are nulled; img_exit
   * has no dialog field at all, so this is its only reference.
   */
  private View btnKnownView;
  private View btnBindTelephoneView;
  private View imgExitView;

  @UiThread
  public BindTelephoneDialog_ViewBinding(final BindTelephoneDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tv_tips is absent from source or is not a TextView; the
    // description string names the field in that error.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_known, "field 'btnKnown' and method 'onViewClicked'");
    target.btnKnown = Utils.castView(view, R.id.btn_known, "field 'btnKnown'", RoundTextView.class);
    btnKnownView = view;
    // Debouncing lets a rapid repeat tap through to onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_telephone, "field 'btnBindTelephone' and method 'onViewClicked'");
    target.btnBindTelephone = Utils.castView(view, R.id.btn_bind_telephone, "field 'btnBindTelephone'", RoundTextView.class);
    btnBindTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RoundRelativeLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    // For img_exit only the listener is attached; nothing is stored on the dialog.
    view = Utils.findRequiredView(source, R.id.img_exit, "method 'onViewClicked'");
    imgExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTelephoneDialog target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.btnKnown = null;
    target.btnBindTelephone = null;
    target.llBind = null;
    target.rlContent = null;
    target.imgTop = null;

    // Listeners are removed via the references saved during binding, so the views stop calling
    // into the released dialog.
    btnKnownView.setOnClickListener(null);
    btnKnownView = null;
    btnBindTelephoneView.setOnClickListener(null);
    btnBindTelephoneView = null;
    imgExitView.setOnClickListener(null);
    imgExitView = null;
  }
}
