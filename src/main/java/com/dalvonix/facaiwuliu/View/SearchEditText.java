/*
 * Forces single-line input and a search action key after the layout's attributes are applied, so
 * any singleLine or imeOptions set in XML are overridden.
 */
package com.dalvonix.facaiwuliu.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The city chooser's search box: a one-line edit text whose keyboard key reads "search".
 */
public class SearchEditText extends AppCompatEditText {
    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
