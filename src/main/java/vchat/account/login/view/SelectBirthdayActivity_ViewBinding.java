/*
 * Wires SelectBirthdayActivity's views from an inflated source view: the constructor looks up the
 * progress bar, toolbar, birthday container and next button, and routes next clicks to
 * onViewClicked. unbind then clears those references and the listener. unbind can run only once,
 * since the target is nulled to mark the bindings as used up.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

public class SelectBirthdayActivity_ViewBinding implements Unbinder {
  private SelectBirthdayActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View nextView;

  @UiThread
  public SelectBirthdayActivity_ViewBinding(final SelectBirthdayActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", ContainerView.class);
    // Looked up once as a plain View because the same view feeds both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBirthdayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.toolbar = null;
    target.birthday = null;
    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
