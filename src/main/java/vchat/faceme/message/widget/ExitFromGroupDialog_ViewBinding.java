/*
 * Binds the leave label of an ExitFromGroupDialog and routes clicks on cancel to its
 * onViewClicked. unbind clears the field and the listener, and it throws if called twice.
 */
package vchat.faceme.message.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vchat.faceme.message.R;

public class ExitFromGroupDialog_ViewBinding implements Unbinder {
  private ExitFromGroupDialog target;

  private View viewSource;

  @UiThread
  public ExitFromGroupDialog_ViewBinding(ExitFromGroupDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's window must exist and its
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitFromGroupDialog_ViewBinding(final ExitFromGroupDialog target, View source) {
    this.target = target;

    target.leave = Utils.findRequiredViewAsType(source, R.id.leave, "field 'leave'", TextView.class);
    // cancel has no field on the dialog. The view is kept here only so unbind can remove its
    // listener.
    View view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ExitFromGroupDialog target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leave = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
