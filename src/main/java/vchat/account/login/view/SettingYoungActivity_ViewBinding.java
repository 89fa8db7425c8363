/*
 * Butter Knife binding for the teen-mode settings activity. The constructor looks up ten views in
 * source by id and assigns them to the activity's fields, and unbind clears those fields again.
 * unbind may run only once per binding.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;
import vchat.common.widget.VerifyCodeView;

/**
 * Binds SettingYoungActivity's fields only; no click listeners are set here. Every view is
 * required, and a missing id or wrong type throws at bind time.
 */
public final class SettingYoungActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the activity; it is null once unbound.
   */
  private SettingYoungActivity target;

  @UiThread
  public SettingYoungActivity_ViewBinding(SettingYoungActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name goes into the message, so layout ids and field types must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
    target.mYoungContent = Utils.findRequiredViewAsType(source, R.id.tv_young_content, "field 'mYoungContent'", TextView.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.tv_password_view, "field 'mPasswordView'", TextView.class);
    target.mPasswordId = Utils.findRequiredViewAsType(source, R.id.tv_password_id, "field 'mPasswordId'", TextView.class);
    target.mPasswordVerify = Utils.findRequiredViewAsType(source, R.id.tv_password_verify, "field 'mPasswordVerify'", VerifyCodeView.class);
    target.mYoungButton = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'mYoungButton'", TextView.class);
    target.mYoungTitle = Utils.findRequiredViewAsType(source, R.id.tv_young_title, "field 'mYoungTitle'", TextView.class);
    target.mYoungIcon = Utils.findRequiredViewAsType(source, R.id.iv_young_icon, "field 'mYoungIcon'", ImageView.class);
    target.mFirstLayer = Utils.findRequiredViewAsType(source, R.id.cl_first_layer, "field 'mFirstLayer'", ConstraintLayout.class);
    target.mSecondLayer = Utils.findRequiredViewAsType(source, R.id.cl_second_layer, "field 'mSecondLayer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SettingYoungActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later unbind.
    this.target = null;

    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.toolbar = null;
    target.mYoungContent = null;
    target.mPasswordView = null;
    target.mPasswordId = null;
    target.mPasswordVerify = null;
    target.mYoungButton = null;
    target.mYoungTitle = null;
    target.mYoungIcon = null;
    target.mFirstLayer = null;
    target.mSecondLayer = null;
  }
}
