/*
 * Connects a ViewHolderGroup's five view fields to views found by id in a source view, and clears
 * them again on unbind. The constructor runs on the UI thread and needs a source containing every
 * id; unbind may run only once.
 */
package vchat.contacts.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.core.imageloader.FaceImageView;

import vchat.contacts.R;

public final class ViewHolderGroup_ViewBinding implements Unbinder {
  private ViewHolderGroup target;

  @UiThread
  public ViewHolderGroup_ViewBinding(ViewHolderGroup target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, and the message names the
    // field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", FaceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", AppCompatImageView.class);
    target.containerContact = Utils.findRequiredViewAsType(source, R.id.container_contact, "field 'containerContact'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ViewHolderGroup target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so this binding holds nothing
    // afterwards.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvRemark = null;
    target.ivSelect = null;
    target.containerContact = null;
  }
}
