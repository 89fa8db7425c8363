// Stand-in for NewbieGuide (com.app.hubert.guide), not served here. Written from the callers.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A view the guide page leaves uncovered, grown by padding px, with corner radius round px. */
public class HighLight {

    public enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }

    final View view;
    final Shape shape;
    final int round;
    final int padding;
    final HighlightOptions options;

    HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    /** Bounds in the coordinates of a view whose window position is origin. */
    public RectF getRectF(int[] origin) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        float left = loc[0] - origin[0] - padding;
        float top = loc[1] - origin[1] - padding;
        return new RectF(left, top, left + view.getWidth() + 2f * padding, top + view.getHeight() + 2f * padding);
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
