/*
 * Text-bearing badge base that centres 10sp text, fixes the height from a dimension resource, and,
 * for subclasses that enable compact mode, turns a one-character badge into a padding-free square.
 * Compactness is recomputed from the current text on every measure and background rebuild. setText
 * triggers a rebuild so shape and padding follow the text.
 */
package com.norvarel.framework.ui.redpoint;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.norvarel.framework.ui.R;

/***
 * Base class for all class to show text content.
 */
public abstract class RedPointTextView extends RedPoint {

	public RedPointTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RedPointTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void updateBackground() {
		super.updateBackground();

		// Compact badges drop all padding so the single character fits the square; others get
		// resource padding on the left and right only.
		if (isCompact()) {
			setPadding(0, 0, 0, 0);
		} else {
			int padding = getContext().getResources().getDimensionPixelSize(R.dimen.red_point_prompt_padding);
			setPadding(padding, 0, padding, 0);
		}
	}

	@Override
	protected void applyStyle() {
		setGravity(Gravity.CENTER);
		setTextColor(getContext().getResources().getColor(R.color.red_point_text_color));
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
	}

	public final boolean isSingleCharacter() {
		CharSequence text = getText();
		// Null or any length other than one is not single; for example "9" qualifies and "99" does
		// not.
		return text != null && text.length() == 1;
	}

	public final boolean isCompact() {
		return isCompactEnabled() && isSingleCharacter();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		boolean compact = isCompact();

		// Height is forced to an exact dimension, taller when stroked; in compact mode the same
		// spec is reused for the width, giving a square.
		if (getSupportStroke()) {
			int h = MeasureSpec.makeMeasureSpec(getContext().getResources().getDimensionPixelSize(R.dimen.red_point_prompt_with_stroke_height), MeasureSpec.EXACTLY);
			super.onMeasure(compact ? h : widthMeasureSpec, h);
		} else {
			int h = MeasureSpec.makeMeasureSpec(getContext().getResources().getDimensionPixelSize(R.dimen.red_point_prompt_height), MeasureSpec.EXACTLY);
			super.onMeasure(compact ? h : widthMeasureSpec, h);
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);

		// Only compact-capable subclasses rebuild here, because their shape and padding depend on
		// the character count.
		if (isCompactEnabled()) {
			updateBackground();
		}
	}

	/**
	 * Subclass switch for single-character compact mode, read by isCompact and setText.
	 */
	protected abstract boolean isCompactEnabled();
}
