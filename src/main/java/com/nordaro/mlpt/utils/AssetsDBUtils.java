/*
 * Returns the path of the city database in the app's databases folder. When the file is absent, it
 * creates the folder and streams the asset into it in 8 KB chunks; later calls find the file and
 * skip the copy.
 */
package com.nordaro.mlpt.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies the city database shipped as an asset to the app's databases folder, once. */
public class AssetsDBUtils {
    private static final String DB_NAME = "mlpt.db";

    public static String getPath(Context context) {
        File db = context.getDatabasePath(DB_NAME);
        if (!db.exists()) {
            // A fresh install may not have the databases folder yet, and FileOutputStream cannot
            // create missing parent folders.
            db.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(db)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A failed copy deletes the partial file, so the next call copies again instead of
                // returning a truncated database.
                db.delete();
                throw new IllegalStateException("city database missing", e);
            }
        }
        return db.getPath();
    }
}
