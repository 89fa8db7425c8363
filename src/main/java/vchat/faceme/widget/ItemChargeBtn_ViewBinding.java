/*
 * Connects ItemChargeBtn's two view fields to its children by id and clears them again on unbind.
 */
package vchat.faceme.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.core.imageloader.FaceImageView;

import vchat.faceme.R;

public class ItemChargeBtn_ViewBinding implements Unbinder {
  private ItemChargeBtn target;

  @UiThread
  public ItemChargeBtn_ViewBinding(ItemChargeBtn target) {
    // Uses the widget itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public ItemChargeBtn_ViewBinding(ItemChargeBtn target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws, naming the field, when the id is missing or has
    // another type.
    target.faceImageView = Utils.findRequiredViewAsType(source, R.id.firstpay_gif, "field 'faceImageView'", FaceImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemChargeBtn target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceImageView = null;
    target.time = null;
  }
}
