/*
 * Empty-state view. Every constructor inflates the same layout, wires the publish button to the
 * publish route, and stacks the children vertically with horizontal centering.
 */
package vchat.square.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import vchat.square.R;

public class NoDynamicView extends LinearLayout {
  public NoDynamicView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.no_dynamic_view, this);
    findViewById(R.id.publish_dynamic).setOnClickListener(v -> {
      ARouter.getInstance().build("/square/publish_dynamic").navigation();
    });
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
  }

  /**
   * Changes only visibility; the button's click listener stays attached.
   */
  public void setPublishDynamicVisible(boolean visible) {
    findViewById(R.id.publish_dynamic).setVisibility(visible ? VISIBLE : GONE);
  }

  public NoDynamicView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public NoDynamicView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

}
