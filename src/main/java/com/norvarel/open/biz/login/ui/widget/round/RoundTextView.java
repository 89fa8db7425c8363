/*
 * Clips a TextView to a pill-shaped outline whose corner radius is half its current height.
 */
package com.norvarel.open.biz.login.ui.widget.round;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

/**
 * TextView whose background is clipped to a pill shape (corner radius half its height).
 */
public class RoundTextView extends TextView {

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // A height of 40px gives a 20px radius, so both short ends are full semicircles.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getHeight() / 2f);
            }
        });
        // Without this the outline would only shape shadows, not clip drawing.
        setClipToOutline(true);
    }
}
