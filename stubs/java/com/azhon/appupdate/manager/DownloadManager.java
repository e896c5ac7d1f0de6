// Stand-in for azhon appupdate (com.azhon.appupdate): downloads the APK over HTTP into the app's
// external files dir, shows its progress as a notification, then opens the installer through the
// FileProvider with authority "<package>.downloadProvider" (the manifest's DownloadProvider).
package com.azhon.appupdate.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private String apkName, apkUrl, apkDescription;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager(context.getApplicationContext());
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** Only used with a version code to compare, which this stand-in never gets. */
    public DownloadManager setShowNewerToast(boolean show) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void download() {
        // A plain thread does the download here, where the library uses a service.
        new Thread(this::run, "appupdate").start();
    }

    private void run() {
        File file = new File(context.getExternalFilesDir(null), apkName);
        notify("正在下载新版本");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            Log.e("AppUpdate", "download failed: " + apkUrl, e);
            notify("下载失败");
            return;
        }
        notify("下载完成");
        if (configuration.isJumpInstallPage()) {
            context.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".downloadProvider", file),
                            "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }

    private void notify(String title) {
        if (!configuration.isShowNotification()) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("appUpdate", "AppUpdate", NotificationManager.IMPORTANCE_LOW));
        }
        // Only a status title is shown, with no percentage, unlike the library's notification,
        // which shows a progress bar.
        nm.notify(1011, new NotificationCompat.Builder(context, "appUpdate")
                .setSmallIcon(smallIcon).setContentTitle(title).setContentText(apkDescription).build());
    }
}
