/*
 * Wires the views of the JFFindPwdActivity layout into the activity's fields, forwards their
 * events to its handlers, and undoes all of it in unbind. The constructor looks up each required
 * view in source and casts it into a target field. It then attaches focus listeners, text watchers
 * or debounced click listeners that call straight into the target. The phone, captcha and
 * new-password fields share one focus handler and one afterTextChanged handler, but each has its
 * own onTextChanged handler. Views and watchers that carry listeners are kept in fields so unbind
 * can detach exactly those instances, and unbind may run only once per binding.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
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

public class JFFindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here marks the binding as already unbound.
   */
  private JFFindPwdActivity target;

  private View phoneView;
  /**
   * Each watcher instance is held because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher phoneWatcher;
  private View captchaButtonView;
  private View captchaView;
  private TextWatcher captchaWatcher;
  private View newPwdView;
  private TextWatcher newPwdWatcher;
  private View showPwdView;
  private View confirmView;

  @UiThread
  public JFFindPwdActivity_ViewBinding(final JFFindPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the members
    // that depend on this view and goes into that error message.
    view = Utils.findRequiredView(source, R.id.edt_find_phone, "field 'edtFindPhone', method 'onFocusChange', method 'onPhoneTextChanged', and method 'afterTextChanged'");
    // castView fails if the view is not a ClearEditText; the same object is also kept in phoneView
    // so unbind can reach it after the target field is nulled.
    target.edtFindPhone = Utils.castView(view, R.id.edt_find_phone, "field 'edtFindPhone'", ClearEditText.class);
    phoneView = view;
    // Focus changes from all three input fields reach one target handler, which gets the view as
    // p0 to tell them apart.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // onTextChanged passes only the whole current text, not the changed range, so the target sees
    // the full field content on every edit.
    phoneWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPhoneTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(phoneWatcher);
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'getCaptcha'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    captchaButtonView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, which helps keep a quick double tap from calling getCaptcha twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaptcha(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_find_captcha, "field 'edtFindCaptcha', method 'onFocusChange', method 'onCaptchaTextChanged', and method 'afterTextChanged'");
    target.edtFindCaptcha = Utils.castView(view, R.id.edt_find_captcha, "field 'edtFindCaptcha'", ClearEditText.class);
    captchaView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    captchaWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCaptchaTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(captchaWatcher);
    view = Utils.findRequiredView(source, R.id.edt_find_new_pwd, "field 'edtFindNewPwd', method 'onFocusChange', method 'onPwdTextChanged', and method 'afterTextChanged'");
    target.edtFindNewPwd = Utils.castView(view, R.id.edt_find_new_pwd, "field 'edtFindNewPwd'", ClearEditText.class);
    newPwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    newPwdWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPwdTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(newPwdWatcher);
    view = Utils.findRequiredView(source, R.id.tv_show_pwd, "field 'tvShowPwd' and method 'togglePwdVisibility'");
    target.tvShowPwd = Utils.castView(view, R.id.tv_show_pwd, "field 'tvShowPwd'", TextView.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePwdVisibility(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    // These three views get no listener, so nothing about them is stored here and unbind only
    // nulls the target fields.
    target.viewLine0 = Utils.findRequiredView(source, R.id.view_line_0, "field 'viewLine0'");
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JFFindPwdActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields leaves the activity holding no bound views after unbinding.
    target.edtFindPhone = null;
    target.tvGetCaptcha = null;
    target.edtFindCaptcha = null;
    target.edtFindNewPwd = null;
    target.tvShowPwd = null;
    target.btnConfirm = null;
    target.viewLine0 = null;
    target.viewLine1 = null;
    target.viewLine2 = null;

    // Every listener captures target, so detaching them drops the views' references back to the
    // activity.
    phoneView.setOnFocusChangeListener(null);
    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    phoneWatcher = null;
    phoneView = null;
    captchaButtonView.setOnClickListener(null);
    captchaButtonView = null;
    captchaView.setOnFocusChangeListener(null);
    ((TextView) captchaView).removeTextChangedListener(captchaWatcher);
    captchaWatcher = null;
    captchaView = null;
    newPwdView.setOnFocusChangeListener(null);
    ((TextView) newPwdView).removeTextChangedListener(newPwdWatcher);
    newPwdWatcher = null;
    newPwdView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
