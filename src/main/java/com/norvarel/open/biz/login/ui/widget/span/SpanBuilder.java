/*
 * A SpannableString whose setters return this, so styling calls can be chained. Each setter
 * attaches spans across the whole text through setSpanRange with inclusive-inclusive flags. For
 * example, new SpanBuilder("Agree", 14, color) attaches a 14 dp AbsoluteSizeSpan and a
 * ForegroundColorSpan over 0..5.
 */
package com.norvarel.open.biz.login.ui.widget.span;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;

/**
 * 属性扩展工具类
 */
public class SpanBuilder extends SpannableString {

  public SpanBuilder(CharSequence text) {
    super(text);
  }

  public SpanBuilder(CharSequence text, @Dimension int textSize, @ColorInt int textColor) {
    super(text);
    setTextSize(textSize);
    setTextColor(textColor);
  }

  public SpanBuilder() {
    super("");
  }

  /**
   * Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan. A null
   * textView still gets the span applied to the text, and the view is left as it is.
   */
  public SpanBuilder setClickSpan(TextView textView, ClickableSpan clickSpan) {
    if (textView != null) {
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      textView.setHighlightColor(Color.TRANSPARENT); // makes background transparent on press
    }
    return applyToAll(clickSpan);
  }

  public SpanBuilder applyToAll(Object... what) {
    return setSpanRange(0, length(), what);
  }

  public SpanBuilder setSpanRange(int start, int end, Object... what) {
    // Invalid or empty input returns this unchanged rather than throwing: start after end, a null
    // array or no spans. Null entries are skipped one by one.
    if (start > end) return this;
    if (what == null) return this;
    if (what.length == 0) return this;

    for (Object o : what) {
      if (o == null) continue;
      super.setSpan(o, start, end, SPAN_INCLUSIVE_INCLUSIVE);
    }
    return this;
  }

  public SpanBuilder setTextColor(@ColorInt int color) {
    return applyToAll(new ForegroundColorSpan(color));
  }

  public SpanBuilder setTextSize(@Dimension int textSize) {
    // true marks the size as dip, so 14 means 14 dp, not 14 px.
    return applyToAll(new AbsoluteSizeSpan(textSize, true));
  }

}
