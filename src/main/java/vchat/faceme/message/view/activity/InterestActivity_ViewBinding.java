/*
 * Binds InterestActivity's flow layout and done button fields from a view hierarchy and routes
 * done clicks to onViewClicked through a debouncing listener; unbind clears these references. The
 * one-argument constructor uses the activity window's decor view as the lookup root.
 */
package vchat.faceme.message.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;

import vchat.faceme.message.R;

public class InterestActivity_ViewBinding implements Unbinder {
  private InterestActivity target;

  private View doneView;

  @UiThread
  public InterestActivity_ViewBinding(InterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestActivity_ViewBinding(final InterestActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    // One lookup serves both the field and the click handler, so its description names both.
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onViewClicked'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
    doneView = view;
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
    InterestActivity target = this.target;
    // Bindings can be cleared only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.done = null;

    // Dropping the listener stops the button from keeping the activity reachable.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
