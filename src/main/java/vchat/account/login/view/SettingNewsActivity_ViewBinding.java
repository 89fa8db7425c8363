/*
 * Binds SettingNewsActivity's toolbar and its notification-related checkboxes, text and container
 * by id. Each view is required and cast to its declared type. No click listeners are attached, so
 * unbind only nulls the fields, and a second call throws.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

public final class SettingNewsActivity_ViewBinding implements Unbinder {
  private SettingNewsActivity target;

  @UiThread
  public SettingNewsActivity_ViewBinding(SettingNewsActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent from the
    // layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
    target.mVibrate = Utils.findRequiredViewAsType(source, R.id.cb_vibrate, "field 'mVibrate'", CheckBox.class);
    target.mRing = Utils.findRequiredViewAsType(source, R.id.cb_ring, "field 'mRing'", CheckBox.class);
    target.mNotifyContent = Utils.findRequiredViewAsType(source, R.id.notify_content, "field 'mNotifyContent'", TextView.class);
    target.mNotifyClose = Utils.findRequiredViewAsType(source, R.id.notify_close, "field 'mNotifyClose'", CheckBox.class);
    target.mNotifySetting = Utils.findRequiredViewAsType(source, R.id.notify_setting, "field 'mNotifySetting'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SettingNewsActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mVibrate = null;
    target.mRing = null;
    target.mNotifyContent = null;
    target.mNotifyClose = null;
    target.mNotifySetting = null;
  }
}
