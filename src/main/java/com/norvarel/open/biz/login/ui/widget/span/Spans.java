/*
 * Builds styled text piece by piece. Each append records where the new piece begins, and each
 * color, size or click call spans from that start to the current end, so it styles only the piece
 * appended last. Several public methods are alternate names for the same append or style call.
 * build returns the one Spans object the builder owns, so later builder calls keep changing the
 * text already returned.
 */
package com.norvarel.open.biz.login.ui.widget.span;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Styled text put together piece by piece: each color, size or click call styles the piece
 * appended last.
 */
public class Spans extends SpannableStringBuilder {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Spans spans = new Spans();
        /**
         * Start offset of the latest piece. Every style call reuses it, so two calls after one
         * append stack both spans on that piece. For example, append("Hi ") then append("there")
         * sets this to 3, and a color then covers offsets 3 to 8.
         */
        private int pieceStart;

        public Builder append(CharSequence text) {
            pieceStart = spans.length();
            spans.append(text);
            return this;
        }

        public Builder appendText(CharSequence text) {
            return append(text);
        }

        public Builder text(CharSequence text) {
            return append(text);
        }

        private Builder style(Object span) {
            // Exclusive on both ends, so text appended later at the piece's end does not take on
            // the span, and the next piece starts unstyled.
            spans.setSpan(span, pieceStart, spans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setTextColor(int color) {
            return style(new ForegroundColorSpan(color));
        }

        public Builder appendColor(int color) {
            return setTextColor(color);
        }

        public Builder color(int color) {
            return setTextColor(color);
        }

        public Builder textColor(int color) {
            return setTextColor(color);
        }

        /** Size in dp. */
        public Builder setTextSize(int sizeDp) {
            // The true flag makes the size device-independent, so it is scaled by screen density
            // rather than taken as pixels.
            return style(new AbsoluteSizeSpan(sizeDp, true));
        }

        /** Makes the last piece tappable in textView. */
        public Builder setClickSpan(TextView textView, ClickableSpan clickSpan) {
            if (textView != null) {
                // Without LinkMovementMethod the ClickableSpan is drawn but taps do nothing; the
                // transparent highlight hides the pressed-state background. When textView is null,
                // the span is still added and the caller must set this up.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(Color.TRANSPARENT);
            }
            return style(clickSpan);
        }

        public Builder click(TextView textView, ClickableSpan clickSpan) {
            return setClickSpan(textView, clickSpan);
        }

        public Spans build() {
            // Returns the same instance on every call.
            return spans;
        }
    }
}
