/*
 * Relays rider-order pushes on the main thread. Each "qs" event's message is parsed as JSON for
 * orderId, and a non-empty id is posted again as an "order" event. Events reach it only between
 * its registration in onCreate and its unregistration in onDestroy.
 */
package com.nordaro.mlpt.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.nordaro.mlpt.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Watches the rider-order pushes (MessageEvent "qs" from MiPushReceiver, text {"type":"2","url":..,"orderId":..}) and
 * posts each order offered as a MessageEvent of type "order" carrying its id.
 */
public class OrderService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) throws Exception {
        if ("qs".equals(event.getType())) {
            // optString gives an empty string when orderId is missing, so such a push posts
            // nothing; a message that is not JSON throws JSONException.
            String orderId = new JSONObject(event.getMessage()).optString("orderId");
            if (!orderId.isEmpty()) {
                MessageEvent order = new MessageEvent(orderId);
                order.setType("order");
                // The "order" type never matches "qs", so this handler never reacts to its own
                // post.
                EventBus.getDefault().post(order);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
