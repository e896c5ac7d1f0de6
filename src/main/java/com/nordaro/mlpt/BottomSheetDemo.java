package com.nordaro.mlpt;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * onCreate only delegates to the superclass, so this activity sets no layout of its own.
 */
public class BottomSheetDemo extends AppCompatActivity{

    private BottomSheetBehavior behavior;
    private View bottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
