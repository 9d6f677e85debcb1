/*
 * Keeps at most one progress dialog in a static field. showDialog always closes the previous
 * dialog first, and dissMissDialog may be called any number of times, even when no dialog exists.
 */
package com.dalvonix.facaiwuliu.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The one loading dialog of the app: shown while a request runs, dismissed when it finishes.
 */
public class ShowLoads {
    private static Dialog dialog;

    public static void showDialog(Context context) {
        dissMissDialog();
        // A finishing activity can't host a new window, so nothing is shown and dialog stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // The dialog can't be cancelled, so only dissMissDialog closes it, and every request path
        // must reach that call.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dissMissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
