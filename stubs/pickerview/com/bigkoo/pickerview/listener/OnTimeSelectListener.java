/* Stand-in for Android-PickerView 4.1.9's OnTimeSelectListener (see com.bigkoo.pickerview.view.TimePickerView). */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
