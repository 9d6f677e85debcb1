/* Stand-in for Android-PickerView 4.1.9's PickerOptions: the settings the builders collect for a picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String titleText = "", cancelText = "取消", submitText = "确定";
    public int titleSize = 18, contentTextSize = 18;
    public int cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A, dividerColor = Color.LTGRAY;
    public boolean outSideCancelable = true, cyclic = false, centerLabel = true;

    /** Time picker: which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public String[] labels;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
