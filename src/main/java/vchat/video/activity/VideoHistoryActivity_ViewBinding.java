/*
 * Wires the views of VideoHistoryActivity to its fields. The constructor looks up each of the five
 * views by id in the given root and stores it, and unbind nulls them all again so the activity no
 * longer holds them.
 */
package vchat.video.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;

import vchat.common.widget.ContactTitleBar;
import vchat.video.R;

public class VideoHistoryActivity_ViewBinding implements Unbinder {
  private VideoHistoryActivity activity;

  @UiThread
  public VideoHistoryActivity_ViewBinding(VideoHistoryActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The string
    // names the field in that error.
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ContactTitleBar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    activity.blurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'blurView'", RealtimeBlurView.class);
    activity.vipVisible = Utils.findRequiredViewAsType(source, R.id.vip_visible, "field 'vipVisible'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHistoryActivity target = this.activity;
    // A second unbind throws, because the first call clears the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.noDataView = null;
    target.blurView = null;
    target.vipVisible = null;
  }
}
