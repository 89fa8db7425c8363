/*
 * Binds the phone-login holder's fields to views found under a given root view, and routes focus
 * and click events from those views to methods on the holder, on top of the base holder's binding.
 * The constructor looks up each required view by id and stores it in the holder. It also keeps its
 * own reference to every view that gets a listener. Later, unbind uses those references to detach
 * the listeners and nulls every holder field, then lets the base binding release its part. unbind
 * can succeed only once per instance.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.widget.ClearEditText;

public class PhoneLoginViewHolder_ViewBinding extends V2BaseLoginViewHolder_ViewBinding {
  /**
   * The holder being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private PhoneLoginViewHolder target;

  /**
   * Views that receive listeners are kept in these fields, so unbind can remove exactly the
   * listeners it attached even after the holder's own fields are cleared.
   */
  private View edtLoginPhoneView;

  private View edtLoginCaptchaView;

  private View tvGetCaptchaView;

  private View tvToPwdLoginView;

  private View tvNotGetCaptchaView;

  private View btnConfirmView;

  private View btnOtherLoginView;

  @UiThread
  public PhoneLoginViewHolder_ViewBinding(final PhoneLoginViewHolder target, View source) {
    // The base binding runs first, so its fields are filled before this class binds the
    // phone-login views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.edt_login_phone, "field 'edtLoginPhone' and method 'focusChange'");
    target.edtLoginPhone = Utils.castView(view, R.id.edt_login_phone, "field 'edtLoginPhone'", ClearEditText.class);
    edtLoginPhoneView = view;
    // Both edit fields share one focusChange handler, so the holder has to tell them apart by the
    // View passed as p0.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_login_captcha, "field 'edtLoginCaptcha' and method 'focusChange'");
    target.edtLoginCaptcha = Utils.castView(view, R.id.edt_login_captcha, "field 'edtLoginCaptcha'", ClearEditText.class);
    edtLoginCaptchaView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'getCaptcha'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    tvGetCaptchaView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a quick double tap calls getCaptcha once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaptcha();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_pwd_login, "field 'tvToPwdLogin' and method 'toPwdLogin'");
    target.tvToPwdLogin = Utils.castView(view, R.id.tv_to_pwd_login, "field 'tvToPwdLogin'", TextView.class);
    tvToPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPwdLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_get_captcha, "field 'tvNotGetCaptcha' and method 'showDialog'");
    target.tvNotGetCaptcha = Utils.castView(view, R.id.tv_not_get_captcha, "field 'tvNotGetCaptcha'", TextView.class);
    tvNotGetCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'loginBtnClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other_login, "field 'btnOtherLogin' and method 'showOtherLogin'");
    target.btnOtherLogin = Utils.castView(view, R.id.btn_other_login, "field 'btnOtherLogin'", Button.class);
    btnOtherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOtherLogin();
      }
    });
    // These views are bound without listeners, so unbind only has to null them and has no view
    // references to keep for them.
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.mProtocolLayout = Utils.findRequiredViewAsType(source, R.id.protocol_layout, "field 'mProtocolLayout'", LinearLayout.class);
    target.cbProtocolCheck = Utils.findRequiredViewAsType(source, R.id.agree_checkbox, "field 'cbProtocolCheck'", CheckBox.class);
    target.ivSenddiamond = Utils.findRequiredViewAsType(source, R.id.ic_send_diamond, "field 'ivSenddiamond'", ImageView.class);
    target.llGirls = Utils.findRequiredViewAsType(source, R.id.ll_recommend_girls, "field 'llGirls'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhoneLoginViewHolder target = this.target;
    // A second unbind fails here with a clear message instead of hitting the listener fields that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLoginPhone = null;
    target.edtLoginCaptcha = null;
    target.tvGetCaptcha = null;
    target.tvToPwdLogin = null;
    target.tvNotGetCaptcha = null;
    target.btnConfirm = null;
    target.btnOtherLogin = null;
    target.loginTitle = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.mProtocolLayout = null;
    target.cbProtocolCheck = null;
    target.ivSenddiamond = null;
    target.llGirls = null;

    // Each listener is detached before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the holder reachable from the views.
    edtLoginPhoneView.setOnFocusChangeListener(null);
    edtLoginPhoneView = null;
    edtLoginCaptchaView.setOnFocusChangeListener(null);
    edtLoginCaptchaView = null;
    tvGetCaptchaView.setOnClickListener(null);
    tvGetCaptchaView = null;
    tvToPwdLoginView.setOnClickListener(null);
    tvToPwdLoginView = null;
    tvNotGetCaptchaView.setOnClickListener(null);
    tvNotGetCaptchaView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnOtherLoginView.setOnClickListener(null);
    btnOtherLoginView = null;

    // The base binding is released last, which mirrors the constructor calling super first.
    super.unbind();
  }
}
