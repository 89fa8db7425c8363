/*
 * Abstract base for badge buttons whose background is a GradientDrawable rebuilt on demand.
 * updateBackground creates a fresh drawable, lets the subclass shape it, adds an optional stroke,
 * installs it, then lets the subclass style the view. setSupportStroke rebuilds only when the flag
 * actually changes.
 */
package com.norvarel.framework.ui.redpoint;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.norvarel.framework.ui.R;

public abstract class RedPoint extends Button {

	protected boolean supportStroke = false;

	public RedPoint(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	protected abstract void configureDrawable(GradientDrawable drawable);

	protected abstract void applyStyle();

	/**
	 * Stroke width and colour come from resources and are applied only while supportStroke is set.
	 */
	protected void applyStroke(GradientDrawable drawable) {
		if (supportStroke) {
			drawable.setStroke(getContext().getResources().getDimensionPixelSize(R.dimen.red_point_stroke_width),
					getContext().getResources().getColor(R.color.red_point_stroke_color));
		}
	}

	protected void updateBackground() {
		GradientDrawable drawable = new GradientDrawable();
		configureDrawable(drawable);
		applyStroke(drawable);
		setBackgroundDrawable(drawable);

		applyStyle();
	}

	protected final boolean getSupportStroke() {
		return supportStroke;
	}

	public final void setSupportStroke(boolean supportStroke) {
		// Unchanged values return early; otherwise layout is requested because subclasses measure
		// to a different size with a stroke.
		if (this.supportStroke == supportStroke) return;

		this.supportStroke = supportStroke;
		requestLayout();
		updateBackground();
	}

	public RedPoint(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.rp);
		// The stroke flag is read before the first build so the initial background already
		// reflects it.
		supportStroke = array.getBoolean(R.styleable.rp_rp_stroke, false);
		array.recycle();

		// Called from this constructor, so subclass overrides run before subclass constructors
		// finish and must not rely on subclass fields.
		updateBackground();
	}

}
