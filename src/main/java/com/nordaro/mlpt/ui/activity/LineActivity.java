/*
 * Shows the live progress of one accepted order and guides the taker through its photo steps.
 * initView takes the order record from the intent and asks OrderStatusPresenter for the current
 * state. orderStatusSuccess then fills the address, deadline countdown and three step rows, and
 * the takeObjImgBefore and takeObjImg success callbacks request the state again so the screen
 * follows the server. Location fixes about every 20 seconds compare the device position with the
 * order's send address and light the first or second row, with 500 metres as the cut-off. Button
 * taps store a step in type and open the camera, the result is uploaded, and uploadType routes the
 * upload reply to one of three order calls.
 */
package com.nordaro.mlpt.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.nordaro.mlpt.MainActivity;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.module.Iview.OrderStatusView;
import com.nordaro.mlpt.module.presenter.OrderStatusPresenter;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.OrderStateRecord;
import com.nordaro.mlpt.module.record.ReceivingRecord;
import com.nordaro.mlpt.module.record.UploadRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.GlideEngine;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.MainBus;
import com.nordaro.mlpt.utils.MapUtil;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's OrderStatusView, which gets each request's success or failure on its own
 * callback, and as the listener for the AMap location client it creates. The bound views form
 * three step rows (top, center, bottom) whose colours and enabled state setStatus drives, plus the
 * countdown fields and a completion panel shown once the order is finished.
 */
