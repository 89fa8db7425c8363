/*
 * Binds the views of FillInformationActivity's layout into the activity's fields, wires their
 * clicks, and undoes both in unbind. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it on the target. The avatar and next views also get debounced
 * click listeners that both call the same onViewClicked(View), so the activity must tell them
 * apart by the view it receives. The binding keeps those two clickable views so unbind can detach
 * their listeners, and unbind may run only once.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;
import com.kevin.core.imageloader.FaceImageView;

import vchat.account.R;

public class FillInformationActivity_ViewBinding implements Unbinder {
  private FillInformationActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own avatar field is cleared
   * separately.
   */
  private View avatarView;

  private View nextView;

  @UiThread
  public FillInformationActivity_ViewBinding(FillInformationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
    // findRequiredView throws when the id is not found under source, so a layout without any one
    // of these ids cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", FaceImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.tv_next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.name, "field 'mEtNickname'", EditText.class);
    target.iv_camera_mask = Utils.findRequiredViewAsType(source, R.id.iv_camera_mask, "field 'iv_camera_mask'", AppCompatImageView.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", AppCompatImageView.class);
    target.mEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittext_layout, "field 'mEditTextLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInformationActivity target = this.target;
    // Clearing target first makes any second call to unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.avatar = null;
    target.next = null;
    target.mEtNickname = null;
    target.iv_camera_mask = null;
    target.iv_clear = null;
    target.mEditTextLayout = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
