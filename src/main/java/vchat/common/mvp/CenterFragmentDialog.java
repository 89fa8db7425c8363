package vchat.common.mvp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.brinotia.deercommon.basemvp.BasePresenter;

/**
 * A dialog fragment shown in the middle of the screen at the size of its content, over a clear
 * window background.
 */
public abstract class CenterFragmentDialog<P extends BasePresenter> extends BaseFragmentDialog<P> {

  @Override public void onStart() {
    super.onStart();
    if (getDialog() == null) {
      return;
    }
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.CENTER);
    }
  }
}
