/*
 * Butter Knife view binding for the account-and-password login holder: the constructor first lets
 * the base binding attach the shared views, then looks up each account-screen view, stores it on
 * the holder, and wires focus, text and click events back to holder methods. Each wired view and
 * each text watcher is also kept in a field here, so that unbind can detach exactly those
 * listeners. The constructor must run before the holder uses its fields, and unbind may run only
 * once per binding.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.widget.ClearEditText;

public class AccountLoginViewHolder_ViewBinding extends V2BaseLoginViewHolder_ViewBinding {
  /**
   * The bound holder; null once unbind has run, which is how a second unbind is detected.
   */
  private AccountLoginViewHolder target;

  private View phoneEditView;

  /**
   * Held so unbind can pass the same instance to removeTextChangedListener, which removes only the
   * watcher object it is given.
   */
  private TextWatcher phoneTextWatcher;

  private View pwdEditView;

  private TextWatcher pwdTextWatcher;

  private View toPhoneLoginView;

  private View confirmView;

  private View tvShowPwdView;

  private View findPwdView;

  @UiThread
  public AccountLoginViewHolder_ViewBinding(final AccountLoginViewHolder holder, View source) {
    super(holder, source);

    this.target = holder;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a missing
    // view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.edt_login_phone, "field 'edtLoginPhone', method 'focusChange', and method 'afterTextChanged'");
    holder.edtLoginPhone = Utils.castView(view, R.id.edt_login_phone, "field 'edtLoginPhone'", ClearEditText.class);
    phoneEditView = view;
    // Both edit fields send focus changes to the same holder.focusChange, passing the view so the
    // holder can tell them apart.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        holder.focusChange(v, hasFocus);
      }
    });
    // Only afterTextChanged is forwarded; the other two callbacks are required by TextWatcher and
    // left empty.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      
      @Override
      public void afterTextChanged(Editable s) {
        holder.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_login_pwd, "field 'edtLoginPwd', method 'focusChange', and method 'afterTextChanged'");
    holder.edtLoginPwd = Utils.castView(view, R.id.edt_login_pwd, "field 'edtLoginPwd'", ClearEditText.class);
    pwdEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        holder.focusChange(v, hasFocus);
      }
    });
    pwdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      
      @Override
      public void afterTextChanged(Editable s) {
        holder.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(pwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_to_phone_login, "field 'tvToPhoneLogin' and method 'toPhoneLogin'");
    holder.tvToPhoneLogin = Utils.castView(view, R.id.tv_to_phone_login, "field 'tvToPhoneLogin'", TextView.class);
    toPhoneLoginView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not switch screens
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.toPhoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'loginByAccount'");
    holder.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, unlike the other click handlers, which take no
        // arguments.
        holder.loginByAccount(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_pwd, "field 'tvShowPwd' and method 'trigger'");
    holder.tvShowPwd = Utils.castView(view, R.id.tv_show_pwd, "field 'tvShowPwd'", TextView.class);
    tvShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.trigger();
      }
    });
    holder.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", TextView.class);
    holder.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    holder.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    // This view gets a click handler but no holder field; it is kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.find_pwd, "method 'toFindPwd'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.toFindPwd();
      }
    });
  }

  @Override
  public void unbind() {
    AccountLoginViewHolder holder = this.target;
    // Guards against a second unbind, which would otherwise dereference views already set to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Holder fields are cleared first so the holder no longer references views from this layout.
    holder.edtLoginPhone = null;
    holder.edtLoginPwd = null;
    holder.tvToPhoneLogin = null;
    holder.btnConfirm = null;
    holder.tvShowPwd = null;
    holder.loginTitle = null;
    holder.viewLine1 = null;
    holder.viewLine2 = null;

    phoneEditView.setOnFocusChangeListener(null);
    ((TextView) phoneEditView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneEditView = null;
    pwdEditView.setOnFocusChangeListener(null);
    ((TextView) pwdEditView).removeTextChangedListener(pwdTextWatcher);
    pwdTextWatcher = null;
    pwdEditView = null;
    toPhoneLoginView.setOnClickListener(null);
    toPhoneLoginView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    tvShowPwdView.setOnClickListener(null);
    tvShowPwdView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;

    // The base binding is released last, after this subclass has finished with its own views.
    super.unbind();
  }
}
