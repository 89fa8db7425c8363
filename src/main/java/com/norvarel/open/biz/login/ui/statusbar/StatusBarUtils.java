/*
 * Adjusts an Activity's status bar across API levels and vendor ROMs. It makes the bar transparent
 * or translucent, colors it, switches its icons between dark and light, and inserts a colored
 * placeholder view one bar tall above the content. setStatusBarDarkMode chooses a path by API
 * level first and by DeviceUtil's MIUI or Flyme check second, routing through setDarkIconOn or
 * setDarkIconOff with codes 0, 1 and 3. Below 5.0, coloring relies on SystemBarTintManager, which
 * only creates its tint view when the translucent flag is already on. The bar height is read once
 * and cached in a static field shared by all callers.
 */
package com.norvarel.open.biz.login.ui.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.open.biz.login.ui.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Status bar settings
 */
public class StatusBarUtils {

    /**
     * Cached status bar height in pixels. Zero means not yet read, so a lookup that returns 0 is
     * simply retried on the next call.
     */
    private static int statusBarHeight = 0;

    /**
     * android5.0以上状态栏透明，5.0以下，4.4以上状态栏增加半透明效果，4.4以下不做处理
     *
     * @param activity Activity
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity) {
        // On 5.0+ the translucent flag is cleared, the layout flags let content extend under the
        // bar, and a transparent color keeps the bar see-through.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //5.0修改状态栏
            window.getDecorView().setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            //设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4+修改状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight != 0) {
            return statusBarHeight;
        }
        int resourceId = context.getResources()
          .getIdentifier("status_bar_height", "dimen", "android");
        // The platform's dimen is used when it exists; otherwise the app's own
        // default_status_bar_height resource fills in.
        if (resourceId > 0) {
            statusBarHeight = context.getResources()
              .getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.default_status_bar_height);
        }
        return statusBarHeight;
    }

    /**
     * android6.0 设置沉浸并自定义状态icon属性
     *
     * @param activity 目标activity
     * @param dark     icon 是否为深色
     */
    public static void setDarkIconMarshmallow(Activity activity, boolean dark) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        View decorView = activity.getWindow().getDecorView();
        // setSystemUiVisibility replaces all flags rather than adding to them. So the light-icon
        // branch drops LIGHT_STATUS_BAR, and the dark branch leaves out LAYOUT_STABLE.
        if (dark) {
          decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
          decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
      }
    }

    /**
     * mz 设置状态栏图标为深色和魅族特定的文字风格
     *
     * @param activity 目标activity
     * @param dark     icon 是否为深色
     */
    public static void setMeizuDarkIcon(Activity activity, boolean dark) {
      try {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Both the flag bit and the flags field are read by reflection. On a ROM without these
        // fields, getDeclaredField throws and the catch leaves the window unchanged.
        Field darkFlag = WindowManager.LayoutParams.class
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
        Field meizuFlags = WindowManager.LayoutParams.class
                .getDeclaredField("meizuFlags");
        darkFlag.setAccessible(true);
        meizuFlags.setAccessible(true);
        int bit = darkFlag.getInt(null);
        int value = meizuFlags.getInt(params);
        // Only that one bit is set or cleared, keeping any other Meizu flags. The params must then
        // be written back with setAttributes to apply.
        if (dark) {
          value |= bit;
        } else {
          value &= ~bit;
        }
        meizuFlags.setInt(params, value);
        window.setAttributes(params);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * 状态栏亮色模式，设置状态栏黑色文字、图标，
     * MIUI、FlyMe、6.0以上
     *
     * @param activity 目标activity
     * @param dark     是否把状态栏文字及图标颜色设置为深色
     */

    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        boolean isMIUI = DeviceUtil.isMIUI();
        boolean isFlyme = DeviceUtil.isFlyme();
        // API level is checked before the ROM, so MIUI and Flyme devices on 6.0+ also take the
        // standard flag path (code 3); vendor reflection is used only below 6.0. Any other device
        // gets a light gray bar color, for both dark and light requests.
        if (dark) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setDarkIconOn(activity, 3);
            } else if (isMIUI) {
                setDarkIconOn(activity, 0);

            } else if (isFlyme) {
                setDarkIconOn(activity, 1);
            } else {
                //其他情况下的处理...
                setStatusBarColor2(activity, Color.LTGRAY);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setDarkIconOff(activity, 3);
            } else if (isMIUI) {
                setDarkIconOff(activity, 0);
            } else if (isFlyme) {
                setDarkIconOff(activity, 1);
            } else {
                //其他情况下的处理...
                setStatusBarColor2(activity, Color.LTGRAY);

            }
        }
    }

    /**
     * 设置状态栏颜色至windows属性（android5+）或者wrap statusbar view至4.4+。
     * 会强行启用透明状态栏
     *
     * @param activity
     * @param statusColor
     */
    public static void setStatusBarColor2(Activity activity, int statusColor) {
        // On 5.0+ the window color is set directly. On 4.4, translucency is forced first, because
        // SystemBarTintManager checks the window flag in its constructor; without it there is no
        // tint view and setTintVisible and setTintColor do nothing. Below 4.4 nothing changes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            activity.getWindow().setStatusBarColor(statusColor);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            setTranslucentStatus(activity);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setTintVisible(true);
            tintManager.setTintColor(statusColor);
        }
    }

    /**
     * miui设置状态栏浅色或深色字体
     *
     * @param mActivity 目标
     * @param dark      字体颜色
     */
    public static void setMiuiDarkIcon(Activity mActivity, boolean dark) {
        try {
            Class<? extends Window> clazz = mActivity.getWindow().getClass();
            // On ROMs without this class, Class.forName throws and the catch leaves the window as
            // it was.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                //状态栏亮色且黑色字体
                method.invoke(mActivity.getWindow(), field, field);
            } else {
                //清除黑色字体
                method.invoke(mActivity.getWindow(), 0, field);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 0: MIUI, 1: 魅族, 3: android6.0+
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewType {
    }

    /**
     * Any value other than 0, 1 or 3 falls through the switch and changes nothing. ViewType has
     * source retention only, so nothing checks the value at runtime.
     */
    public static void setDarkIconOn(Activity activity, @ViewType int viewType) {
            switch (viewType) {
                case 0:
                    setMiuiDarkIcon(activity, true);
                    break;
                case 3:
                    setDarkIconMarshmallow(activity, true);
                    break;
                case 1:
                    setMeizuDarkIcon(activity, true);
                    break;
            }
    }
    public static void setDarkIconOff(Activity activity, @ViewType int viewType) {
            switch (viewType) {
                case 0:
                    setMiuiDarkIcon(activity, false);
                    break;
                case 3:
                    setDarkIconMarshmallow(activity, false);
                    break;
                case 1:
                    setMeizuDarkIcon(activity, false);
                    break;
            }
    }



    /**
     * 添加状态栏占位view
     *
     * @param activity Activity
     * @param color    颜色
     */
    public static void addStatusBarView(Activity activity, int color) {
        // The first child of android.R.id.content is the Activity's inflated layout, which is the
        // view that gets wrapped.
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        View child = rootView.getChildAt(0);
        addStatusBarViewToLayout(child, color);
    }

    /**
     * Wraps rootView in a vertical LinearLayout whose first child is a colored view one status bar
     * tall, so the content starts below the bar. A null view, or one with no parent, is left
     * alone.
     */
    public static void addStatusBarViewToLayout(View rootView, int statusBarColor) {
        if (rootView == null) {
            return;
        }
        ViewGroup rootParent;
        rootParent = (ViewGroup) rootView.getParent();
        if (rootParent == null) {
            return;
        }
        LinearLayout masterLayout = new LinearLayout(rootView.getContext());
        masterLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams sourceParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        masterLayout.setLayoutParams(sourceParams);
        View statusBarView = new View(rootView.getContext());
        statusBarView.setId(R.id.id_custom_status_bar);
        statusBarView.setBackgroundColor(statusBarColor);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(rootView.getContext()));
        masterLayout.addView(statusBarView, params);

        // rootView must leave its parent before the wrapper can take it, since a view has only one
        // parent. The wrapper is then added at the end of the parent's children (index -1) and
        // fills the parent.
        rootParent.removeView(rootView);
        masterLayout.addView(rootView);
        rootParent.addView(masterLayout, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


}
