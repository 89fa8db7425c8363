/*
 * Works out on each measure pass whether the soft keyboard is open. It compares the display height
 * with the top of the window's visible frame and with the height the parent offers. It tells the
 * listener before measuring as a plain RelativeLayout, and the context must be an Activity or the
 * cast fails.
 */
package com.tencent.open.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

public class KeyboardAwareLayout extends RelativeLayout {
  private static final String TAG = KeyboardAwareLayout.class.getName();
  private Rect windowVisibleRect = new Rect();
  private KeyboardListener keyboardListener;

  @Override
  protected void onMeasure(final int widthMeasureSpec,
      final int heightMeasureSpec) {
    final int actualHeight = MeasureSpec.getSize(heightMeasureSpec);
    final Activity activity = (Activity) this.getContext();
    Window window = activity.getWindow();
    View rootView = window.getDecorView();
    rootView.getWindowVisibleDisplayFrame(windowVisibleRect);
    int visibleDisplayTop = windowVisibleRect.top;
    final int display = activity.getWindowManager().getDefaultDisplay()
        .getHeight();
    // For a 1920px display, visible top 60 and offered height 1000, the result is 1920 - 60 - 1000
    // = 860, which is over 100, so the keyboard counts as shown.
    int keyboardHeight = display - visibleDisplayTop - actualHeight;
    // More than 100px left below the layout means the soft keyboard is open
    boolean keyboardShown = keyboardHeight > 100;
    KeyboardListener listener = this.keyboardListener;
    // A zero height spec skips the callback, so a pass with no real size cannot report the
    // keyboard as hidden.
    if ((listener != null) && (actualHeight != 0)) {
      if (keyboardShown) {
        // Reports the visible frame's height less vertical padding; abs keeps the value positive.
        int availableHeight = Math
            .abs(windowVisibleRect.height()) - getPaddingBottom()
            - getPaddingTop();
        listener.onKeyboardShown(availableHeight);
      } else {
        listener.onKeyboardHidden();
      }
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  protected KeyboardAwareLayout() {
    super(null);
  }

  public interface KeyboardListener {
    public void onKeyboardShown(int displayHeight);

    public void onKeyboardHidden();
  }

}
