/*
 * Draws a string of index letters in equal-height rows. While a finger moves over it, it reports
 * the letter under the finger each time that letter changes. setLettersData supplies the letters
 * and redraws. onTouchEvent maps the touch's y to a row and calls the listener, and lastIndex
 * suppresses repeats until the finger lifts.
 */
package com.nordaro.mlpt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A column of letters; touching one reports it. */
public class FastIndexBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String letters = "";
    /**
     * Row last reported during the current touch. It is -1 between touches, so the first row
     * touched is always reported.
     */
    private int lastIndex = -1;
    private OnCharSelectedListener listener;

    public interface OnCharSelectedListener {
        void onCharSelected(char ch);
    }

    public FastIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels, so the letters follow the user's font size.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnCharSelectedListener(OnCharSelectedListener listener) {
        this.listener = listener;
    }

    public void setLettersData(String letters) {
        this.letters = letters;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Math.max(…, 1) avoids dividing by zero when letters is empty; the loop then draws
        // nothing.
        float cell = (float) getHeight() / Math.max(letters.length(), 1);
        for (int i = 0; i < letters.length(); i++) {
            // The baseline sits at the row's centre plus half the text size. With a height of 260
            // and 26 letters, cell is 10, so row 0 draws at 5 + textSize / 2.
            canvas.drawText(String.valueOf(letters.charAt(i)), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            // With no letters it returns false, so the touch goes to the views beneath.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Reset on lift or cancel, so touching the same letter again in a new gesture reports
            // it again.
            lastIndex = -1;
            return true;
        }
        // Example: height 520, 26 letters, y 130 gives 130 / 520 × 26 = 6.5, so row 6. A y above
        // the top or past the bottom is clamped to the first or last row on the next line.
        int index = (int) (event.getY() / getHeight() * letters.length());
        index = Math.max(0, Math.min(letters.length() - 1, index));
        // With a null listener lastIndex still advances, so a listener set mid-drag reports only
        // the next change.
        if (index != lastIndex && listener != null) {
            listener.onCharSelected(letters.charAt(index));
        }
        lastIndex = index;
        return true;
    }
}
