/*
 * Catches a finger lifting over the right-hand drawable and flips the input type between hidden
 * and visible password, keeping the cursor at the end. Any other touch goes to EditText unchanged.
 */
package com.nordaro.mlpt.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/** A password field; a tap on its right-hand drawable shows or hides the text. */
public class ShowHideEditText extends EditText {

    public ShowHideEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Only the variation bits are compared, so hidden is true exactly when the variation
            // is TEXT_VARIATION_PASSWORD. Any other variation, even a plain text field, switches
            // to hidden on a tap.
            boolean hidden = (getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
            // The whole input type is replaced by class text plus one variation, so other flags
            // set on the field are dropped.
            setInputType(InputType.TYPE_CLASS_TEXT
                    | (hidden ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            // Places the cursor after the last character once the type has changed.
            setSelection(length());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
