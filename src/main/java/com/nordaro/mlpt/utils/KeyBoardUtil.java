/*
 * Hides the soft keyboard for whichever view has focus in the activity. With no focused view it
 * does nothing, because hideSoftInputFromWindow needs that view's window token.
 */
package com.nordaro.mlpt.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {
    public static void dismissSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
