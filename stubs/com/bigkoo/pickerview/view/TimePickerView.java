// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here. Written from the callers.
// A bottom dialog with the custom layout above one NumberPicker wheel per enabled field (year,
// month, day, hour, minute, second), kept inside the range. returnData reports the picked date to
// the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final View content;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, int layoutRes, CustomListener customListener, boolean[] type,
                          boolean cancelableOutside, int bgColor) {
        super(context, cancelableOutside);
        this.listener = listener;
        // Without a range, the wheels here span 100 years on either side of now, unlike the
        // library, whose default years run from 1900 to 2100.
        start = startDate != null ? (Calendar) startDate.clone() : yearsFromNow(-100);
        end = endDate != null ? (Calendar) endDate.clone() : yearsFromNow(100);
        selected = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        clampSelected();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);
        // With no layout res, this stub shows no buttons at all, whereas the library then shows
        // its own bar with cancel and confirm.
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) customListener.customLayout(custom);
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            if (type == null || i >= type.length || !type[i]) continue;
            // These are plain platform NumberPicker wheels, not the library's own WheelView, so
            // none of its wheel styling applies.
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(false);
            final int field = FIELDS[i];
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                clampSelected();
                updateWheels();
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
        content = root;
        updateWheels();
        setContentView(root);
    }

    private static Calendar yearsFromNow(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    private void clampSelected() {
        int maxDay = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (selected.get(Calendar.DAY_OF_MONTH) > maxDay) selected.set(Calendar.DAY_OF_MONTH, maxDay);
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    /** Each wheel's bounds follow the range for the fields above it. */
    private void updateWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = atStart ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            int value = selected.get(field);
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(min, max) + offset);
            wheel.setMinValue(min + offset);
            wheel.setValue(value + offset);
        }
    }

    public void returnData() {
        if (listener != null) listener.onTimeSelect(selected.getTime(), content);
    }
}
