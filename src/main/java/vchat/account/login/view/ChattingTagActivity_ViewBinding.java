/*
 * Connects ChattingTagActivity to its layout. It finds the recycler view and the title bar in the
 * given root and assigns them to the activity's fields; unbind clears them.
 */
package vchat.account.login.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vchat.account.R;
import vchat.common.widget.ContactTitleBar;

public class ChattingTagActivity_ViewBinding implements Unbinder {
  private ChattingTagActivity target;

  @UiThread
  public ChattingTagActivity_ViewBinding(ChattingTagActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ContactTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChattingTagActivity target = this.target;
    // Unbind is one-shot: the target is nulled first, so a second call throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
  }
}
