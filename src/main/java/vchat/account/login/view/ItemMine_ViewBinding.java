/*
 * Binds ItemMine's five child views from the inflated layout into its fields by id, and clears
 * them again in unbind. Each lookup is required, so a layout missing any of these ids fails when
 * the binding is constructed. No listeners are set here, so unbind only nulls the fields; a second
 * call throws because target is cleared first.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vchat.account.R;

public class ItemMine_ViewBinding implements Unbinder {
  private ItemMine target;

  @UiThread
  public ItemMine_ViewBinding(ItemMine target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'dot'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.image = null;
    target.rootView = null;
    target.dot = null;
    target.rightText = null;
  }
}
