/*
 * A span that switches text to a given Typeface for both drawing and measuring. When the paint's
 * previous style asked for bold or italic and the new typeface lacks it, the span imitates that
 * style with fake bold or a skew.
 */
package vchat.account.login.view.widget.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CusTypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    /**
     * Create a span given a typeface object.
     *
     * @param typeface The Typeface to change the text
     *                 to when applying this span.
     */
    public CusTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    private void applyTypeface(Paint paint) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        // A paint without a typeface counts as style 0, so nothing is imitated.
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Keeps the style bits the old face had and the new one lacks. Old BOLD_ITALIC (3) with a
        // NORMAL face (0) gives 3, so both fake bold and skew apply. With a BOLD face (1) the
        // result is 2, so only the skew applies.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Applying the face while measuring too keeps the measured widths the same as the drawn
        // glyphs.
        applyTypeface(paint);
    }
}
