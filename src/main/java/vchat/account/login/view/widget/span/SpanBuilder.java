/*
 * A SpannableString with chainable helpers that put spans over the whole text or a range, each
 * with SPAN_EXCLUSIVE_EXCLUSIVE. The constructors accept plain text, empty text, or text plus a
 * size and a color that are applied at once.
 */
package vchat.account.login.view.widget.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

public class SpanBuilder extends SpannableString {

    public SpanBuilder(CharSequence source) {
        super(source);
    }

    public SpanBuilder setClickableSpan(TextView textView, ClickableSpan clickableSpan) {
        if (textView != null) {
            // ClickableSpan reacts to taps only when the TextView uses LinkMovementMethod. A
            // highlight color of 0 (transparent) hides the pressed highlight.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(0);
        }
        // The clickable span covers the whole text. A null textView still gets the span but
        // receives no movement method.
        applySpans(clickableSpan);
        return this;
    }

    public SpanBuilder applySpans(Object... targets) {
        applySpansInRange(0, length(), targets);
        return this;
    }

    public SpanBuilder applySpansInRange(int start, int end, Object... targets) {
        // A reversed range or an empty target list leaves the text unchanged. A range outside the
        // text makes setSpan throw IndexOutOfBoundsException.
        if (start > end || targets == null || targets.length == 0) {
            return this;
        }
        for (Object target : targets) {
            // Null entries are skipped one by one, so the remaining targets are still applied.
            if (target != null) {
                super.setSpan(target, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    public SpanBuilder setForegroundColor(@ColorInt int foregroundColor) {
        applySpans(new ForegroundColorSpan(foregroundColor));
        return this;
    }
    public SpanBuilder () {
        // Spans applied to this empty builder cover the range 0 to 0.
        super("");
    }
    // size is in dp
    public SpanBuilder setTextSize(int sizeDp) {
        // The true flag makes AbsoluteSizeSpan read the size as device-independent pixels.
        applySpans(new AbsoluteSizeSpan(sizeDp, true));
        return this;
    }

    /**
     * The size is applied first and then the color, each over the whole source. textColor is used
     * as a color int.
     */
    public SpanBuilder(CharSequence source, int textSize, int textColor) {
        super(source);
        setTextSize(textSize);
        setForegroundColor(textColor);
    }

}
