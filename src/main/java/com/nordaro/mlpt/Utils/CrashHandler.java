/*
 * A single shared instance: init swaps it in as the thread-wide default handler, and
 * uncaughtException chains to whatever handler it replaced.
 */
package com.nordaro.mlpt.Utils;

import android.content.Context;
import android.util.Log;

/** Logs an uncaught exception, then hands it to the handler that was in place before. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The check stops a second init from storing this handler as defaultHandler, which would
        // make uncaughtException call itself again and again.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("CrashHandler", "uncaught exception in " + t.getName(), e);
        // With no earlier handler, the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
