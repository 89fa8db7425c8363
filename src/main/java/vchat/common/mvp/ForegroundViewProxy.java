/*
 * Shows one shared, non-cancellable loading dialog while the count for the popup progress type is
 * above zero, and dismisses it when the count drops to zero. The dialog is built on first show
 * from the listener's context and reused after that. clear dismisses it and turns off every later
 * update for good.
 */
package vchat.common.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kevin.core.R;
import com.kevin.core.http.ui.LoadingWidget;
import com.kevin.core.utils.LogUtil;

class ForegroundViewProxy {
  private Dialog dialog;
  /**
   * One-way switch: once set by clear, updateLoading ignores every count.
   */
  private boolean cleared = false;

  private ForegroundViewProxyActionListener listener;

  ForegroundViewProxy(ForegroundViewProxyActionListener listener) {
    this.listener = listener;
  }

  /**
   * Exceptions from dismiss are logged, not thrown; the dialog is kept for reuse.
   */
  private Dialog dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      try {
        dialog.dismiss();
      } catch (Throwable e) {
        LogUtil.e("hanwei", "", e);
      }
    }
    return dialog;
  }

  private void updateLoading(int count) {
    if (cleared) {
      LogUtil.d("hanwei", "is cleared!!!");
      return;
    }
    if (count > 0) {
      // Counts above one also land here, calling show again on the same dialog.
      showDialog("");
    } else {
      dismissDialog();
    }
  }

  private void showDialog(String message) {
    // Gives up when the host has no context or its activity is finishing or destroyed, since a
    // window cannot be added then.
    Context context = listener.getContext();
    if (context == null) {
      return;
    }
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      if (activity.isFinishing() || activity.isDestroyed()) {
        return;
      }
    }
    // Built once; later shows reuse it even if the listener's context has changed.
    if (dialog == null) {
      Dialog dialog = new Dialog(context, R.style.dialog);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setCancelable(false);
      FrameLayout frameLayout = new LoadingWidget(context);
      TextView textView = frameLayout.findViewById(R.id.loading_anim_txt);
      // The loading text view is hidden, leaving just the animation.
      textView.setVisibility(View.GONE);
      dialog.setContentView(frameLayout);
      Window win = dialog.getWindow();
      if (win != null) {
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
      }
      this.dialog = dialog;
    }
    try {
      // BadTokenException is caught here, which is thrown when the context's window token is no
      // longer valid.
      dialog.show();
    } catch (WindowManager.BadTokenException e) {

    }
  }

  void clear() {
    if (!cleared) {
      cleared = true;
      dismissDialog();
    }
  }

  void onLoadingChange(int progressType, int count) {
    // Only progress type 1, the popup kind, is handled; any other type is ignored.
    switch (progressType) {
      // 弹窗类型的加载进度
      case 1:
        updateLoading(count);
        break;
    }
  }

  interface ForegroundViewProxyActionListener {
    Context getContext();
  }
}
