/*
 * Getui callback service that handles only the client id: it writes the id to the debug log and
 * keeps it nowhere.
 */
package com.nordaro.mlpt.service;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;

/** Receives Getui's events; pushes reach the app through JPush, so the client id is only logged. */
public class MlptIntentService extends GTIntentService {
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.d("MlptIntentService", "onReceiveClientId: " + clientid);
    }
}
