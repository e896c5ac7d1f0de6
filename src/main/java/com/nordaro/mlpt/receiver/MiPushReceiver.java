/*
 * Receives the push service's broadcasts and turns custom messages into in-app events, system
 * notifications or a forced logout. onReceive dispatches on the intent action: a registration id
 * is stored in BaseApplication.clientId and preferences, and a custom message goes to
 * processCustomMessage. processCustomMessage reads the JSON string held in the extra's "txt" field
 * and routes on its "type": a user event, a rider event or notification, a logged-in-elsewhere
 * logout, or an order-finish notification plus event. The receiver is registered with EventBus
 * only while onReceive runs, so events posted during processing reach its own subscriber too.
 */
package com.nordaro.mlpt.receiver;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.nordaro.mlpt.BaseApplication;
import com.nordaro.mlpt.Enum.ClientType;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityManagers;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.Utils;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.login.LoginActivity;
import com.nordaro.mlpt.qishou.utils.QishouSpType;
import com.nordaro.mlpt.ui.MlBaseWebViewActivity;
import com.nordaro.mlpt.config.Constants;
import com.nordaro.mlpt.utils.SPUtil;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state between broadcasts; everything persistent goes through BaseApplication,
 * SharePreferenceUtils and SPUtil.
 */
public class MiPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JIGUANG-Example";

    /**
     * Values of the "type" field inside the "txt" JSON, compared as strings with equals.
     */
    private static final String USER_MESSAGE = "1";
    private static final String QISHOU_MESSAGE = "2";
    private static final String ORDER_FINISH = "3";
    private static final String LOGIN_ELSEWHERE = "0";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Registration must be paired with the unregister at the end of this method; the catch-all
        // below guarantees that line is reached.
        EventBus.getDefault().register(this);
        try {
            // With no extras the bundle is null, printBundle then throws, the catch swallows it
            // and no branch runs.
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                // Kept both in memory and in preferences so the id is available after a restart
                // before the next registration broadcast.
                BaseApplication.clientId = regId;
                SharePreferenceUtils.put("RegistrationId", regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                Logger.d(TAG, "bundle1111=ACTION_MESSAGE_RECEIVED " + bundle.getString("cn.jpush.android.EXTRA"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt yields 0 when the extra is absent; the value is only logged.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                Logger.d(TAG, "bundle1111= " + bundle.getString("cn.jpush.android.EXTRA") + " content= " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing, so a bare CONNECTION broadcast logs
                // "false".
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
        // Runs whether or not processing threw.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a notification whose tap opens MlBaseWebViewActivity with the given url. Request code
     * 1 and notification id 1 are fixed, so each call replaces the previous notification, and
     * FLAG_UPDATE_CURRENT swaps the url in the shared pending intent; older notifications cannot
     * keep their own url.
     */
    private void createnotificationWithUrl(Context context, String title, String content, String url) {
        Log.d(TAG, "createnotificationWithUrl: title= " + title + " url= " + url);
        Intent i = new Intent(context, MlBaseWebViewActivity.class);
        i.putExtra("url", url);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE satisfies the mutability flag newer Android versions require for pending
        // intents.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) BaseApplication.getBaseApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        // From Android O a notification must name a channel; older versions have no channels, so
        // the second builder omits it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id on every call does not reset the user's
            // settings for that channel.
            NotificationChannel notificationChannel = new NotificationChannel("1", "name", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
            notification = new NotificationCompat.Builder(BaseApplication.getBaseApplicationContext())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setChannelId("1")
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setDefaults(3)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher).build();
        } else {
            notification = new NotificationCompat.Builder(BaseApplication.getBaseApplicationContext())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setDefaults(3)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher).build();
        }
        manager.notify(1, notification);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * The EXTRA is JSON whose "txt" is itself a JSON string. Example:
     * {"txt":"{\"type\":\"3\",\"url\":\"u\"}"} passes the checks, yields type "3" and url "u", and
     * takes the ORDER_FINISH branch. getString throws when "txt" or "url" is missing, so such
     * messages stop at the catch and no branch runs, whatever the type.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String messageTitle = bundle.getString("cn.jpush.android.MESSAGE");
        String notificationTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject json = new JSONObject(extras);
                String text = json.getString("txt");
                if (!TextUtils.isEmpty(text)) {
                    // A plain substring check before parsing; text that mentions "type" anywhere
                    // still continues, and the parse below decides.
                    if (!text.contains("type")) {
                        return;
                    }
                    // Null here means the text was not valid JSON or had no "type"; then nothing
                    // is dispatched.
                    String type = parseJsonDataGetType(text);
                    JSONObject txtJson = new JSONObject(text);
                    String url = txtJson.getString("url");
                    if (type != null) {
                        Log.d(TAG, "onReceiveMessageData: type= " + type + " thread=" + Thread.currentThread().getName());
                        if (type.equals(USER_MESSAGE)) {
                            MessageEvent messageEvent = new MessageEvent(text);
                            messageEvent.setType("user");
                            EventBus.getDefault().post(messageEvent);
                        } else if (type.equals(QISHOU_MESSAGE)) {
                            Log.d(TAG, "onReceiveMessageData: qishou111");
                            MessageEvent messageEvent = new MessageEvent(text);
                            messageEvent.setType("qs");
                            // When Utils reports the app's package as current, the event is posted
                            // for in-app subscribers. Otherwise a system notification is shown
                            // only when the stored client choice is the QS type.
                            boolean isCurrentApp = Utils.isContainCurrentPackageName(context, context.getApplicationInfo().packageName);
                            if (isCurrentApp) {
                                EventBus.getDefault().post(messageEvent);
                                Log.d(TAG, "onReceiveMessageData: qishou222");
                            } else {
                                Log.d(TAG, "onReceiveMessageData: qishou333");
                                if (SharePreferenceUtils.getString("SelectClientId").equals(ClientType.QS.name())) {
                                    createnotificationWithUrl(context, notificationTitle, messageTitle, url);
                                }
                            }
                        } else if (type.equals(LOGIN_ELSEWHERE)) {
                            Log.d(TAG, "onReceiveMessageData: goggogogogogo");
                            // Only acts while a user token, a rider token or the rider program's login
                            // is stored. Once the session is cleared, later duplicates do nothing.
                            if (!TextUtils.isEmpty(SharePreferenceUtils.getString("token")) || !TextUtils.isEmpty(SharePreferenceUtils.getString(QishouSpType.token.name())) || SPUtil.getBoolean("isLogin")) {
                                BaseApplication.sendNotification("");
                                // The topmost tracked activity decides whether a dialog can be
                                // shown or the rider login screen must be started fresh.
                                Activity activity = ActivityManagers.getInstance().getTopActivity();
                                Log.d(TAG, "onReceiveMessageData: activity= " + activity);
                                if (activity == null) {
                                    // The rider program's screens are not listed: its login screen, alone on the task, tells of it.
                                    context.startActivity(new Intent(context, com.nordaro.mlpt.ui.activity.LoginActivity.class)
                                            .putExtra(Constants.LOGINOUTJPUSH, "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                } else {
                                    showRestartLoginTipsDialog(activity);
                                }
                            }
                        } else if (type.equals(ORDER_FINISH)) {
                            // Order completion always raises the notification and also posts an
                            // event that carries no text, only its type.
                            createnotificationWithUrl(context, notificationTitle, messageTitle, url);
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setType("order_finish");
                            EventBus.getDefault().post(messageEvent);
                            Log.d(TAG, "processCustomMessage: message= " + text);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * The client type is read before clearAll and written back with FirstEnter=true, so only those
     * two entries survive the wipe. Clearing happens at once on the calling thread; the dialog is
     * posted to the main looper.
     */
    public void showRestartLoginTipsDialog(Activity activity) {
        String type = SharePreferenceUtils.getString("SelectClientId");
        SharePreferenceUtils.clearAll();
        Log.d(TAG, "showRestartLoginTipsDialog: ");
        SharePreferenceUtils.put("FirstEnter", true);
        SharePreferenceUtils.put("SelectClientId", type);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Not cancelable, so the only way out is the button, which finishes every tracked
                // activity and opens a login screen.
                AlertDialog alertDialog = new AlertDialog.Builder(activity)
                        .setTitle("你的账号已经在别处登录，请重新登录")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.d(TAG, "onClick: type= " + type);
                                ActivityManagers.getInstance().finishAll();
                                // Any stored type other than USER, including QS, opens the rider
                                // login screen.
                                if (type.equals(ClientType.USER.name())) {
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(activity, com.nordaro.mlpt.ui.activity.LoginActivity.class);
                                    activity.startActivity(intent);
                                }
                            }
                        }).create();
                alertDialog.show();
            }
        });
    }

    /**
     * Returns the "type" value, or null when the text is not JSON or lacks the key. getString also
     * turns a non-string value into text, so {"type":2} gives "2" and matches QISHOU_MESSAGE.
     */
    private String parseJsonDataGetType(String data) {
        String type = null;
        if (data.length() >= 0 && data != null) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                type = jsonObject.getString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return type;
    }
}
