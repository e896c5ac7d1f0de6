/*
 * Activity whose onCreate only calls the superclass; no layout is set, and the two bottom-sheet
 * fields keep their default values.
 */
package com.nordaro.mlpt;

import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

public class BottomSheetDemo extends AppCompatActivity{

    private BottomSheetBehavior behavior;
    private View bottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
