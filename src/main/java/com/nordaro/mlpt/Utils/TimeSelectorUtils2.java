/*
 * Reuses the parent's dialog and callback and changes only the columns, so show passes null, then
 * the hour label, then the minute label.
 */
package com.nordaro.mlpt.Utils;

import android.app.Activity;

/** Picks a duration: "N小时" and "M分钟". */
public class TimeSelectorUtils2 extends TimeSelectorUtils {

    public TimeSelectorUtils2(Activity activity) {
        super(activity);
    }

    @Override
    String[][] columns() {
        // Hours run 0 to 8 and minutes 0 to 50 in steps of 10; minute index 3 gives "30分钟".
        String[] hours = new String[9];
        String[] minutes = new String[6];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = i + "小时";
        }
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = i * 10 + "分钟";
        }
        return new String[][]{hours, minutes};
    }
}