public class LineActivity extends BaseActivity implements OrderStatusView, AMapLocationListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.iv_top_center)
    ImageView ivTopCenter;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_line_price)
    TextView tvLinePrice;
    @BindView(R.id.iv_line_time)
    ImageView ivLineTime;
    @BindView(R.id.tv_line_address)
    TextView tvLineAddress;
    @BindView(R.id.tv_order_time_line)
    TextView tvOrderTimeLine;
    @BindView(R.id.tv_status_order)
    TextView tvStatusOrder;
    @BindView(R.id.iv_line_address)
    ImageView ivLineAddress;
    @BindView(R.id.ll_line)
    LinearLayout llLine;
    @BindView(R.id.ll_line_top)
    LinearLayout llLineTop;
    @BindView(R.id.cb_first)
    ImageView cbFirst;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_order_top_phone)
    TextView tvOrderTopPhone;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.rl_order_line_top)
    RelativeLayout rlOrderLineTop;
    @BindView(R.id.view_center_left)
    View viewCenterLeft;
    @BindView(R.id.cb_center)
    ImageView cbCenter;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_order_line_address)
    TextView tvOrderLineAddress;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;
    @BindView(R.id.rl_order_line_center)
    RelativeLayout rlOrderLineCenter;
    @BindView(R.id.view_center_right)
    View viewCenterRight;
    @BindView(R.id.tv_order_line_hour)
    TextView tvOrderLineHour;
    @BindView(R.id.tv_order_line_minute)
    TextView tvOrderLineMinute;
    @BindView(R.id.tv_order_line_second)
    TextView tvOrderLineSecond;
    @BindView(R.id.tv_order_line_time)
    TextView tvOrderLineTime;
    @BindView(R.id.tv_order_line_photo)
    TextView tvOrderLinePhoto;
    @BindView(R.id.tv_order_line_left)
    TextView tvOrderLineLeft;
    @BindView(R.id.tv_order_line_right)
    TextView tvOrderLineRight;
    @BindView(R.id.view_order_top)
    View viewOrderTop;
    @BindView(R.id.view_order_center)
    View viewOrderCenter;
    @BindView(R.id.cb_bot)
    ImageView cbBot;
    @BindView(R.id.view_order_bot)
    View viewOrderBot;
    @BindView(R.id.ll_order_time_line)
    LinearLayout llOrderTimeLine;
    @BindView(R.id.rl_order_line_bottom)
    RelativeLayout rlOrderLineBottom;
    @BindView(R.id.rl_status_order)
    RelativeLayout rlStatusOrder;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.rl_bot)
    RelativeLayout rlBot;
    @BindView(R.id.tv_center_content)
    TextView tvCenterContent;
    @BindView(R.id.tv_top_content)
    TextView tvTopContent;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_bot_content)
    TextView tvBotContent;
    @BindView(R.id.tv_bot_title)
    TextView tvBotTitle;
    @BindView(R.id.tv_order_statue_navigation)
    TextView tvOrderStatueNavigation;
    @BindView(R.id.tv_order_line_center)
    TextView tvOrderLineCenter;

    /**
     * Created in bindMVP. Every server request here goes through it, with the user code read from
     * the SPUtil key "user_code", and its replies come back through the OrderStatusView callbacks
     * below.
     */
    private OrderStatusPresenter orderStatusPresenter;
    /**
     * Selects the upload flow. 1 uploads the queue selfie ("take_obj_img_before"), 2 uploads
     * "take_obj_img", and any other value uploads "send_img" and completes the order. upLoadPic
     * reads it when the camera result arrives and copies it to uploadType, which upLoadSuccess
     * reads when the upload reply arrives.
     */
    private int type;
    /**
     * Kept apart from type so that upLoadSuccess routes a reply by the step chosen when the upload
     * began, even if a later tap changes type before the reply arrives.
     */
    private int uploadType;
    /**
     * Reference returned by the last upload, passed unchanged to the step call that upLoadSuccess
     * picks.
     */
    private String picUrl;
    /**
     * Last fix received in onLocationChanged; with longitude it is the start point of the distance
     * check.
     */
    private double latitude;
    private double longitude;
    /**
     * Order record from the intent extra "data". When it is null no state is requested, and upload
     * replies are dropped because upLoadSuccess checks it before any step call.
     */
    private ReceivingRecord.DataBean receivingInfo;
    /**
     * Replaced by each initLocation call; onStop, onRestart and onDestroy act on whichever client
     * is current.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Copied from receivingInfo on every fix; sendAddressWd is passed as the latitude argument of
     * LatLng and sendAddressJd as the longitude.
     */
    private double sendAddressJd;
    private double sendAddressWd;
    /**
     * Latest order state from the server. It stays null until the first orderStatusSuccess, so
     * until then location fixes change no rows and the taps that read it do nothing.
     */
    private OrderStateRecord.DataBean data;
    /**
     * At most one countdown runs, because getCountDownTime cancels the previous one before
     * starting another; onDestroy cancels it too.
     */
    private CountDownTimer timer;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_line;
    }

    @Override
    protected void bindMVP() {
        orderStatusPresenter = new OrderStatusPresenter(this, this);
    }

    @Override
    public void init() {
        setTitleStr("订单状态");
    }

    /**
     * Requests the state only when the intent carried an order, but starts location either way.
     * The right title-bar button restarts location through the same initLocation call, and its
     * callback ignores position because the list holds one entry.
     */
    @Override
    public void initView() {
        receivingInfo = (ReceivingRecord.DataBean) getIntent().getSerializableExtra("data");
        if (receivingInfo != null) {
            setData(receivingInfo);
        }
        initLocation();
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("重新定位"),
                (position, v) -> {
                    initLocation();
                });
    }

    /**
     * The loading indicator opened here is closed by orderStatusSuccess or orderStatusFail,
     * whichever reply comes back. Only the order id is taken from the record.
     */
    private void setData(ReceivingRecord.DataBean data) {
        showLoading();
        //加载状态栏信息
        orderStatusPresenter.runGetOrderState(SPUtil.getString("user_code"), data.getId());
    }

    /**
     * Each state reply rebuilds the screen from the new record: step rows, deadline text,
     * countdown and labels. That is why calling the state request again after an upload brings
     * everything up to date.
     */
    @Override
    public void orderStatusSuccess(OrderStateRecord orderStateRecord) {
        data = orderStateRecord.getData();
        // Step "1" dims the top and center rows and lights the bottom row. Other steps leave the
        // rows unchanged until the next location fix recolours them.
        if (data.getStep().equals("1")) {
            setStatus(1, false);
            setStatus(2, false);
            setStatus(3, true);
        }
        // timeLast is read as seconds: divided by 60 here for whole minutes and multiplied by 1000
        // below for the timer. For "1830" the text shows 30 minutes and the timer runs 1,830,000
        // ms.
        if ("true".equals(data.getOverTime())) {
            tvOrderLineTime.setText("请尽快到达排队地点");
        } else {
            tvOrderLineTime.setText("请在" + Long.parseLong(data.getTimeLast()) / 60 + "分钟内到达排队地点");
        }

        // Kept in the field for callNum, which dials whatever number it holds.
        telephone = data.getTelephone();
        // The state is written to the "statue" preference, and the label branch below reads it
        // back from there instead of from data.
        SPUtil.put("statue", data.getState());
        tvLineAddress.setText(data.getAddress());

        // An overdue order shows the static line in place of the running clock; otherwise the
        // clock starts from the remaining time.
        if (TextUtils.equals(data.getOverTime(), "true")) {
            llOrderTimeLine.setVisibility(View.GONE);
            tvOrderTimeLine.setVisibility(View.VISIBLE);
        } else {
            llOrderTimeLine.setVisibility(View.VISIBLE);
            tvOrderTimeLine.setVisibility(View.GONE);
            //拿到订单剩余时间，进行倒计时
            getCountDownTime(Long.parseLong(data.getTimeLast()) * 1000);
        }

        // In the "待取货" state the center button leads to the queue selfie (type 1) and the bottom
        // button to the queue photo (type 2). In any other state location is restarted and the
        // cancel button and bottom row are hidden. The deadline text set above is also replaced,
        // and the center connectors and top-center image switch to the highlight colour.
        if (TextUtils.equals(SPUtil.getString("statue"), "待取货")) {
            tvOrderLineAddress.setText("排队自拍");
            tvOrderLinePhoto.setText("排队照片");
            tvOrderTopPhone.setText("联系发单人");
            tvCenterContent.setText("到达排队地点后点击'排队自拍'");
        } else {
            initLocation();
            tvOrderCancel.setVisibility(View.GONE);
            tvOrderLineTime.setText("排队剩余时间：");
            tvOrderLineAddress.setText("完成拍照");
            tvOrderTopPhone.setText("联系发单人");
            tvCenterContent.setText("到达收获地点后点击'完成拍照'");
            rlOrderLineBottom.setVisibility(View.GONE);
            tvOrderLineCenter.setTextColor(Color.parseColor("#F39D15"));
            viewRight.setBackgroundColor(Color.parseColor("#F39D15"));
            viewCenterLeft.setBackgroundColor(Color.parseColor("#F39D15"));
            ivTopCenter.setImageResource(R.drawable.status_selecter);
        }
        // Pairs with the showLoading in setData.
        dismissLoading();

    }

    //倒计时
    private void getCountDownTime(long temp) {
        // Replaces any running countdown with one of temp milliseconds. It updates the hour,
        // minute and second fields once per second and swaps back to the static text when it ends.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(temp, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //剩余时间
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                // Days are removed first, so the hour field shows only the hours within the
                // current day. Example: 3,725,000 ms gives 0 days, 1 hour, 2 minutes (125,000 /
                // 60,000) and 5 seconds (125,000 % 60,000 / 1,000), shown as "01:", "02:" and
                // "05".
                long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                long minute = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
                long second = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) % (60 * 1000) / 1000;
                // Single-digit values get a leading zero so each field keeps two digits.
                if (hour < 10) {
                    tvOrderLineHour.setText("0" + hour + ":");
                } else {
                    tvOrderLineHour.setText(hour + ":");
                }

                if (minute < 10) {
                    tvOrderLineMinute.setText("0" + minute + ":");
                } else {
                    tvOrderLineMinute.setText(minute + ":");
                }
                if (second < 10) {
                    tvOrderLineSecond.setText("0" + second);
                } else {
                    tvOrderLineSecond.setText(second + "");
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the clock is swapped for the static text, the same as the
                // overdue case in orderStatusSuccess.
                llOrderTimeLine.setVisibility(View.GONE);
                tvOrderTimeLine.setVisibility(View.VISIBLE);
            }
        };
        timer.start();

    }

    /**
     * Also closes the loading indicator so a failed state request does not leave it open.
     */
    @Override
    public void orderStatusFail(String msg) {
        DebugUtil.toast(msg);
        dismissLoading();
    }

    //上传成功
    @Override
    public void upLoadSuccess(UploadRecord uploadRecord) {
        // The upload reply's data becomes the stored reference, and uploadType then picks the
        // follow-up call. With no receivingInfo the reference is kept but not sent.
        picUrl = uploadRecord.getData();
        if (receivingInfo != null) {

            if (uploadType == 1) {
                //上传排队照片
                orderStatusPresenter.takeObjImgBefore(SPUtil.getString("user_code"), receivingInfo.getId(), picUrl);
            } else if (uploadType == 2) {
                orderStatusPresenter.takeObjImg(SPUtil.getString("user_code"), receivingInfo.getId(), picUrl);
            } else {
                //完成拍照
                orderStatusPresenter.sendComplet(SPUtil.getString("user_code"), receivingInfo.getId(), picUrl);
            }

        }
    }

    //上传失败
    @Override
    public void upLoadFail(String msg) {
        // Only a toast: no state is requested and the rows keep their current colours.
        DebugUtil.toast(msg);
    }

    //排队照片上传成功
    @Override
    public void takeObjImgBeforeSuccess(CommonRecord commonRecord) {
        //状态设置->地址不能用了
        //重新获取最新的状态
        setStatus(1, false);
        // Together with the call above, this lights only the bottom row at once, before the
        // refreshed state arrives and updates labels and countdown.
        setStatus(2, false);
        setStatus(3, true);
        if (receivingInfo != null) {
            orderStatusPresenter.runGetOrderState(SPUtil.getString("user_code"), receivingInfo.getId());
        }


    }

    //排队照片上传失败
    @Override
    public void takeObjImgBeforeFail(String msg) {
        DebugUtil.toast(msg);
    }

    //上传收货照片成功
    @Override
    public void takeObjImgSuccess(CommonRecord commonRecord) {
        // Only a refresh; the new state and the next location fix decide which rows are lit.
        if (receivingInfo != null) {
            orderStatusPresenter.runGetOrderState(SPUtil.getString("user_code"), receivingInfo.getId());
        }
    }

    @Override
    public void takeObjImgFail(String msg) {
        DebugUtil.toast(msg);
    }

    //完成拍照成功
    @Override
    public void sendCompletSuccess(CommonRecord commonRecord) {
        // Stops further fixes and swaps the step layout for the completion panel. It then posts
        // OrderReceivingFresh on the default EventBus so any subscriber registered for that event
        // is notified.
        mlocationClient.stopLocation();
        llLine.setVisibility(View.GONE);
        rlStatusOrder.setVisibility(View.VISIBLE);
        DebugUtil.toast("订单已完成");
        EventBus.getDefault().post(new MainBus.OrderReceivingFresh());
    }

    //完成拍照失败
    @Override
    public void sendCompletFail(String msg) {
        DebugUtil.toast(msg);
    }

    //初始化定位
    private void initLocation() {
        // A new client is created on every call, the previous one destroyed. This method runs at
        // start, from the "重新定位" button, and on each status refresh in the delivery stage.
        if (mlocationClient != null) mlocationClient.onDestroy();
        // Built on the application context rather than the activity.
        mlocationClient = new AMapLocationClient(this.getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(20000);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(true);

        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the current client. The timer is then cancelled so no tick updates
        // views after the activity is gone.
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Location pauses while the screen is not visible; onRestart starts the same client again.
        mlocationClient.stopLocation();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the client stopped in onStop; the step rows update again at the next fix.
        mlocationClient.startLocation();
    }

    //定位监听
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Every fix is stored, but rows change only once a state has loaded, because the send
        // address and the state checks need data.
        latitude = aMapLocation.getLatitude();
        longitude = aMapLocation.getLongitude();

        if (data != null) {
            sendAddressJd = receivingInfo.getSendAddressJd();
            sendAddressWd = receivingInfo.getSendAddressWd();

            // calculateLineDistance gives the straight-line distance in metres between the fix and
            // the send address.
            float distance = AMapUtils.calculateLineDistance(
                    new LatLng(latitude, longitude), new LatLng(sendAddressWd, sendAddressJd));

            // In the "送货中" state, or at step "0", a distance under 500 m lights the center row and
            // dims the top one; farther away, the top row is lit instead. Example: 320 m lights
            // the center row, 800 m the top row.
            if (TextUtils.equals(data.getState(), "送货中")) {
                if (distance < 500) {
                    setStatus(1, false);
                    setStatus(2, true);
                } else {
                    setStatus(1, true);
                    setStatus(2, false);
                }
            } else if (TextUtils.equals(data.getStep(), "0")) {
                if (distance < 500) {
                    setStatus(1, false);
                    setStatus(2, true);
                } else {
                    setStatus(1, true);
                    setStatus(2, false);
                }
            } else {
                // Any other step, such as "1", dims the first two rows and lights the bottom one
                // whatever the distance.
                setStatus(1, false);
                setStatus(2, false);
                setStatus(3, true);
            }
        }
    }

    /**
     * code picks the row: 1 top, 2 center, 3 bottom. Enabling paints the row in the highlight
     * colour with white text and the selected check image; disabling turns it white with grey
     * text. Code 3 has no disable branch, so setStatus(3, false) changes nothing, and codes
     * outside 1 to 3 do nothing.
     */
    private void setStatus(int code, boolean isEnable) {
        if (code == 1) {
            if (isEnable) {
                rlOrderLineTop.setBackgroundColor(Color.parseColor("#F39D15"));
                tvTopTitle.setTextColor(Color.WHITE);
                tvTopContent.setTextColor(Color.WHITE);
                cbFirst.setImageResource(R.drawable.cb_bg_select);
                tvOrderTopPhone.setTextColor(Color.WHITE);
                tvOrderTopPhone.setBackgroundResource(R.drawable.shape_white);
            } else {
                rlOrderLineTop.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTopTitle.setTextColor(Color.parseColor("#999999"));
                tvTopContent.setTextColor(Color.parseColor("#999999"));
                tvOrderTopPhone.setTextColor(Color.parseColor("#999999"));
                tvOrderTopPhone.setBackgroundResource(R.drawable.shape_gray);
                cbFirst.setImageResource(R.drawable.cb_bg_white);

            }
        }

        if (code == 2) {
            if (isEnable) {
                rlOrderLineCenter.setBackgroundColor(Color.parseColor("#F39D15"));
                cbCenter.setImageResource(R.drawable.cb_bg_select);
                tvCenterTitle.setTextColor(Color.WHITE);
                tvCenterContent.setTextColor(Color.WHITE);
                tvOrderLineAddress.setTextColor(Color.WHITE);
                tvOrderLineAddress.setBackgroundResource(R.drawable.shape_white);
                tvOrderLineAddress.setEnabled(true);
            } else {
                tvCenterTitle.setTextColor(Color.parseColor("#999999"));
                tvCenterContent.setTextColor(Color.parseColor("#999999"));
                rlOrderLineCenter.setBackgroundColor(Color.parseColor("#ffffff"));
                cbCenter.setImageResource(R.drawable.cb_bg_white);
                tvOrderLineAddress.setTextColor(Color.parseColor("#999999"));
                tvOrderLineAddress.setBackgroundResource(R.drawable.shape_gray);
                // Only the center row's disable branch turns the center button off; the top row's
                // branches never touch it.
                tvOrderLineAddress.setEnabled(false);

            }
        }

        if (code == 3) {
            if (isEnable) {
                rlOrderLineBottom.setBackgroundColor(Color.parseColor("#F39D15"));
                tvBotTitle.setTextColor(Color.WHITE);
                tvBotContent.setTextColor(Color.WHITE);
                cbBot.setImageResource(R.drawable.cb_bg_select);
                tvOrderLinePhoto.setTextColor(Color.WHITE);
                tvOrderLinePhoto.setBackgroundResource(R.drawable.shape_white);
                tvOrderLinePhoto.setEnabled(true);
                // Lighting the bottom row also re-enables the center button, so the sequence
                // setStatus(2, false) then setStatus(3, true) leaves it grey but tappable.
                tvOrderLineAddress.setEnabled(true);
            }

        }

    }

    /**
     * Number dialed by callNum; refreshed from data on each state load and on each contact tap.
     */
    private String telephone;
    /**
     * "1" or "2" from the map dialog's two options, passed on to MapUtil by jumpMap.
     */
    private String mapType;

    /**
     * One handler for six buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tv_order_cancel, R.id.tv_order_line_address, R.id.tv_order_line_photo,
            R.id.tv_status_order, R.id.tv_order_statue_navigation, R.id.tv_order_top_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_cancel:
                //退单
                IntentUtil.startActivityWithString(this, CancelActivity.class, "orderId",
                        receivingInfo.getId());
                break;
            case R.id.tv_order_line_address:
                //到达排队地址
                if (data == null) break;
                // The center button picks type 1 in the "待取货" state and 3 otherwise. It then opens
                // the camera, unless step is "1", in which case only a toast appears.
                if (TextUtils.equals(data.getState(), "待取货")) {
                    type = 1;
                } else {
                    type = 3;
                }
                //到达收获拍照
                if (TextUtils.equals(data.getStep(), "1")) {
                    DebugUtil.toast("您已经上传了图片");
                } else {
                    //开启拍照并回调
                    PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE).enableCrop(true).compress(true).maxSelectNum(1).forResult(PictureConfig.REQUEST_CAMERA);
                }
                break;
            case R.id.tv_order_line_photo:
                //排队拍照
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE).enableCrop(true).compress(true).maxSelectNum(1).forResult(PictureConfig.REQUEST_CAMERA);
                // Set after forResult returns, which is still in time: the camera result comes
                // back later through onActivityResult, which reaches type through upLoadPic.
                type = 2;
                break;
            case R.id.tv_order_statue_navigation:
                //选取地图
                showMapDialog();
                break;
            case R.id.tv_status_order:
                //回到首页
                IntentUtil.startActivity(this, MainActivity.class);
                // Closes this screen after opening the main one, so going back does not return to
                // this order.
                finish();
                break;
            case R.id.tv_order_top_phone:
                //联系发单人
                if (data == null) break;
                // Both branches refresh telephone from the latest state before dialing.
                if (TextUtils.equals(data.getState(), "待取货")) {
                    telephone = data.getTelephone();
                    callPhone();
                } else {
                    telephone = data.getTelephone();
                    callPhone();
                }


                break;
        }
    }

    //选取地图
    private void showMapDialog() {
        // Full-width bottom dialog. The two options set mapType to "1" or "2" before calling
        // jumpMap, and cancel only dismisses.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_map)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.tv_dialog_bike, R.id.tv_dialog_car, R.id.tv_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_dialog_bike:
                                mapType = "1";
                                jumpMap();
                                tDialog.dismiss();
                                break;
                            case R.id.tv_dialog_car:
                                mapType = "2";
                                jumpMap();
                                tDialog.dismiss();
                                break;
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create().show();
    }

    private void jumpMap() {
        if (data == null) return;
        // openBaiDuNavi is used only when isBaiduMapInstalled is true and isGdMapInstalled is
        // false; every other case with an app installed uses openGaoDeNavi. With neither
        // installed, a toast appears. The Wd field is passed in the first coordinate position and
        // Jd in the second.
        if (MapUtil.isBaiduMapInstalled() || MapUtil.isGdMapInstalled()) {
            if (MapUtil.isBaiduMapInstalled() && !MapUtil.isGdMapInstalled()) {
                MapUtil.openBaiDuNavi(this,
                        Double.parseDouble(data.getWd()),
                        Double.parseDouble(data.getJd()),
                        "", mapType);
            } else {
                MapUtil.openGaoDeNavi(this,
                        Double.parseDouble(data.getWd()),
                        Double.parseDouble(data.getJd()),
                        "", mapType);
            }
        } else {
            DebugUtil.toast("请安装高德或者百度地图");
        }
    }


    private void callPhone() {

        //判断权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            // Request code 1 ties the reply to the case in onRequestPermissionsResult, which dials
            // on a grant.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            callNum();
        }

    }

    //拨打电话
    private void callNum() {
        // Checks the permission again and returns without dialing if it is missing; any exception
        // is printed, not shown.
        try {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            phoneIntent.setData(Uri.parse("tel:" + telephone));
            //启动
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(phoneIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //接收拨打电话权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 dials only when the first result is a grant; an empty result counts as a
        // refusal and shows a toast. Other request codes are ignored.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    callNum();
                } else {
                    Toast.makeText(this, "用户拒绝拨打电话", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void initHeadPic() {
        // Bottom dialog offering camera or album. The album option dismisses before opening, the
        // camera option opens first, and both results reach onActivityResult and upload with the
        // current type.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_head)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.tv_open_camera, R.id.tv_open_album, R.id.tv_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_open_album:
                                tDialog.dismiss();
                                openAlbum();
                                break;
                            case R.id.tv_open_camera:
                                openCamera();
                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create().show();
    }

    //打开相册
    private void openAlbum() {
        // Album picks come back under CHOOSE_REQUEST, camera shots under REQUEST_CAMERA.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).enableCrop(true).compress(true).maxSelectNum(1).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //打开相机
    private void openCamera() {
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).enableCrop(true).compress(true).maxSelectNum(1).forResult(PictureConfig.REQUEST_CAMERA);
    }

    //从相册或相机选取拍摄的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the album request and REQUEST_CAMERA the camera request. Both upload
        // only the compressed path, because every request enables compress(true).
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        // Only RESULT_OK is handled, so a cancelled pick uploads nothing. Each returned item is
        // uploaded with the current type, and maxSelectNum(1) limits a pick to one file.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        for (LocalMedia media : list) {
                            String cutPath = media.getCutPath();
                            String compressPath = media.getCompressPath();
                            File file = new File(compressPath);
                            upLoadPic(file);
                        }
                        break;
                    case PictureConfig.REQUEST_CAMERA:
                        for (LocalMedia media : list) {
                            String cutPath = media.getCutPath();
                            String compressPath = media.getCompressPath();
                            String path0 = media.getPath();
                            File file = new File(compressPath);
                            upLoadPic(file);
                        }
                        break;
                }
                break;
        }

    }

    //上传图片
    private void upLoadPic(File file) {
        // Each file starts one upload whose reply arrives in upLoadSuccess or upLoadFail. The
        // three calls all pass "order" as the second argument and differ only in the name string.
        uploadType = type;
        if (type == 1) {
            orderStatusPresenter.fileUpload(SPUtil.getString("user_code"), "order", "take_obj_img_before", file);
        } else if (type == 2) {
            orderStatusPresenter.fileUpload(SPUtil.getString("user_code"), "order", "take_obj_img", file);
        } else {
            orderStatusPresenter.fileUpload(SPUtil.getString("user_code"), "order", "send_img", file);

        }
    }
}
