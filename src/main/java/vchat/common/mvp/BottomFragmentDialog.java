package vchat.common.mvp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brinotia.deercommon.basemvp.BasePresenter;

/**
 * A dialog fragment docked to the bottom of the screen at full width. Subclasses choose its
 * height (getCustomHeight) and how much the screen behind is dimmed (getDimAmount).
 */
public abstract class BottomFragmentDialog<P extends BasePresenter> extends BaseFragmentDialog<P> {

  @Override public void onStart() {
    super.onStart();
    if (getDialog() == null) {
      return;
    }
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getCustomHeight());
      window.setGravity(Gravity.BOTTOM);
      WindowManager.LayoutParams params = window.getAttributes();
      params.dimAmount = getDimAmount();
      window.setAttributes(params);
      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
  }

  public int getCustomHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  protected float getDimAmount() {
    return 0.5f;
  }
}
