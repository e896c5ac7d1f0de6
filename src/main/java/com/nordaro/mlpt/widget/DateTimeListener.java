/*
 * Callback that receives a picked date and time as separate integer fields.
 */
package com.nordaro.mlpt.widget;

public interface DateTimeListener {
    void onSelect(int year, int month, int dayOfMonth, int hourOfDay, int minute);
}
