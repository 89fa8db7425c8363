/*
 * Connects a ConfirmResultDialog to its content view: each bound field is found by id and typed.
 * The close icon, the confirm button and the cancel button get listeners that all call the
 * dialog's onClick with the clicked view. unbind nulls those fields, detaches the three listeners
 * and may run only once.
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

public class ConfirmResultDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a repeat call and throws.
   */
  private ConfirmResultDialog target;

  private View viewImgClose;

  private View viewBtnConfirm;

  private View viewBtnCancel;

  @UiThread
  public ConfirmResultDialog_ViewBinding(final ConfirmResultDialog target, View source) {
    this.target = target;

    View view;
    target.mDcrImgTitle =
        Utils.findRequiredViewAsType(source, R.id.dcr_img_title, "field 'mDcrImgTitle'", ImageView.class);
    // Views that are both fields and click targets are found once untyped, cast for the field and
    // kept for unbind. A missing id or a wrong class throws, and the message names the field.
    view = Utils.findRequiredView(source, R.id.dcr_img_close, "field 'mDcrImgClose' and method 'onClick'");
    target.mDcrImgClose = Utils.castView(view, R.id.dcr_img_close, "field 'mDcrImgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDcrTextTitle =
        Utils.findRequiredViewAsType(source, R.id.dcr_text_title, "field 'mDcrTextTitle'", TextView.class);
    target.mDcrTextDesc =
        Utils.findRequiredViewAsType(source, R.id.dcr_text_desc, "field 'mDcrTextDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.du_btn_confirm, "field 'mDuBtnConfirm' and method 'onClick'");
    target.mDuBtnConfirm = Utils.castView(view, R.id.du_btn_confirm, "field 'mDuBtnConfirm'", Button.class);
    viewBtnConfirm = view;
    // The confirm listener shares onClick with the other two, and onClick picks out confirm by
    // view id. Debouncing drops quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.du_btn_cancel, "field 'mDuBtnCancel' and method 'onClick'");
    target.mDuBtnCancel = Utils.castView(view, R.id.du_btn_cancel, "field 'mDuBtnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two divider views are plain View fields, so no cast is needed.
    target.mDuViewBtnDiving =
        Utils.findRequiredView(source, R.id.du_view_btn_diving, "field 'mDuViewBtnDiving'");
    target.mDuViewBtnTopDiving =
        Utils.findRequiredView(source, R.id.dcr_view_btn_top_diving, "field 'mDuViewBtnTopDiving'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDcrImgTitle = null;
    target.mDcrImgClose = null;
    target.mDcrTextTitle = null;
    target.mDcrTextDesc = null;
    target.mDuBtnConfirm = null;
    target.mDuBtnCancel = null;
    target.mDuViewBtnDiving = null;
    target.mDuViewBtnTopDiving = null;

    // Only the three views that got listeners are tracked here; the other views just lose their
    // field references above.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
