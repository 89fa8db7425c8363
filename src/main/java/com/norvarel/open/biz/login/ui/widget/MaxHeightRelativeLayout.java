/*
 * A RelativeLayout that caps its measured height at its maxHeight styleable attribute when that
 * value is positive, leaving the width spec unchanged.
 */
package com.norvarel.open.biz.login.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.norvarel.open.biz.login.ui.R;

public class MaxHeightRelativeLayout extends RelativeLayout {

    private int maxHeight;

    public MaxHeightRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readMaxHeight(context, attrs);
    }

    public MaxHeightRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readMaxHeight(context, attrs);
    }

    private void readMaxHeight(Context mContext, AttributeSet attrs) {
        TypedArray arr =
                mContext.obtainStyledAttributes(attrs, R.styleable.MaxHeightRelativeLayout);
        // maxHeight is still 0 here, so a missing attribute leaves it at 0 and turns the cap off.
        // getLayoutDimension can also return the negative match_parent or wrap_content constants,
        // which likewise skip the cap.
        maxHeight =
                arr.getLayoutDimension(R.styleable.MaxHeightRelativeLayout_maxHeight, maxHeight);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = heightMeasureSpec;
        if (maxHeight > 0) {
            // The parent's height spec is replaced with AT_MOST maxHeight, which lets the layout
            // be shorter but never taller and drops the parent's own limit. With maxHeight 400 px
            // and a parent spec of EXACTLY 300, the spec becomes AT_MOST 400.
            h = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, h);
    }
}
