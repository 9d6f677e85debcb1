/*
 * Stand-in for NiceDialog's ViewConvertListener (com.shehuan.nicedialog, 1.x): the caller's hook
 * that wires up the views of the dialog's layout once it is inflated.
 */
package com.shehuan.nicedialog;

/**
 * Not Parcelable here, unlike NiceDialog's.
 */
public abstract class ViewConvertListener {
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
