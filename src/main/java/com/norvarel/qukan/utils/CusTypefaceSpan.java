/*
 * Span that both draws and measures text with a given typeface, faking bold or italic when the
 * paint's previous style asked for one the new typeface lacks.
 */
package com.norvarel.qukan.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 自定义字体
 */

public class CusTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public CusTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    private void applyTypeface(Paint p) {
        Typeface old = p.getTypeface();
        int oldStyle = old != null ? old.getStyle() : 0;
        // Keeps the old style bits the new typeface lacks; e.g. old BOLD_ITALIC (3) with new
        // ITALIC (2) gives 1, so only fake bold is applied.
        int fakeStyle = oldStyle & ~typeface.getStyle();
        if ((fakeStyle & Typeface.BOLD) != 0) {
            p.setFakeBoldText(true);
        }
        if ((fakeStyle & Typeface.ITALIC) != 0) {
            // A negative skew slants glyphs to the right to imitate italic.
            p.setTextSkewX(-0.25f);
        }
        p.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyTypeface(tp);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }
}
