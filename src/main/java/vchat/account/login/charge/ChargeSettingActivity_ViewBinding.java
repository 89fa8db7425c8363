/*
 * Binds a ChargeSettingActivity's layout through Butter Knife. The constructor looks up each view
 * by id under source, stores it in the activity's fields and sends clicks on the text, voice and
 * video charge rows to the activity's onClick. unbind undoes all of this once and must follow
 * construction; a second call throws.
 */
package vchat.account.login.charge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

public final class ChargeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so it also marks whether the bindings are still
   * live.
   */
  private ChargeSettingActivity target;

  /**
   * The raw row views are kept apart from the target fields because unbind still needs them to
   * remove listeners after those fields are nulled.
   */
  private View textChargeView;

  private View voiceChargeView;

  private View videoChargeView;

  @UiThread
  public ChargeSettingActivity_ViewBinding(ChargeSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, so the layout must contain every id
    // bound here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.charge_toolbar, "field 'toolbar'", FaceToolbar.class);
    view = Utils.findRequiredView(source, R.id.text_charge, "field 'textCharge' and method 'onClick'");
    target.textCharge = Utils.castView(view, R.id.text_charge, "field 'textCharge'", ConstraintLayout.class);
    textChargeView = view;
    // All three rows share one debounced handler that forwards the clicked view, so onClick must
    // tell the rows apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textChargeTv = Utils.findRequiredViewAsType(source, R.id.test_charge_text, "field 'textChargeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_charge, "field 'voiceCharge' and method 'onClick'");
    target.voiceCharge = Utils.castView(view, R.id.voice_charge, "field 'voiceCharge'", ConstraintLayout.class);
    voiceChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voiceChargeTv = Utils.findRequiredViewAsType(source, R.id.voice_charge_text, "field 'voiceChargeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_charge, "field 'videoCharge' and method 'onClick'");
    target.videoCharge = Utils.castView(view, R.id.video_charge, "field 'videoCharge'", ConstraintLayout.class);
    videoChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoChargeTv = Utils.findRequiredViewAsType(source, R.id.video_charge_text, "field 'videoChargeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeSettingActivity target = this.target;
    // A repeat unbind stops here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textCharge = null;
    target.textChargeTv = null;
    target.voiceCharge = null;
    target.voiceChargeTv = null;
    target.videoCharge = null;
    target.videoChargeTv = null;

    // Each anonymous listener captured target, so removing it stops the view from keeping the
    // activity reachable.
    textChargeView.setOnClickListener(null);
    textChargeView = null;
    voiceChargeView.setOnClickListener(null);
    voiceChargeView = null;
    videoChargeView.setOnClickListener(null);
    videoChargeView = null;
  }
}
