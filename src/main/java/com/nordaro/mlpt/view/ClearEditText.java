/*
 * Intercepts touches on an EditText so its right-hand drawable acts as a clear button; all other
 * touches keep normal editing.
 */
package com.nordaro.mlpt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/** An input field; a tap on its right-hand drawable clears the text. */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right-hand drawable. The hit area runs from width
        // minus the total right padding to the right edge, which covers the drawable and its
        // padding.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            // Returning true consumes the lift, so the tap doesn't also move the cursor. Without a
            // right-hand drawable, every touch goes to EditText.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
