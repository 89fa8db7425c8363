package com.norvarel.open.biz.login.ui.widget.click;

import android.graphics.Rect;

/**
 * Touch helper for press effects.
 */
public class IconClickView70Percent {

    /** Whether (x, y), relative to the view, lies within rect (the view's bounds) grown by slop. */
    public static boolean isInside(float x, float y, int slop, Rect rect) {
        return x >= -slop && y >= -slop
                && x < rect.width() + slop && y < rect.height() + slop;
    }
}
