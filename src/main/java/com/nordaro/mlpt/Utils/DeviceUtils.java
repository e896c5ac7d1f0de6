/*
 * Returns an identifier for the device, preferring the telephony device id and falling back to the
 * secure ANDROID_ID setting.
 */
package com.nordaro.mlpt.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.nordaro.mlpt.BaseApplication;

public class DeviceUtils {
    public static String getDeviceId() {
        String deviceId = null;
        TelephonyManager mTelephony = (TelephonyManager) BaseApplication.getBaseApplicationContext().
                getSystemService(Context.TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(BaseApplication.getBaseApplicationContext(),
                android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
        }
        // Without phone-state permission this call throws SecurityException, which is turned into
        // null so that the fallback applies.
        try {
            deviceId = mTelephony.getDeviceId();
        } catch (SecurityException e) {
            deviceId = null;
        }
        // Reached both after the exception and when the telephony id comes back null.
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(BaseApplication.getBaseApplicationContext().
                    getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }
}
