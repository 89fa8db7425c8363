/*
 * Connects AccountSecurityActivity to its layout. The constructor finds the toolbar and the
 * log-off view in the given root, assigns the toolbar field and routes log-off clicks to
 * onViewClicked. unbind releases both.
 */
package vchat.account.login.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View logoffView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has the wrong type, so a
    // mismatched id fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
    view = Utils.findRequiredView(source, R.id.logoff, "method 'onViewClicked'");
    logoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    logoffView.setOnClickListener(null);
    logoffView = null;
  }
}
