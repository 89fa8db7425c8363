/*
 * Butter Knife binding for the history login holder: after the base binding, it binds the
 * other-login button with a debounced click to toOtherLogin, plus the row container and the
 * warning text. unbind clears these holder fields, removes the button's listener and then releases
 * the base binding, and it throws if called twice.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;

public class HistoryLoginViewHolder_ViewBinding extends V2BaseLoginViewHolder_ViewBinding {
  private HistoryLoginViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View tvOtherLoginView;

  @UiThread
  public HistoryLoginViewHolder_ViewBinding(final HistoryLoginViewHolder holder, View source) {
    super(holder, source);

    this.target = holder;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_other_login, "field 'tvOtherLogin' and method 'toOtherLogin'");
    holder.tvOtherLogin = Utils.castView(view, R.id.tv_other_login, "field 'tvOtherLogin'", Button.class);
    tvOtherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.toOtherLogin();
      }
    });
    // The container starts as laid out; the holder's init adds one row per history entry.
    holder.ll_history_login_container = Utils.findRequiredViewAsType(source, R.id.ll_history_login_container, "field 'll_history_login_container'", LinearLayout.class);
    holder.tv_history_login_warning = Utils.findRequiredViewAsType(source, R.id.tv_history_login_warning, "field 'tv_history_login_warning'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryLoginViewHolder holder = this.target;
    // A second unbind throws here instead of failing on views already cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    holder.tvOtherLogin = null;
    holder.ll_history_login_container = null;
    holder.tv_history_login_warning = null;

    tvOtherLoginView.setOnClickListener(null);
    tvOtherLoginView = null;

    // Called after this class's views are released, the reverse of the constructor's order.
    super.unbind();
  }
}
