/*
 * A Scroller that doubles every duration passed to the five-argument startScroll, so a 250 ms
 * scroll runs for 500 ms.
 */
package com.norvarel.open.biz.login.ui.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SwitchScroller extends Scroller {

    public SwitchScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, 2 * duration);
    }
}
