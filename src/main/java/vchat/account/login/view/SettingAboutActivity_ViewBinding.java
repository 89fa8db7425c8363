/*
 * Binds SettingAboutActivity's toolbar and version text, and attaches debounced click listeners to
 * four views that all call onViewClicked(View), which dispatches by id. unbind reverses this by
 * clearing the two fields and all four listeners. It throws if called again after the target is
 * cleared.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

public class SettingAboutActivity_ViewBinding implements Unbinder {
  private SettingAboutActivity target;

  /**
   * Each of these four view fields exists so unbind can detach the listener it set; of the four
   * views, only versionText is also a field on the activity.
   */
  private View serviceView;

  private View policyView;

  private View versionView;

  private View versionTextView;

  @UiThread
  public SettingAboutActivity_ViewBinding(final SettingAboutActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
    // about_version_text is both a bound field and a click target, so one lookup feeds both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.about_version_text, "field 'versionText' and method 'onViewClicked'");
    target.versionText = Utils.castView(view, R.id.about_version_text, "field 'versionText'", TextView.class);
    versionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The service, policy and version rows are required too: if any id is missing from the layout,
    // findRequiredView throws and binding fails.
    view = Utils.findRequiredView(source, R.id.about_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_policy, "method 'onViewClicked'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_version, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.versionText = null;

    versionTextView.setOnClickListener(null);
    versionTextView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
