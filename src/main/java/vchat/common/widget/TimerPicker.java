/*
 * Keeps one Calendar, selected, as the single source of truth and rebuilds every visible column
 * from it after each change. Each column lists values from min to max of its field. The month and
 * day ranges narrow only when the fields above them match the start or end of the range. A wheel
 * position maps back to a value as min plus position. Every change passes through clamp and then
 * updateColumns, so the selection stays within the range. Instances come only from Builder, whose
 * create clamps the initial selection and builds the columns chosen by the type flags.
 */
package vchat.common.widget;

import android.content.Context;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date picker of year, month and day columns (type flags 1, 2 and 4) kept inside a range; confirm()
 * hands the selected date to the listener.
 */
public class TimerPicker extends BasePicker {

    /**
     * The flags are separate bits so they combine: TYPE_YEAR | TYPE_DAY, which is 5, shows year
     * and day columns only.
     */
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;

    public interface OnTimeSelectListener {
        void onTimeSelected(TimerPicker picker, Date date);
    }

    public interface Formatter {
        CharSequence formatLabel(TimerPicker picker, int type, int index, long value);
    }

    private final int type;
    private final OnTimeSelectListener listener;
    private Formatter formatter;
    /**
     * start, end and selected all default to the current time; setRangeDate and setSelectedDate
     * replace them.
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private PickerView yearView;
    private PickerView monthView;
    private PickerView dayView;

    private TimerPicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    public void setSelectedDate(long millis) {
        selected.setTimeInMillis(millis);
        clamp();
        updateColumns();
    }

    public Date getSelectedDate() {
        return selected.getTime();
    }

    public void confirm() {
        if (listener != null) {
            listener.onTimeSelected(this, selected.getTime());
        }
    }

    private void clamp() {
        // The comparison includes time of day: with a start at noon, a selection at midnight of
        // the same day is moved up to noon.
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    private void createColumns() {
        if ((type & TYPE_YEAR) != 0) yearView = column(Calendar.YEAR);
        if ((type & TYPE_MONTH) != 0) monthView = column(Calendar.MONTH);
        if ((type & TYPE_DAY) != 0) dayView = column(Calendar.DAY_OF_MONTH);
        updateColumns();
    }

    private PickerView column(final int field) {
        PickerView view = createPickerView(1f);
        view.setOnSelectedListener((pickerView, position) -> {
            // value is the number shown on the wheel, with months counted 1 to 12. For example,
            // with a start in March 2020 and year 2020 selected, month position 2 gives 5, which
            // is stored as Calendar.MONTH 4.
            int value = min(field) + position;
            if (field == Calendar.DAY_OF_MONTH) {
                selected.set(field, value);
            } else {
                int day = selected.get(Calendar.DAY_OF_MONTH);
                // The day goes to 1 before the year or month changes, so 31 January moved to
                // February does not roll into March. The old day is then restored, capped at the
                // new month's length, giving 29 February in 2020.
                selected.set(Calendar.DAY_OF_MONTH, 1);
                selected.set(field, field == Calendar.MONTH ? value - 1 : value);
                selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
            clamp();
            updateColumns();
        });
        return view;
    }

    /** The lowest value a column offers: the range's own where the fields above sit at its start. */
    private int min(int field) {
        switch (field) {
            case Calendar.YEAR:
                return start.get(Calendar.YEAR);
            case Calendar.MONTH:
                // Months are 1-based here: with a start in March 2020, selected year 2020 gives 3,
                // and any later year gives 1.
                return selected.get(Calendar.YEAR) == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
            default:
                return sameMonth(start) ? start.get(Calendar.DAY_OF_MONTH) : 1;
        }
    }

    private int max(int field) {
        switch (field) {
            case Calendar.YEAR:
                return end.get(Calendar.YEAR);
            case Calendar.MONTH:
                return selected.get(Calendar.YEAR) == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
            default:
                // The last day is end's own day when the selection is in end's month; otherwise it
                // is the selected month's length, for example 30 for April.
                return sameMonth(end) ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
    }

    private boolean sameMonth(Calendar c) {
        return selected.get(Calendar.YEAR) == c.get(Calendar.YEAR) && selected.get(Calendar.MONTH) == c.get(Calendar.MONTH);
    }

    private void updateColumns() {
        fill(yearView, Calendar.YEAR, TYPE_YEAR, selected.get(Calendar.YEAR));
        fill(monthView, Calendar.MONTH, TYPE_MONTH, selected.get(Calendar.MONTH) + 1);
        fill(dayView, Calendar.DAY_OF_MONTH, TYPE_DAY, selected.get(Calendar.DAY_OF_MONTH));
    }

    private void fill(PickerView view, int field, int columnType, int value) {
        // Columns the type flags did not ask for stay null and are skipped.
        if (view == null) return;
        int from = min(field);
        List<CharSequence> items = new ArrayList<>();
        for (int v = from; v <= max(field); v++) {
            // The index handed to the formatter is the wheel position, v - from, the same mapping
            // the selected listener reverses with min + position.
            items.add(formatter != null ? formatter.formatLabel(this, columnType, v - from, v) : String.valueOf(v));
        }
        view.setItems(items);
        // The clamped selection lies between from and max, so this position is never negative and
        // never past the list's end.
        view.setSelectedPosition(value - from);
    }

    public static class Builder {
        private final TimerPicker picker;
        private IPickerDialog containerView;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            picker = new TimerPicker(context, type, listener);
        }

        public Builder setContainerView(IPickerDialog containerView) {
            this.containerView = containerView;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            picker.formatter = formatter;
            return this;
        }

        public Builder setRangeDate(long startMillis, long endMillis) {
            picker.start.setTimeInMillis(startMillis);
            picker.end.setTimeInMillis(endMillis);
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            picker.setInterceptor(interceptor);
            return this;
        }

        /**
         * Attaches the dialog, clamps the selection into the range, then builds the first lists.
         * The range and formatter should therefore be set on the builder before create is called.
         */
        public TimerPicker create() {
            picker.setPickerDialog(containerView);
            picker.clamp();
            picker.createColumns();
            return picker;
        }
    }
}
