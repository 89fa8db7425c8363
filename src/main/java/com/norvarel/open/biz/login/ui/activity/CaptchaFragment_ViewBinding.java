/*
 * Connects a CaptchaFragment to its views: the constructor finds each required view by id and
 * stores typed references in the fragment's fields. Clicks on the count-down label, the last-step
 * label, the customer-service label and the captcha container all go to the fragment's single
 * onViewClicked handler. unbind reverses this and may run only once, leaving the fragment's view
 * fields null.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.widget.ListenEditText;

public class CaptchaFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private CaptchaFragment target;

  /**
   * Views that get click listeners are kept here so unbind can detach them, even though only
   * tvCountDown is also a field on the fragment.
   */
  private View viewCountDown;

  private View viewLastStep;

  private View viewCustomService;

  private View viewCaptcha;

  @UiThread
  public CaptchaFragment_ViewBinding(final CaptchaFragment target, View source) {
    this.target = target;

    View view;
    target.tvHasSendCaptcha =
        Utils.findRequiredViewAsType(source, R.id.tv_has_send_captcha, "field 'tvHasSendCaptcha'", TextView.class);
    // The count-down view is both a field and a click target, so it is found untyped once and then
    // cast instead of being looked up twice. A missing id or a wrong class throws, and the
    // description string names the field in the message.
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onViewClicked'");
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    viewCountDown = view;
    // All four listeners pass the clicked view on, so onViewClicked must tell them apart by id.
    // The debouncing base class drops quick repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInput1 =
        Utils.findRequiredViewAsType(source, R.id.edt_captcha_1, "field 'edtInput1'", ListenEditText.class);
    target.edtInput2 =
        Utils.findRequiredViewAsType(source, R.id.edt_captcha_2, "field 'edtInput2'", ListenEditText.class);
    target.edtInput3 =
        Utils.findRequiredViewAsType(source, R.id.edt_captcha_3, "field 'edtInput3'", ListenEditText.class);
    target.edtInput4 =
        Utils.findRequiredViewAsType(source, R.id.edt_captcha_4, "field 'edtInput4'", ListenEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_last_step, "method 'onViewClicked'");
    viewLastStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_service, "method 'onViewClicked'");
    viewCustomService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_captcha, "method 'onViewClicked'");
    viewCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptchaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvHasSendCaptcha = null;
    target.tvCountDown = null;
    target.edtInput1 = null;
    target.edtInput2 = null;
    target.edtInput3 = null;
    target.edtInput4 = null;

    // Detaching the listeners drops their captured references to the fragment.
    viewCountDown.setOnClickListener(null);
    viewCountDown = null;
    viewLastStep.setOnClickListener(null);
    viewLastStep = null;
    viewCustomService.setOnClickListener(null);
    viewCustomService = null;
    viewCaptcha.setOnClickListener(null);
    viewCaptcha = null;
  }
}
