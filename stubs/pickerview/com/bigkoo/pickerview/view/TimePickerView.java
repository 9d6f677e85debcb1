/*
 * Stand-in for Android-PickerView 4.1.9's TimePickerView (see BasePickerView): a wheel for each of year,
 * month, day, hour, minute, second that setType shows, starting on setDate (now by default), the chosen time
 * kept within setRangDate. Submit calls the listener and leaves the picker open: the callers dismiss it
 * (one of them keeps it open for a second pick).
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheel = new NumberPicker[6];
    private final Calendar start;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        start = (Calendar) date.clone();
        int minYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {Math.min(minYear, date.get(Calendar.YEAR)), 1, 1, 0, 0, 0};
        int[] max = {Math.max(maxYear, date.get(Calendar.YEAR)), 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            NumberPicker p = wheel[i] = addWheel();
            p.setMinValue(min[i]);
            p.setMaxValue(max[i]);
            p.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            p.setWrapSelectorWheel(options.cyclic);
            if (options.labels != null && options.labels[i] != null) {
                String label = options.labels[i];
                p.setFormatter(v -> v + label);
            }
            if (i < 2) p.setOnValueChangedListener((picker, o, n) -> fitDays());
        }
        fitDays();
    }

    /** The chosen time, each hidden wheel keeping setDate's value. */
    private Calendar chosen() {
        Calendar c = (Calendar) start.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheel[i] != null) c.set(FIELDS[i], wheel[i].getValue() - (i == 1 ? 1 : 0));
            else if (i == 2) c.set(Calendar.DAY_OF_MONTH, Math.min(start.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return c;
    }

    /** The day wheel ends on the last day of the chosen month. */
    private void fitDays() {
        if (wheel[2] == null) return;
        int day = wheel[2].getValue();
        wheel[2].setValue(1);
        Calendar c = chosen();
        wheel[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheel[2].setValue(Math.min(day, wheel[2].getMaxValue()));
        wheel[2].setWrapSelectorWheel(options.cyclic);
    }

    @Override
    protected void onSubmit() {
        Calendar c = chosen();
        // The wheels here accept any value, and a time outside setRangDate is snapped to the
        // nearer bound only on submit, whereas the library's own wheels stop at the range's
        // bounds.
        if (options.startDate != null && c.before(options.startDate)) c = (Calendar) options.startDate.clone();
        if (options.endDate != null && c.after(options.endDate)) c = (Calendar) options.endDate.clone();
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }
}
