/*
 * Assigns YoungFragment's seven view fields from the given root view by id, and sets them back to
 * null on unbind, as a ButterKnife Unbinder. findRequiredViewAsType throws with the field name
 * when an id is missing or its view has another type, so the layout must contain all seven. The
 * target is held only from construction until unbind.
 */
package vchat.faceme.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vchat.common.widget.VerifyCodeView;
import vchat.faceme.R;

public class YoungFragment_ViewBinding implements Unbinder {
  private YoungFragment target;

  /**
   * Must be built on the main thread, after the fragment's view exists.
   */
  @UiThread
  public YoungFragment_ViewBinding(YoungFragment target, View source) {
    this.target = target;

    target.mYoungTitle = Utils.findRequiredViewAsType(source, R.id.young_title, "field 'mYoungTitle'", TextView.class);
    target.mYoungButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mYoungButton'", TextView.class);
    target.mPasswordId = Utils.findRequiredViewAsType(source, R.id.password_id, "field 'mPasswordId'", TextView.class);
    target.mPasswordForget = Utils.findRequiredViewAsType(source, R.id.password_forget, "field 'mPasswordForget'", TextView.class);
    target.mPasswordVerify = Utils.findRequiredViewAsType(source, R.id.password_verify, "field 'mPasswordVerify'", VerifyCodeView.class);
    target.mFirstLayer = Utils.findRequiredViewAsType(source, R.id.first_layer, "field 'mFirstLayer'", ConstraintLayout.class);
    target.mSecondLayer = Utils.findRequiredViewAsType(source, R.id.second_layer, "field 'mSecondLayer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungFragment target = this.target;
    // A second unbind throws; the reference is cleared before the fields, so they are nulled only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYoungTitle = null;
    target.mYoungButton = null;
    target.mPasswordId = null;
    target.mPasswordForget = null;
    target.mPasswordVerify = null;
    target.mFirstLayer = null;
    target.mSecondLayer = null;
  }
}
