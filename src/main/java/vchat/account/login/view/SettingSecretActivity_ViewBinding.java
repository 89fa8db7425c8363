/*
 * Binds SettingSecretActivity's toolbar and rich-level checkbox as required, typed views. unbind
 * clears both fields and throws if it is called again.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

public final class SettingSecretActivity_ViewBinding implements Unbinder {
  private SettingSecretActivity target;

  @UiThread
  public SettingSecretActivity_ViewBinding(SettingSecretActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
    target.mRichLevel = Utils.findRequiredViewAsType(source, R.id.cb_rich_level, "field 'mRichLevel'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SettingSecretActivity target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRichLevel = null;
  }
}
