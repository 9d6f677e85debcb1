/* Stand-in for Android-PickerView 4.1.9's OnOptionsSelectListener (see com.bigkoo.pickerview.view.OptionsPickerView). */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen position in each column (0 for a column not shown). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
