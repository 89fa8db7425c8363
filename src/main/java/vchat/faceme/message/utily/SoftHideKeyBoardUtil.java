/*
 * Shows a panel in place of the soft keyboard by watching layout changes of the activity content
 * view. On each global layout it compares the visible window height with the root view height. A
 * hidden part larger than a quarter of the root counts as the keyboard being open: the panel is
 * sized once to the keyboard height and shown. Otherwise it is hidden 50 ms later. The registered
 * listener keeps the instance reachable.
 */
package vchat.faceme.message.utily;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;

public class SoftHideKeyBoardUtil {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private int contentHeight;//contentView整个View的高度;
    private boolean isfirst = true;
    /**
     * -1 means the panel height has not been measured yet. It is set on the first keyboard opening
     * and then kept.
     */
    private int panel_height = -1;
    private View panel_root;//表情布局view

    private SoftHideKeyBoardUtil(Activity context, View panel_root) {
        FrameLayout content = context.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (isfirst) {
                            //contentView整个View的高度
                            contentHeight = mChildOfContent.getHeight();
                            isfirst = false;
                        }
                        getResizeHeight();
                    }
                });
        this.panel_root = panel_root;
    }

    public static void assistActivity(Activity activity, View panel_root) {
        new SoftHideKeyBoardUtil(activity, panel_root);
    }

    //试图显示高度 重新计算
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private void getResizeHeight() {
        int usableHeightNow = computeUsableHeight();

        // usableHeightPrevious starts at 0, so the first layout always goes through the check.
        if (usableHeightNow != usableHeightPrevious) {
            int rootHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = rootHeight
                    - usableHeightNow;

            // Example: root 2000px, visible 1200px gives a difference of 800, which is more than
            // 500, so the keyboard counts as shown. The panel height is then the content height
            // minus 1200, minus the status bar on KitKat and later.
            if (heightDifference > (rootHeight / 4)) {
                if (panel_height == -1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        panel_height = contentHeight - usableHeightNow - BarUtils.getStatusBarHeight();
                    } else {
                        panel_height = contentHeight - usableHeightNow;
                    }
                    panel_root.getLayoutParams().height = panel_height;
                }
                panel_root.setVisibility(View.VISIBLE);
            } else {
                // keyboard probably just became hidden
                panel_root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        panel_root.setVisibility(View.GONE);
                    }
                }, 50);
            }

            usableHeightPrevious = usableHeightNow;
        }
    }
}
