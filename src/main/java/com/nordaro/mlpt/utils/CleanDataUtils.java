/*
 * Adds up the file sizes under the internal and external cache folders recursively and formats the
 * total, or deletes everything inside both folders while keeping the folders themselves. A null or
 * absent folder counts as 0 bytes and is skipped when deleting.
 */
package com.nordaro.mlpt.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The app's cache folders: their size, and clearing them. */
public class CleanDataUtils {
    public static String getTotalCacheSize(Context context) {
        double size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the size is under 1024 or the unit is GB. For example, 3,500,000
        // bytes becomes 3417.97 KB, then 3.34 MB, printed as "3.34MB"; anything under 1024 bytes
        // prints as a whole number, like "512B".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? (long) size + units[0] : String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before it is deleted, because File.delete fails on a
                // folder that is not empty.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
