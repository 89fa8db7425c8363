// Stand-in for RealtimeBlurView (com.github.mmin18.widget), not served here. Written from the
// callers, which only place it, show/hide it and invalidate it: a plain View that draws no blur.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
