/*
 * Splits its height evenly into 27 slots, one per entry of LETTERS, and uses that same split both
 * to draw and to map a touch to a letter. choose holds the highlighted slot, or -1 for none. A
 * touch sets it, the listener is told only when it changes, and lifting or cancelling clears it,
 * with a redraw each time.
 */
package com.dalvonix.facaiwuliu.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index bar beside the city list: the letters one under another; touching or sliding over
 * a letter reports it, and the touched letter is drawn larger and blue, pushed out to the left.
 */
public class WaveSideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private int choose = -1;
    private OnSelectIndexItemListener listener;

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 11sp converted to pixels for the current screen, and the chosen letter is drawn at 1.6
        // times this size.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean chosen = i == choose;
            paint.setColor(chosen ? Color.parseColor("#2E7CF6") : Color.parseColor("#666666"));
            paint.setTextSize(chosen ? textSize * 1.6f : textSize);
            // The chosen letter is drawn a quarter of the width left of centre, so on a 40 px bar
            // it moves from x 20 to x 10.
            float x = chosen ? getWidth() / 2f - getWidth() / 4f : getWidth() / 2f;
            // Adding textSize / 3 lowers the baseline so the glyph sits roughly centred in its
            // slot.
            canvas.drawText(LETTERS[i], x, itemHeight * i + itemHeight / 2 + textSize / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a height of 540, y 150 gives 150 / 540 * 27 = 7.5, which truncates to 7, "H". The
        // clamp keeps drags above or below the bar on "A" or "#".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Sliding within one slot neither repeats the callback nor redraws.
                if (index != choose) {
                    choose = index;
                    if (listener != null) listener.onSelectIndexItem(LETTERS[index]);
                    invalidate();
                }
                // Answering true for DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String letter);
    }
}
