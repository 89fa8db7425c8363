/*
 * Caps this scroll view's height at a maxHeight read from layout attributes, so content taller
 * than the cap scrolls inside it.
 */
package vchat.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import vchat.common.R;

public class MyScrollView extends ScrollView {
    private int maxHeight;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView);

        // Without the attribute the default of 0 is kept, and match_parent or wrap_content give
        // negative values; onMeasure treats all of these as no cap.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MyScrollView_maxHeight, maxHeight);
        typedArray.recycle();
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a 300 px cap with 500 px of content measures 300 px tall; the parent's
        // height spec is replaced, not combined.
        int maxSpec = maxHeight > 0
                ? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
                : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, maxSpec);
    }
}
