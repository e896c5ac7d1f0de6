/*
 * Shows date and date-time pickers in the app's dialog style, taking the start value as numeric
 * strings. Each method parses the strings itself, so the arrays must hold at least the indexed
 * entries and only digits, or parseInt throws.
 */
package com.nordaro.mlpt.ui.activity.base;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.widget.DateTimeListener;

public class BaseAppCompatActivity extends AppCompatActivity {

    public void showCalendarDialog(String[] time, boolean isMin, DatePickerDialog.OnDateSetListener listener) {

        // time holds year, one-based month and day; the month is lowered by one because
        // DatePickerDialog counts months from 0, so "3" becomes 2.
        int iyear = Integer.parseInt(time[0]);
        int imonthOfYear = Integer.parseInt(time[1]) - 1;
        int idayOfMonth = Integer.parseInt(time[2]);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                R.style.date_dialog_style, listener, iyear, imonthOfYear, idayOfMonth);
        //不显示日历视图
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        // isMin true blocks days before now; false blocks days after now.
        if (isMin) {
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        } else {
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }

        datePickerDialog.show();
    }

    public void showCalendarDialogNoLimit(String[] time, DatePickerDialog.OnDateSetListener listener) {

        int iyear = Integer.parseInt(time[0]);
        int imonthOfYear = Integer.parseInt(time[1]) - 1;
        int idayOfMonth = Integer.parseInt(time[2]);
        // Parses the same way as showCalendarDialog but sets no min or max date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                R.style.date_dialog_style, listener, iyear, imonthOfYear, idayOfMonth);
        //不显示日历视图
        datePickerDialog.getDatePicker().setCalendarViewShown(false);

        datePickerDialog.show();
    }

    public void showCalendarTimeDialog(String[] time, String[] hourMinu, DateTimeListener listener) {
        int iyear = Integer.parseInt(time[0]);
        // The month stays one-based here and is lowered by one only in the constructor call below.
        int imonthOfYear = Integer.parseInt(time[1]);
        int ihour = Integer.parseInt(hourMinu[0]);
        int intermin = Integer.parseInt(hourMinu[1]);
        int idayOfMonth = Integer.parseInt(time[2]);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                R.style.date_dialog_style, (view, year, month, dayOfMonth) -> {
            // The time picker opens only after a date is set, in 24-hour mode, starting at the
            // hour and minute from hourMinu.
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.date_dialog_style, (view1, hourOfDay, minute) -> {

                if (listener != null) {
                    // month is passed as the date picker reports it, counted from 0; with a null
                    // listener the choice is dropped.
                    listener.onSelect(year, month, dayOfMonth, hourOfDay, minute);
                }

            }, ihour, intermin, true);

            timePickerDialog.show();
        }, iyear, imonthOfYear - 1, idayOfMonth);
        //不显示日历视图
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.show();
    }
}
