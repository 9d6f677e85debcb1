/* Stand-in for Android-PickerView 4.1.9's IPickerViewData (wheelview module; see com.bigkoo.pickerview.view.OptionsPickerView). */
package com.contrarywind.interfaces;

/** An option that names itself in the picker. */
public interface IPickerViewData {
    String getPickerViewText();
}
