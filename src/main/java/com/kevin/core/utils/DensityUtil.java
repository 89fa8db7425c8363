/*
 * Screen helpers. dp2px converts dp to pixels by the display density. Screen width and height are
 * read in pixels from the application context. isRtl is true only on API 17 or later, when the app
 * declares RTL support and the default locale lays out right-to-left.
 */
package com.kevin.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.kevin.core.app.KlCore;

import java.util.Locale;

public class DensityUtil {

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds non-negative results to nearest: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isRtl() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 17) {
            // Does not support RTL layouts
            return false;
        } else {
            // Masks out only the RTL-support bit of the manifest flags.
            int rtl = KlCore.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL;
            // Making sure apk supports RTL and locale is in RTL mode
            if (rtl == ApplicationInfo.FLAG_SUPPORTS_RTL) {
                // The direction comes from the default locale, not from any view.
                int dir = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
                if (dir == View.LAYOUT_DIRECTION_RTL)
                    return true;
            }

        }
        return false;
    }


    /**
     * 获取屏幕高度（单位：px）
     */
    public static int getScreenHeight() {
        return KlCore.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获得屏幕宽度（单位：px）
     */
    public static int getScreenWidth() {
        return KlCore.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }
}
