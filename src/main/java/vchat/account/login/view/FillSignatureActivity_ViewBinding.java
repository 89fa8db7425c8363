/*
 * Binds the FillSignatureActivity layout's progress bar, toolbar, signature field, counter and
 * next button into the activity's fields, and routes debounced clicks on next to onViewClicked().
 * unbind clears every field and the next listener; calling it a second time throws because the
 * target reference is cleared first.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

public class FillSignatureActivity_ViewBinding implements Unbinder {
  private FillSignatureActivity target;

  /**
   * Held so unbind can detach the click listener after the target's fields are nulled.
   */
  private View nextView;

  @UiThread
  public FillSignatureActivity_ViewBinding(FillSignatureActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // next is looked up once, then both cast into the field and given the listener; a missing id
    // or a view that is not a TextView makes binding throw.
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
    FillSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.toolbar = null;
    target.signature = null;
    target.number = null;
    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
