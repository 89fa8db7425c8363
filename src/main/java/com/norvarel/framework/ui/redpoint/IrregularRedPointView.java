/*
 * Red-point badge drawn as a rectangle with a left-to-right two-colour gradient, with one radius
 * on every corner except bottom-left, which takes a second. Compact single-character mode is
 * disabled, so it always keeps side padding and the width its parent offers.
 */
package com.norvarel.framework.ui.redpoint;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import com.norvarel.framework.ui.R;

public class IrregularRedPointView extends RedPointTextView {

    public IrregularRedPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void configureDrawable(GradientDrawable drawable) {
        drawable.setShape(GradientDrawable.RECTANGLE);

        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Gradient orientation and colours are set only on API 16 and above; below that the
        // drawable gets no gradient colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{
                    getContext().getResources().getColor(R.color.red_point_gradient_start_color),
                    getContext().getResources().getColor(R.color.red_point_gradient_end_color)
            });
        }
        int lt = getContext().getResources().getDimensionPixelSize(R.dimen.red_point_prompt_corner_lt_radius);
        int lb = getContext().getResources().getDimensionPixelSize(R.dimen.red_point_prompt_corner_lb_radius);
        // Radii come as x/y pairs in top-left, top-right, bottom-right, bottom-left order, so only
        // the last pair uses lb.
        drawable.setCornerRadii(new float[]{lt, lt, lt, lt, lt, lt, lb, lb});
    }

    public IrregularRedPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false stops setText from rebuilding the background and stops the width from being
     * forced square.
     */
    @Override
    protected boolean isCompactEnabled() {
        return false;
    }
}
