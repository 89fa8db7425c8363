// Stand-in for the jaaksi pickerview library (org.jaaksi.pickerview), not served here. Written from the callers.
package org.jaaksi.pickerview.widget;

import android.graphics.Canvas;

/** Draws the marker of the selected (center) row of a PickerView. */
public interface ICenterDecoration {
    void drawIndicator(PickerView pickerView, Canvas canvas, int left, int top, int right, int bottom);
}
