/*
 * Connects VoiceRecordActivity's annotated fields to views found in the given source view by id,
 * using Butterknife helpers. The record image and the re-record, complete and refresh views get
 * click listeners that all call the activity's OnClick. Those four views are kept in fields so
 * that unbind can detach their listeners after clearing the activity's view fields.
 */
package vchat.account.login.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vchat.account.R;
import vchat.common.widget.CircleProgressView;
import vchat.common.widget.ContactTitleBar;

public class VoiceRecordActivity_ViewBinding implements Unbinder {
  private VoiceRecordActivity target;

  /**
   * Holds the clickable views only so that unbind can remove their listeners.
   */
  private View view4109;

  private View view4540;

  private View view4471;

  private View view3794;

  @UiThread
  public VoiceRecordActivity_ViewBinding(final VoiceRecordActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_repeat, "field 'tv_repeat' and method 'OnClick'");
    target.tv_repeat = Utils.castView(view, R.id.tv_repeat, "field 'tv_repeat'", AppCompatTextView.class);
    view4540 = view;
    // The debouncing listener collapses rapid repeated taps into one call to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'OnClick'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", AppCompatTextView.class);
    view4471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", AppCompatTextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ContactTitleBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'OnClick'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", AppCompatImageView.class);
    view3794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgressView'", CircleProgressView.class);
    // The refresh view has no field in the activity; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'OnClick'");
    view4109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRecordActivity target = this.target;
    // A second call to unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecord = null;
    target.tv_repeat = null;
    target.tv_complete = null;
    target.tvSecond = null;
    target.titleBar = null;
    target.tvDesc = null;
    target.tvContent = null;
    target.ivRecord = null;
    target.circleProgressView = null;

    // Clearing the listeners stops the views from holding a reference to the activity through the
    // click callbacks.
    view4540.setOnClickListener(null);
    view4540 = null;
    view4471.setOnClickListener(null);
    view4471 = null;
    view3794.setOnClickListener(null);
    view3794 = null;
    view4109.setOnClickListener(null);
    view4109 = null;
  }
}
