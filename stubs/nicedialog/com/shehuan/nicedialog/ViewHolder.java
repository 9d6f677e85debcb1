/*
 * Stand-in for NiceDialog's ViewHolder (com.shehuan.nicedialog, 1.x): the dialog's inflated view,
 * handed to ViewConvertListener.convertView so the caller can find its views by id.
 */
package com.shehuan.nicedialog;

import android.util.SparseArray;
import android.view.View;

/**
 * Lacks NiceDialog's setText and setOnClickListener helpers; callers use getView.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    /** The view with this id in the dialog's layout (found once, then kept). */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
