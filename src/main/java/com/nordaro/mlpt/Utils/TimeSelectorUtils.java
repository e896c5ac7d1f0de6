/*
 * show builds one NumberPicker per column from columns(), lays them out in an equal-width row
 * inside an AlertDialog, and on 确定 passes the labels at the pickers' positions to the callback.
 * Subclasses change only columns() to offer other choices. The dialog is kept so that dismiss can
 * close it.
 */
package com.nordaro.mlpt.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.nordaro.mlpt.callback.OnSelected;

/** Picks an order time: day, hour ("立即前往" first) and minute. */
public class TimeSelectorUtils {
    private final Activity activity;
    private AlertDialog dialog;

    public TimeSelectorUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Package-private so a subclass in this package can override it; each inner array holds one
     * picker's labels.
     */
    String[][] columns() {
        // 25 entries: index 0 is the immediate option and 1 to 24 are hours 0 to 23, so index 9
        // shows "8".
        String[] hours = new String[25];
        hours[0] = "立即前往";
        for (int i = 0; i < 24; i++) {
            hours[i + 1] = String.valueOf(i);
        }
        return new String[][]{{"今天", "明天"}, hours, {"00", "10", "20", "30", "40", "50"}};
    }

    /** Gives the chosen labels; with two columns, the day is null. */
    public void show(OnSelected onSelected) {
        String[][] columns = columns();
        LinearLayout row = new LinearLayout(activity);
        NumberPicker[] pickers = new NumberPicker[columns.length];
        for (int i = 0; i < columns.length; i++) {
            pickers[i] = new NumberPicker(activity);
            // Values run from 0 to length-1 (the minimum stays at its default 0), so a picker's
            // value indexes straight into its labels.
            pickers[i].setMaxValue(columns[i].length - 1);
            pickers[i].setDisplayedValues(columns[i]);
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog = new AlertDialog.Builder(activity).setView(row).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    // The last two columns are always hour and minute; a third column, when
                    // present, comes first as the day. Picks 明天, 8 and 30 give ("明天", "8", "30").
                    int n = columns.length;
                    onSelected.onSucess(n == 3 ? columns[0][pickers[0].getValue()] : null,
                            columns[n - 2][pickers[n - 2].getValue()], columns[n - 1][pickers[n - 1].getValue()]);
                }).show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
