/*
 * Stand-in for Android-PickerView 4.1.9's OptionsPickerView (see BasePickerView): one column of options, or
 * two linked columns where the second shows the sub-list of the option chosen in the first. An option shows
 * getPickerViewText() when it is an IPickerViewData, else toString(). Submit calls the listener and closes.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<List<T>> options2;
    private NumberPicker wheel1, wheel2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    /**
     * Two linked columns at most here; Android-PickerView also links a third list and offers
     * unlinked columns through setNPicker.
     */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        wheels.removeAllViews();
        wheel1 = addWheel();
        fill(wheel1, options1);
        wheel2 = null;
        if (options2 != null) {
            wheel2 = addWheel();
            fill(wheel2, subList(0));
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fill(wheel2, subList(newVal)));
        }
    }

    private List<T> subList(int i) {
        return i < options2.size() && options2.get(i) != null ? options2.get(i) : Collections.<T>emptyList();
    }

    private void fill(NumberPicker wheel, List<T> items) {
        String[] names = new String[Math.max(1, items == null ? 0 : items.size())];
        names[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            T item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(options.cyclic);
    }

    @Override
    protected void onSubmit() {
        if (options.optionsSelectListener != null && wheel1 != null) {
            // The third position is always 0, as no third wheel exists here.
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, clickView);
        }
        dismiss();
    }
}
