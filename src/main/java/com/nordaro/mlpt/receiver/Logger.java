/*
 * Static wrappers over android.util.Log at four levels, package-private so only this package can
 * call them.
 */
package com.nordaro.mlpt.receiver;

import android.util.Log;

/** Log lines of the push receiver. */
class Logger {
    static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
