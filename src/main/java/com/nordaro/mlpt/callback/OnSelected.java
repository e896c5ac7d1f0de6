/*
 * Callback that receives a picked time as three strings; hour may hold text instead of digits.
 */
package com.nordaro.mlpt.callback;

/** A picked time: day label, hour (or a text holding "立即"), minute. */
public interface OnSelected {
    void onSucess(String day, String hour, String minute);
}
