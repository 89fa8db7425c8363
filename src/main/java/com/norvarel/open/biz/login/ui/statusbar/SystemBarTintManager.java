/*
 * On 4.4+, when the status bar is translucent, adds a tint view one status bar tall at the top of
 * an Activity's decor view, and lets callers show it and recolor it. The constructor decides
 * translucency once, from the theme attribute or the window flag, and creates the view only in
 * that case. setTintColor and setTintVisible do nothing when no view was created.
 */
package com.norvarel.open.biz.login.ui.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class SystemBarTintManager {

    /**
     * True when the theme or window flags ask for a translucent status bar. It also guards each
     * use of mStatusBarTintView, which stays null otherwise.
     */
    private boolean mTranslucentStatusBar;
    private View mStatusBarTintView;

    /**
     * 4.4及以上设置状态栏为透明及设置状态栏颜色
     *
     * @param activity activity关联的activity
     */
    @TargetApi(19)
    public SystemBarTintManager(Activity activity) {
	    // 获取window关联的view，以及view关联的rootview
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	        // 获取主题中定义状态栏透明的的属性值
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus});
            try {
                // The theme attribute defaults to false when absent. The TypedArray is recycled in
                // finally, so it is released even if reading fails.
                mTranslucentStatusBar = a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
            // 窗口已设置透明状态栏标志时同样视为透明
            WindowManager.LayoutParams winParams = win.getAttributes();
	        // FLAG_TRANSLUCENT_STATUS【Flag for a window that is placed behind the status bar】
            final int statusBarFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS; //0x04000000;
            // A flag set on the window at runtime also counts, for example after
            // StatusBarUtils.setTranslucentStatus, even when the theme does not declare it.
            if ((winParams.flags & statusBarFlag) != 0) {
                mTranslucentStatusBar = true;
            }
        }
        if (mTranslucentStatusBar) {
	        // 为view关联的rootview添加一个view设置状态栏颜色（半透明黑色）
            addTintView(activity, decorViewGroup);
        }
    }

    /**
     * 获取状态栏的高度
     *
     * @param activity activity
     * @return int型的高度，（currently rely on this platform containing an internal dimension resource named "status_bar_height")…
     */
    private int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int result = 0;
        // Returns 0 when the platform has no status_bar_height dimen, which gives a zero-height
        // tint view.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 添加一个view作为状态栏颜色控制
     *
     * @param activity  当前activity
     * @param decorView 关联的view
     */
    private void addTintView(Activity activity, ViewGroup decorView) {
        mStatusBarTintView = new View(activity);
	    // 设置状态栏的高度及上对齐
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        // Starts as semi-transparent black and hidden, so nothing shows until setTintVisible(true)
        // is called.
        mStatusBarTintView.setBackgroundColor(0x99000000);
        mStatusBarTintView.setVisibility(View.GONE);
        decorView.addView(mStatusBarTintView);
    }



    /**
     * 设置状态栏颜色
     *
     * @param color 一般为R color
     */
    public void setTintColor(int color) {
        if (mTranslucentStatusBar) {
            mStatusBarTintView.setBackgroundColor(color);
        }
    }

    /**
     * 设置状态栏的显示隐藏
     *
     * @param show tint view是否显示
     */
    public void setTintVisible(boolean show) {
        if (mTranslucentStatusBar) {
            mStatusBarTintView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
