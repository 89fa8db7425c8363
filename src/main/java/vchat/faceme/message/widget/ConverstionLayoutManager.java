/*
 * A LinearLayoutManager whose scrollToPosition runs a smooth scroller that is effectively instant
 * and puts the target item's start at the list's start.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class ConverstionLayoutManager extends LinearLayoutManager {

  Context mContext;

  public ConverstionLayoutManager(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    mContext = context;
  }

  public void scrollToPosition(int position) {
    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
      protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns milliseconds per pixel. At 480 dpi this is about 2e-12 ms, so any distance
        // finishes almost at once.
        return 1.0E-9F / displayMetrics.densityDpi;
      }

      @Override
      public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Ignores snapPreference and always aligns the item's start edge with the box start. An
        // item starting at 300 with boxStart 0 gives -300.
        return boxStart - viewStart;
      }
    };
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }
}
