/*
 * Butter Knife binding for the one-tap login holder: after the base binding runs, it assigns the
 * icon, phone, title and image views and wires the two buttons' debounced clicks to loginByCmcc
 * and toOtherLogin. The two button views are also kept here, so unbind can remove their click
 * listeners after clearing the holder's fields and before releasing the base binding.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;

public class FastLoginViewHolder_ViewBinding extends V2BaseLoginViewHolder_ViewBinding {
  /**
   * Null after unbind; a second unbind throws instead of touching views that were already
   * released.
   */
  private FastLoginViewHolder target;

  private View tvCmccLoginView;

  private View tvOtherLoginView;

  @UiThread
  public FastLoginViewHolder_ViewBinding(final FastLoginViewHolder holder, View source) {
    super(holder, source);

    this.target = holder;

    View view;
    // Views with no event get a typed lookup in a single step; views with clicks are looked up,
    // cast and kept separately.
    holder.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    holder.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cmcc_login, "field 'tvCmccLogin' and method 'loginByCmcc'");
    holder.tvCmccLogin = Utils.castView(view, R.id.tv_cmcc_login, "field 'tvCmccLogin'", Button.class);
    tvCmccLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded because loginByCmcc uses its id for its own double-click
        // check.
        holder.loginByCmcc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "field 'tvOtherLogin' and method 'toOtherLogin'");
    holder.tvOtherLogin = Utils.castView(view, R.id.tv_other_login, "field 'tvOtherLogin'", Button.class);
    tvOtherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.toOtherLogin();
      }
    });
    holder.fastLoginTitle = Utils.findRequiredViewAsType(source, R.id.fast_login_title, "field 'fastLoginTitle'", TextView.class);
    holder.fastLoginImg = Utils.findRequiredViewAsType(source, R.id.fast_login_img, "field 'fastLoginImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FastLoginViewHolder holder = this.target;
    // Checked before anything else so a repeated call fails fast.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    holder.imgAppIcon = null;
    holder.tvPhone = null;
    holder.tvCmccLogin = null;
    holder.tvOtherLogin = null;
    holder.fastLoginTitle = null;
    holder.fastLoginImg = null;

    // Listeners are cleared so the views no longer reference the holder through these anonymous
    // classes.
    tvCmccLoginView.setOnClickListener(null);
    tvCmccLoginView = null;
    tvOtherLoginView.setOnClickListener(null);
    tvOtherLoginView = null;

    // Base views are released last, mirroring the constructor, where the base binding ran first.
    super.unbind();
  }
}
