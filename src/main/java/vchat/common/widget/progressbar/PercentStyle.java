/*
 * Settings for the percentage label that SquareProgressView draws: alignment, text size and
 * whether to add the suffix. The class has no setters; the suffix is fixed at % and the colour at
 * black.
 */
package vchat.common.widget.progressbar;

import android.graphics.Color;
import android.graphics.Paint;

public class PercentStyle{
	private Paint.Align align;
	/**
	 * A value of 0 tells SquareProgressView to size the text from the canvas height.
	 */
	private float textSize;
	private boolean showSuffix ;
	private String suffix = "%";
	private int color = Color.BLACK;

	public PercentStyle(Paint.Align align, float textSize, boolean showSuffix) {
		this.align = align;
		this.textSize = textSize;
		this.showSuffix = showSuffix;
	}

	public Paint.Align getAlign() {
		return align;
	}

	public String getSuffix() {
		return suffix;
	}

	public int getColor() {
		return color;
	}

	public float getTextSize() {
		return textSize;
	}

	public boolean isShowSuffix() {
		return showSuffix;
	}
}
