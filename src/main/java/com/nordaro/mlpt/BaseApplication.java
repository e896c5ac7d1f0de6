/*
 * Application subclass that sets up push, toast, preference and crash handling when the process
 * starts, and exposes SDK handles and the application context through static fields. onCreate
 * starts JPush, stores its registration id in clientId, initialises the utility singletons and
 * records context. It then starts GeTui push with the app's two service classes. initThirdService
 * is a separate call that does LitePal, WeChat, Stetho and iFlytek setup on a background thread.
 * It and sendNotification both read context, so they need onCreate to have run first.
 */
package com.nordaro.mlpt;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Process;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.iflytek.cloud.SpeechUtility;
import com.igexin.sdk.PushManager;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.nordaro.mlpt.Utils.CrashHandler;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.service.MlptIntentService;
import com.nordaro.mlpt.service.MlptPushService;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class BaseApplication extends Application {

    public static IWXAPI mWxApi;
    private static Context context;

    public static Tencent mTencentQQ;
    public static String clientId;
    public static RefWatcher refWatcher;

    private static final String TAG = BaseApplication.class.getName();
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: vv" );

        //jpush initialization
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // clientId is read once here and is not refreshed anywhere in this class.
        clientId = JPushInterface.getRegistrationID(this);


        //toast和sp初始化
        ToastUtils.init(this);
        SharePreferenceUtils.init(this);
        // Must be set before initThirdService or sendNotification runs, since both reach it
        // through getBaseApplicationContext().
        context = this;

        //异常捕获
        CrashHandler.getInstance().init(this);


        // GTSDK initialization
        PushManager.getInstance().initialize(this, MlptPushService.class);
        // GTSDK Register the customize service for receiving message
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), MlptIntentService.class);
    }

    //init third party service
    public static void initThirdService() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Lowers this thread's priority so the SDK setup below competes less with the UI
                // thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                //Litepal 初始化
                LitePal.initialize(getBaseApplicationContext());

                //注册微信
                registerToWeixin();

                //初始化Chrome debugger
                initChromeDebug();

                //讯飞语音学语音识别
                SpeechUtility.createUtility(getBaseApplicationContext(), "appid="+ "YOUR_IFLYTEK_APP_ID");
            }


        }).start();
    }

    //初始化Chrome debugger
    private static void initChromeDebug() {
        Stetho.initializeWithDefaults(getBaseApplicationContext());
        new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
    }

    //注册微信
    private static void registerToWeixin() {
        // Assigned on initThirdService's background thread, so mWxApi stays null until that thread
        // reaches this point.
        mWxApi  = WXAPIFactory.createWXAPI(getBaseApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * 获取ApplicationContext
     */
    public static Context getBaseApplicationContext() {
        // Returns null until onCreate has run.
        return context;
    }

    public static void sendNotification(String data){
        NotificationManager manager = (NotificationManager) getBaseApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(getBaseApplicationContext())
                .setContentTitle("test")
                .setContentText("test content")
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

        // Uses id 1 on every call, so a later notification replaces the earlier one instead of
        // adding another.
        manager.notify(1, notification);

    }
}
