/*
 * Drives the order-status screen: it reads an order's state, uploads an image file as multipart
 * form data, and sends three order updates that each carry an imgUrl string. Every call subscribes
 * its own SingleObserver and treats only an exact "SUCCESS" state as success. The presenter holds
 * no state between calls, so any sequence such as uploading first and then passing a returned URL
 * on must be arranged by the caller.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.OrderStatusView;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.OrderStateRecord;
import com.nordaro.mlpt.module.record.UploadRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderStatusPresenter implements BasePresenter {
    private Activity activity;
    private OrderStatusView iView;

    public OrderStatusPresenter(Activity activity, OrderStatusView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * Sends token and orderId and passes the OrderStateRecord to orderStatusSuccess. A
     * non-"SUCCESS" state sends the server msg to orderStatusFail.
     */
    public void runGetOrderState(String token, String orderId) {
        HttpUtil.getInstance().runGetOrderState(token, orderId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<OrderStateRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(OrderStateRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.orderStatusSuccess(record);

                } else {

                    iView.orderStatusFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.orderStatusFail("网络异常");
            }
        });
    }

    /**
     * img must be non-null, because img.getName() is called while building the part, before any
     * request is made.
     */
    public void fileUpload(String token, String orderId, String type, File img) {
        // The media type is fixed at "image/jpg" whatever the file actually holds. OkHttp reads
        // the file's bytes when the body is written, not at this line, so the file must still
        // exist when the request is sent.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), img);
        // Builds a form part with field name "file" and the file's own name as its filename. For
        // example, /sdcard/pics/p1.png is sent as field "file" with filename "p1.png" and type
        // image/jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", img.getName(), requestBody);
        HttpUtil.getInstance().fileUpload(token, orderId, type, part).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<UploadRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(UploadRecord record) {
                // A successful upload hands the whole UploadRecord to upLoadSuccess; whatever the
                // server returns in it is for the view to read.
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.upLoadSuccess(record);

                } else {

                    iView.upLoadFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.upLoadFail("网络异常");
            }
        });
    }

    /**
     * Sends token, orderId and imgUrl unchanged. A non-"SUCCESS" state reaches
     * takeObjImgBeforeFail with the server msg.
     */
    public void takeObjImgBefore(String token, String orderId, String imgUrl) {
        HttpUtil.getInstance().takeObjImgBefore(token, orderId, imgUrl).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommonRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.takeObjImgBeforeSuccess(record);

                } else {

                    iView.takeObjImgBeforeFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.orderStatusFail("网络异常");
            }
        });
    }


    /**
     * Same arguments and shape as takeObjImgBefore, but results go to
     * takeObjImgSuccess/takeObjImgFail, so the view can tell the two image steps apart.
     */
    public void takeObjImg(String token, String orderId, String imgUrl) {
        HttpUtil.getInstance().takeObjImg(token, orderId, imgUrl).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommonRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.takeObjImgSuccess(record);

                } else {

                    iView.takeObjImgFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.orderStatusFail("网络异常");
            }
        });
    }

    /**
     * Takes the same three arguments as the image calls. Its outcome reaches sendCompletSuccess,
     * or sendCompletFail with the server msg.
     */
    public void sendComplet(String token, String orderId, String imgUrl) {
        HttpUtil.getInstance().sendComplet(token, orderId, imgUrl).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommonRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.sendCompletSuccess(record);

                } else {

                    iView.sendCompletFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.orderStatusFail("网络异常");
            }
        });
    }
}
