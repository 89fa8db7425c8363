/*
 * Plain dot badge: a solid oval whose measured size is a fixed square from resources, larger when
 * the stroke is enabled, with no text styling.
 */
package com.norvarel.framework.ui.redpoint;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.norvarel.framework.ui.R;

public class SampleRedPointView extends RedPoint {

	public SampleRedPointView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void configureDrawable(GradientDrawable drawable) {
		drawable.setShape(GradientDrawable.OVAL);
		drawable.setColor(getContext().getResources().getColor(R.color.red_point_gradient_single_color));
	}

	/**
	 * Left empty because the dot shows only its background.
	 */
	@Override
	protected void applyStyle() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's measure specs are ignored, so wrap_content or match_parent make no
		// difference to the measured size; the resource size is used for both dimensions.
		int size;
		if (getSupportStroke()) {
			size = getContext().getResources().getDimensionPixelSize(R.dimen.red_point_simple_with_stroke_size);
		} else {
			size = getContext().getResources().getDimensionPixelSize(R.dimen.red_point_simple_size);
		}
		setMeasuredDimension(size, size);
	}

	public SampleRedPointView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

}
