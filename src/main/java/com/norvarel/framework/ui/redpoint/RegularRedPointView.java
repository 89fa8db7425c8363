/*
 * Solid-colour red-point badge that is an oval for one character and a rounded rectangle
 * otherwise. Compact mode is enabled, so each setText reselects the shape and the single-character
 * case measures square.
 */
package com.norvarel.framework.ui.redpoint;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import com.norvarel.framework.ui.R;

public class RegularRedPointView extends RedPointTextView {

	public RegularRedPointView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void configureDrawable(GradientDrawable drawable) {
		if (isSingleCharacter()) {
			drawable.setShape(GradientDrawable.OVAL);
		} else {
			drawable.setShape(GradientDrawable.RECTANGLE);
			drawable.setCornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.red_point_prompt_corner_radius));
		}
		// Orientation and gradient type are set, but the single setColor call fills the drawable
		// with one flat colour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
		}
		drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		drawable.setColor(getContext().getResources().getColor(R.color.red_point_gradient_single_color));
	}

	@Override
	protected boolean isCompactEnabled() {
		// Enables square sizing and zero padding for single characters, matching the oval chosen
		// above.
		return true;
	}

	public RegularRedPointView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
