/*
 * A bound service: a caller binds, gets the instance through UploadBinder, then calls
 * startUploadLocation and later stopUploadLocation. Each good fix first reports the position, and
 * only then fetches the nearby orders that can be taken. The seen set makes each order id post
 * once for the service's whole life, across stop and start too.
 */
package com.nordaro.mlpt.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.record.ReceivingRecord;
import com.nordaro.mlpt.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * While the rider works: uploads the position at each fix (every minute) and looks at the open orders near it; each one
 * not seen before is posted as a MessageEvent of type "order" carrying its id.
 */
public class UploadQsLocationAndObserverOrderService extends Service {
    private static final String TAG = "UploadQsLocation";
    private final UploadBinder binder = new UploadBinder();
    /**
     * Ids already posted. It is never cleared, so an order that leaves the list and comes back is
     * not posted again.
     */
    private final Set<String> seen = new HashSet<>();
    private AMapLocationClient client;

    public class UploadBinder extends Binder {
        public UploadQsLocationAndObserverOrderService getService() {
            return UploadQsLocationAndObserverOrderService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void startUploadLocation() {
        // The client is made once and reused, so starting again only restarts location and adds no
        // second listener.
        if (client == null) {
            client = new AMapLocationClient(this);
            client.setLocationOption(new AMapLocationClientOption().setInterval(60 * 1000));
            client.setLocationListener(this::upload);
        }
        // The option set above asks for a fix every 60 seconds, and each fix calls upload.
        client.startLocation();
    }

    public void stopUploadLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        stopUploadLocation();
        super.onDestroy();
    }

    private void upload(AMapLocation location) {
        // A non-zero error code means there is no usable fix, so it is logged and nothing is sent
        // for that interval.
        if (location.getErrorCode() != 0) {
            Log.d(TAG, "upload: " + location.getErrorInfo());
            return;
        }
        String userCode = SPUtil.getString("user_code");
        String lng = String.valueOf(location.getLongitude()), lat = String.valueOf(location.getLatitude());
        // The orders query runs only after the position report succeeds; if either call fails, the
        // error is logged and no orders are read.
        HttpUtil.getInstance().hodeListenOrder(userCode, location.getAdCode(), lng, lat)
                .flatMap(r -> HttpUtil.getInstance().getSelCanTakeOrders(userCode, SPUtil.getString("hasBox"), location.getAdCode(), lng, lat))
                .compose(RxUtils::toSimpleSingle)
                .subscribe(this::observe, e -> Log.d(TAG, "upload: " + e));
    }

    private void observe(ReceivingRecord record) {
        // A null list posts nothing.
        if (record.getData() == null) {
            return;
        }
        for (ReceivingRecord.DataBean order : record.getData()) {
            // add returns false for an id already in the set, so each order gets exactly one
            // event.
            if (seen.add(order.getId())) {
                MessageEvent event = new MessageEvent(order.getId());
                event.setType("order");
                EventBus.getDefault().post(event);
            }
        }
    }
}
