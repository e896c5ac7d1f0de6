/*
 * Application subclass that sets up process-wide services when the app starts and tracks how many
 * activities are in the started state. onCreate publishes the context and a main-thread Handler
 * through static fields, configures Bugly crash reporting, initializes JPush, saves its
 * registration ID through SPUtil and installs notification builder 1. It then records itself as
 * the singleton and registers lifecycle callbacks. Those callbacks keep mActivityCount up to date;
 * getActivityCount exposes the count, and a sound is triggered when the last started activity
 * stops.
 */
package com.nordaro.mlpt.config;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;
import com.nordaro.mlpt.BaseApplication;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.utils.AppUtil;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.SoundPoolUtils;
import com.nordaro.mlpt.utils.SystemTTS;

public class MlptApplication extends BaseApplication {
    private String TAG = "MlptApplication";
    private static MlptApplication mlptApplication;
    public static SystemTTS systemTTS;
    /**
     * Changed only in lifecycle callbacks, which the framework delivers on the main thread.
     */
    private int mActivityCount = 0;
    public  static Context context;
    public static Handler mainHandler;//全局主线程handler
    CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // new Handler() binds to the calling thread's Looper. onCreate runs on the main thread, so
        // this is the main Looper, and the null check keeps any handler already set.
        if (mainHandler == null) {
            mainHandler = new Handler();
        }

        strategy.setAppChannel("myChannel");  //设置渠道
        strategy.setAppVersion(AppUtil.getVersionName(this));      //App的版本
        strategy.setAppPackageName(Constants.PACKAGE_NAME);  //App的包名

        //Bugly 崩溃上报初始化
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);

        JPushInterface.setDebugMode(true); // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this); // 初始化 JPush
        String registrationID = JPushInterface.getRegistrationID(this);//获取设备唯一标识，用于推送
        System.out.println("我的ID：" + registrationID);
        SPUtil.put(Constants.JPUSHID, registrationID);//推送唯一标识存入本地

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL
                | Notification.FLAG_SHOW_LIGHTS;  //设置通知栏消息自动清除，并显示呼吸灯
        //设置通知栏的样式：响铃、震动、呼吸灯
        builder.notificationDefaults = Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE
                | Notification.DEFAULT_LIGHTS;
        // Registering under id 1 means pushes that name builder 1 use auto-cancel, lights, sound
        // and vibration.
        JPushInterface.setPushNotificationBuilder(1, builder);//单配置的方法

        mlptApplication = this;

        // mActivityCount rises in onActivityStarted and falls in onActivityStopped. The start
        // sound plays whenever it reaches 0.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d(TAG , "onActivityCreated");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d(TAG , "onActivityStarted");
                mActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d(TAG , "onActivityResumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d(TAG , "onActivityPaused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d(TAG , "onActivityStopped");
                // Example: opening B over A gives A started 1, B started 2, A stopped 1; leaving B
                // then gives 0, which is taken as the app going to the background.
                mActivityCount--;
                //应用进入后台
                if (mActivityCount == 0) {
                    // The sound plays only when ISOPEN holds the string "1" and ISLOGIN is true;
                    // otherwise reaching 0 does nothing.
                    if (TextUtils.equals(SPUtil.getString(Constants.ISOPEN), "1") && SPUtil.getBoolean(Constants.ISLOGIN)) {
                        SoundPoolUtils.play(context, R.raw.start, -1);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.d(TAG , "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d(TAG , "onActivityDestroyed");
            }
        });
    }

    public static MlptApplication getInstance() {
        // If onCreate has not run yet, this builds a new instance directly. The framework does not
        // attach it, nothing here calls its onCreate, and the static context is left as it was.
        if (mlptApplication == null) {
            mlptApplication = new MlptApplication();
        }
        return mlptApplication;
    }

    public int getActivityCount() {
        return mActivityCount;
    }

    /**
     * This stays null until onCreate assigns it.
     */
    public static Context getContext() {
        return context;
    }
}
