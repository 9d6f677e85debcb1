/*
 * A fixed-layout dialog that can't be cancelled, whose two buttons forward to a single listener.
 * The listener is read at click time, so it may be set before or after show(), and with none set
 * the buttons do nothing. Neither button dismisses the dialog, so the listener must call dismiss()
 * itself.
 */
package com.dalvonix.facaiwuliu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvonix.facaiwuliu.R;

/**
 * The dialog shown after a successful bid: the left button keeps the page, the right one leaves it.
 */
public class ActionDialog extends Dialog {
    private OnActionClickListener onActionClickListener;

    public ActionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action);
        // Back and outside taps can't close the dialog, so only the listener's own dismiss ends
        // it.
        setCancelable(false);
        // Views exist only after setContentView, which runs here on the first show, so the buttons
        // are wired here rather than in the constructor.
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    onActionClickListener.onLeftClick();
                }
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    onActionClickListener.onRightClick();
                }
            }
        });
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public interface OnActionClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
