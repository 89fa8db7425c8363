/*
 * Connects SelectGenderActivity's fields to views in the inflated layout and sends clicks on next,
 * male and female to the single onViewClicked(View) handler, which tells them apart by view id.
 * unbind releases the fields and removes all three listeners. A second call throws because the
 * target is already null.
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
import com.kevin.core.imageloader.FaceImageView;

import vchat.account.R;

public class SelectGenderActivity_ViewBinding implements Unbinder {
  private SelectGenderActivity target;

  private View nextView;

  /**
   * maleView and femaleView are stored, like nextView, only so unbind can remove their listeners;
   * they are not set as activity fields.
   */
  private View maleView;

  private View femaleView;

  @UiThread
  public SelectGenderActivity_ViewBinding(final SelectGenderActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
    // The image fields come from view_male and view_female, while the click targets below are
    // looked up by the male and female ids, so both id pairs must exist in the layout.
    target.male = Utils.findRequiredViewAsType(source, R.id.view_male, "field 'male'", FaceImageView.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.view_female, "field 'female'", FaceImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a double tap on next starts FillSignatureActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.male, "method 'onViewClicked'");
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "method 'onViewClicked'");
    femaleView = view;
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
    SelectGenderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.toolbar = null;
    target.male = null;
    target.female = null;
    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
  }
}
