/*
 * Builds and shows a custom toast centred on screen. The toast is a rounded background holding a
 * white, multi-line message, with an optional icon above the text, all inside an outer vertical
 * layout with side margins. The three shorthand methods look up text through the current
 * application context, pass no icon, and hand off to showCustomToast, which does all of the view
 * construction. Null or empty text produces no toast at all.
 */
package com.norvarel.framework.ui.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.ScreenUtil;
import com.norvarel.framework.ui.R;

public class ToastUtils {


    /**
     * Every shorthand method builds its toast on whatever App.getCurrentApplication returns, so
     * callers do not need an activity. showLongToast and showShortToast also resolve their string
     * resource through this context.
     */
    private static Context getContext() {

        return App.getCurrentApplication();
    }

    public static void showLongToast(int resId) {
        showCustomToast(getContext(), getContext().getString(resId), null, Toast.LENGTH_LONG);
    }

    public static void showShortToast(int resId) {
        showCustomToast(getContext(), getContext().getString(resId), null,
                Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence msg) {
        // The duration is passed as the raw value 3000, not as one of the Toast length constants
        // that the other shorthand methods use.
        showCustomToast(getContext(), msg, null, 3000);
    }

    /**
     * The duration goes straight to Toast.setDuration. A null icon selects the text-only layout,
     * and any other drawable selects the icon-over-text layout.
     */
    public static void showCustomToast(Context context, CharSequence msg, Drawable icon, int duration) {
        // TextUtils.isEmpty is true for both null and "", so neither case builds any views.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        Drawable background = ContextCompat.getDrawable(context, R.drawable.msg_toast_bg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout backLayoyut = new LinearLayout(context);
        backLayoyut.setBackgroundDrawable(background);
        backLayoyut.setOrientation(LinearLayout.VERTICAL);
        // Text only: the text gets 24dp left and right margins and 12dp top and bottom margins
        // inside the background.
        if (icon == null) {
            int vSpace = ScreenUtil.dip2px(12);
            int hSpace = ScreenUtil.dip2px(24);

            TextView tv = new TextView(context);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(17);
            tv.setText(msg);
            tv.setSingleLine(false);
            tv.setPadding(2, 2, 2, 2);
            tv.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.gravity = Gravity.CENTER;
            param.setMargins(hSpace, vSpace, hSpace, vSpace);
            backLayoyut.addView(tv, param);
        } else {
            // With an icon, the 28dp square icon gets 24dp at the sides, 18dp above and 12dp
            // below. The text that follows gets 24dp at the sides, no top margin and 18dp below,
            // so the two stack inside one background.
            int topHSpace = ScreenUtil.dip2px(18);
            int bottomHSpace = ScreenUtil.dip2px(12);
            int vSpace = ScreenUtil.dip2px(24);
            int iconWidth = ScreenUtil.dip2px(28);
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(icon);
            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(iconWidth, iconWidth);
            param1.gravity = Gravity.CENTER;
            param1.setMargins(vSpace, topHSpace, vSpace, bottomHSpace);
            backLayoyut.addView(imageView, param1);

            TextView tv = new TextView(context);
            tv.setTextColor(Color.WHITE);
            tv.setText(msg);
            tv.setTextSize(17);
            tv.setSingleLine(false);
            tv.setPadding(2, 2, 2, 2);
            tv.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param2.gravity = Gravity.CENTER;
            param2.setMargins(vSpace, 0, vSpace, topHSpace);
            backLayoyut.addView(tv, param2);
        }
        // The outer layout adds 22dp of margin at each side of the background, which keeps the
        // background off the outer layout's left and right edges.
        int sideMargin = ScreenUtil.dip2px(22);
        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parm.gravity = Gravity.CENTER;
        parm.setMargins(sideMargin, 0, sideMargin, 0);
        layout.addView(backLayoyut, parm);
        toast.setView(layout);
        toast.show();
    }
}
