/*
 * Shows a courier the live status of one errand-purchase order and drives it through its photo
 * steps: pickup selfie, goods photo, then delivery photo. The order record passed in the intent
 * seeds a presenter request whose reply fills the screen, starts a countdown and picks pickup or
 * delivery labels. AMap location updates then light one of three stage rows from the order state
 * and the distance to the send address. A camera photo is uploaded, then reported with the step
 * that was chosen when it was taken, and each success reloads the order state. Map navigation and
 * calling the contact are also offered.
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
 * Acts as the presenter's view, so every success and failure callback below lands here, and as the
 * AMap listener for position fixes.
 */
public class WantBuyActivity extends BaseActivity implements OrderStatusView, AMapLocationListener {

    /**
     * Views bound by ButterKnife from activity_want_buy; the three stage rows (rl_order_buy_top,
     * center, bottom) are recoloured and enabled only through setStatus.
     */
    @BindView(R.id.iv_top_center)
    ImageView ivTopCenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_content)
    TextView tvTopContent;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.view_center_left)
    View viewCenterLeft;
    @BindView(R.id.tv_order_buy_center)
    TextView tvOrderBuyCenter;
    @BindView(R.id.view_center_right)
    View viewCenterRight;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_center_content)
    TextView tvCenterContent;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.rl_bot)
    RelativeLayout rlBot;
    @BindView(R.id.tv_bot_title)
    TextView tvBotTitle;
    @BindView(R.id.tv_bot_content)
    TextView tvBotContent;
    @BindView(R.id.tv_order_buy_hour)
    TextView tvOrderBuyHour;
    @BindView(R.id.tv_order_buy_address)
    TextView tvOrderBuyAddress;
    @BindView(R.id.iv_buy_time)
    ImageView ivBuyTime;
    @BindView(R.id.tv_order_buy_time)
    TextView tvOrderBuyTime;
    @BindView(R.id.tv_order_buy_photo)
    TextView tvOrderBuyPhoto;
    @BindView(R.id.rl_order_buy_bottom)
    RelativeLayout rlOrderBuyBottom;
    @BindView(R.id.tv_buy_address)
    TextView tvBuyAddress;
    @BindView(R.id.tv_order_top_phone)
    TextView tvOrderTopPhone;
    @BindView(R.id.ll_buy_top)
    LinearLayout llBuyTop;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_buy_address)
    ImageView ivBuyAddress;
    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;
    /**
     * Bound to a LinearLayout despite the rl prefix; it is hidden and rl_status_order shown once
     * delivery completes.
     */
    @BindView(R.id.ll_buy)
    LinearLayout rlBuy;
    @BindView(R.id.rl_order_buy_top)
    RelativeLayout rlOrderBuyTop;
    @BindView(R.id.view_order_center)
    View viewOrderCenter;
    @BindView(R.id.view_order_bot)
    View viewOrderBot;
    @BindView(R.id.view_order_top)
    View viewOrderTop;
    @BindView(R.id.rl_order_buy_center)
    RelativeLayout rlOrderBuyCenter;
    @BindView(R.id.tv_order_buy_minute)
    TextView tvOrderBuyMinute;
    @BindView(R.id.tv_order_buy_second)
    TextView tvOrderBuySecond;
    @BindView(R.id.tv_order_buy_left)
    TextView tvOrderBuyLeft;
    @BindView(R.id.tv_order_buy_right)
    TextView tvOrderBuyRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_order_time_buy)
    LinearLayout llOrderTimeBuy;
    @BindView(R.id.tv_status_order)
    TextView tvStatusOrder;
    @BindView(R.id.rl_status_order)
    RelativeLayout rlStatusOrder;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.tv_order_time_buy)
    TextView tvOrderTimeBuy;
    @BindView(R.id.cb_first)
    ImageView cbFirst;
    @BindView(R.id.cb_center)
    ImageView cbCenter;
    @BindView(R.id.cb_bot)
    ImageView cbBot;
    @BindView(R.id.tv_order_statue_navigation)
    TextView tvOrderStatueNavigation;


    /**
     * Built in bindMVP and used for every server call; its callbacks arrive on the methods of this
     * activity.
     */
    private OrderStatusPresenter orderStatusPresenter;
    /**
     * Order from the launching intent; null when no "data" extra was passed, in which case no
     * order state is ever requested.
     */
    private ReceivingRecord.DataBean receivingInfo;
    /**
     * URL returned by the last upload, forwarded to the step-report call in upLoadSuccess.
     */
    private String picUrl;
    /**
     * Latest order state from the server; stays null until the first successful reply, and the
     * location, photo and map handlers check for that.
     */
    private OrderStateRecord.DataBean data;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Copied from receivingInfo on each fix and used as the target point for the 500 metre check.
     */
    private double sendAddressJd;
    private double sendAddressWd;
    private double longitude;
    private double latitude;
    /**
     * Photo step chosen by the last button tap: 1 pickup selfie, 2 goods photo, 3 delivery photo.
     */
    private int type;
    /**
     * Snapshot of type taken when an upload starts, so the later upload reply reports the step the
     * photo was taken for.
     */
    private int uploadType;
    /**
     * Number to dial, filled from each order state reply.
     */
    private String telephone;
    /**
     * Single running countdown; replaced on each order state reply so two timers never write the
     * same views.
     */
    private CountDownTimer timer;
    /**
     * "1" or "2" from the bike or car button, passed unchanged to the navigation app.
     */
    private String mapType;


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_want_buy;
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
     * Loads the order state first and then starts location, so fixes that arrive before the reply
     * are ignored by the null check in onLocationChanged.
     */
    @Override
    public void initView() {
        receivingInfo = (ReceivingRecord.DataBean) getIntent().getSerializableExtra("data");
        if (receivingInfo != null) {
            setData(receivingInfo);
        }
        initLocation();


        // The one right-hand title button restarts location from scratch through initLocation.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("重新定位"), (pos, view) -> {
            initLocation();
        });
    }

    /**
     * Shows the loading indicator, which orderStatusSuccess or orderStatusFail dismisses.
     */
    private void setData(ReceivingRecord.DataBean receivingInfo) {
        showLoading();


        orderStatusPresenter.runGetOrderState(SPUtil.getString("user_code"), receivingInfo.getId());
    }

    /**
     * Applies an order state reply: stage rows, countdown, contact number, and the pickup or
     * delivery set of labels.
     */
    @Override
    public void orderStatusSuccess(OrderStateRecord orderStateRecord) {
        data = orderStateRecord.getData();
        // Step "1" means the earlier photo is done, so only the third row is lit; setStatus(3,
        // true) runs last and re-enables the address button that setStatus(2, false) disabled.
        if (data.getStep().equals("1")) {
            setStatus(1, false);
            setStatus(2, false);
            setStatus(3, true);
        }
        if ("true".equals(data.getOverTime())) {
            tvOrderBuyTime.setText("请尽快购买客户所需物品");
        } else {
            // timeLast is in seconds; for "900" the text reads 15 minutes. Long.parseLong throws
            // NumberFormatException on a non-numeric value.
            long timeLast = Long.parseLong(data.getTimeLast());

            tvOrderBuyTime.setText("请在" + (timeLast / 60) + "分钟内到达买货地点");
        }
        telephone = data.getTelephone();
        // The state is stored in preferences and read back just below to choose the label set, so
        // other screens can read the same key.
        SPUtil.put("statue", data.getState());
        tvBuyAddress.setText(data.getAddress());
        if (TextUtils.equals(data.getOverTime(), "true")) {
            llOrderTimeBuy.setVisibility(View.GONE);
            tvOrderTimeBuy.setVisibility(View.VISIBLE);
        } else {
            llOrderTimeBuy.setVisibility(View.VISIBLE);
            tvOrderTimeBuy.setVisibility(View.GONE);
            // Seconds are turned into milliseconds for the timer, e.g. 900 becomes 900000.
            getCountDownTime(Long.parseLong(data.getTimeLast()) * 1000);

        }


        // Pending pickup keeps the photo buttons and hides navigation; any other state switches to
        // delivery labels, hides cancel and the bottom row, and colours the centre link.
        if (TextUtils.equals(SPUtil.getString("statue"), "待取货")) {
            tvOrderBuyAddress.setText("取货自拍");
            tvOrderBuyPhoto.setText("拍照取货");
            tvOrderTopPhone.setText("联系发单人");
            tvOrderStatueNavigation.setVisibility(View.GONE);
        } else {
            // Each call builds a new location client in place of the old one, which it destroys.
            initLocation();
            tvOrderCancel.setVisibility(View.GONE);
            tvOrderBuyAddress.setText("送达拍照");
            tvOrderTopPhone.setText("联系收货人");
            tvOrderStatueNavigation.setVisibility(View.VISIBLE);
            rlOrderBuyBottom.setVisibility(View.GONE);
            tvOrderBuyCenter.setTextColor(Color.parseColor("#F39D15"));
            viewRight.setBackgroundColor(Color.parseColor("#F39D15"));
            viewCenterLeft.setBackgroundColor(Color.parseColor("#F39D15"));
            ivTopCenter.setImageResource(R.drawable.status_selecter);
        }
        dismissLoading();

    }

    /**
     * Cancels any earlier timer before starting one that ticks each second, so only the newest
     * deadline is shown.
     */
    private void getCountDownTime(long millisInFuture) {

        if (this.timer != null) {
            timer.cancel();
            timer = null;
        }

        this.timer = new CountDownTimer(millisInFuture, 
                //每秒回调一次
                1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Breaks the remaining milliseconds into parts; for 3725000 ms day is 0, hour 1,
                // min 62-60=2 and s 3725-3600-120=5, shown as "01:", "02:", "05". Days are dropped
                // from the display.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                long s = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                // Pads each part below 10 with a leading zero so the clock keeps two digits per
                // field.
                if (hour < 10) {
                    tvOrderBuyHour.setText("0" + hour + ":");
                } else {
                    tvOrderBuyHour.setText(hour + ":");
                }
                if (min < 10) {
                    tvOrderBuyMinute.setText("0" + min + ":");
                } else {
                    tvOrderBuyMinute.setText(min + ":");
                }
                if (s < 10) {
                    tvOrderBuySecond.setText("0" + s);
                } else {
                    tvOrderBuySecond.setText("" + s);
                }
            }

            //计时完毕的方法
            @Override
            public void onFinish() {
                // When time runs out the clock is swapped for the fixed message row, as happens
                // when the reply already says overtime.
                llOrderTimeBuy.setVisibility(View.GONE);
                tvOrderTimeBuy.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Starts continuous high-accuracy updates every 2000 ms, each delivered to onLocationChanged.
     */
    private void initLocation() {
        if (mlocationClient != null) mlocationClient.onDestroy();
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void orderStatusFail(String msgInfo) {
        DebugUtil.toast(msgInfo);
        dismissLoading();
    }

    /**
     * Routes the uploaded URL to the report call that matches uploadType: 1 pickup-before, 2 goods
     * photo, else delivery completion. Nothing is sent when the activity has no order.
     */
    @Override
    public void upLoadSuccess(UploadRecord uploadRecord) {
        picUrl = uploadRecord.getData();
        if (receivingInfo != null) {


            if (uploadType == 1) {
                orderStatusPresenter.takeObjImgBefore(SPUtil.getString("user_code"), receivingInfo.getId(), picUrl);
            } else if (uploadType == 2) {
                orderStatusPresenter.takeObjImg(SPUtil.getString("user_code"), receivingInfo.getId(), picUrl);
            } else {
                orderStatusPresenter.sendComplet(SPUtil.getString("user_code"), receivingInfo.getId(), picUrl);
            }

        }
    }

    @Override
    public void upLoadFail(String msgInfo) {
        DebugUtil.toast(msgInfo);
    }

    /**
     * Lights the third row at once, then reloads the order state so labels follow the server.
     */
    @Override
    public void takeObjImgBeforeSuccess(CommonRecord commonRecord) {
        setStatus(1, false);
        setStatus(2, false);
        setStatus(3, true);
        if (receivingInfo != null) {
            orderStatusPresenter.runGetOrderState(SPUtil.getString("user_code"), receivingInfo.getId());
        }
    }

    @Override
    public void takeObjImgBeforeFail(String msgInfo) {
        DebugUtil.toast(msgInfo);
    }

    /**
     * Restarts location before reloading, so distance checks resume with a fresh client for the
     * delivery leg.
     */
    @Override
    public void takeObjImgSuccess(CommonRecord commonRecord) {
        initLocation();
        if (receivingInfo != null) {
            orderStatusPresenter.runGetOrderState(SPUtil.getString("user_code"), receivingInfo.getId());
        }

    }

    @Override
    public void takeObjImgFail(String msgInfo) {
        DebugUtil.toast(msgInfo);
    }

    /**
     * Ends the flow: stops location, swaps the buy layout for the status row and posts a bus event
     * so listening screens refresh their order lists.
     */
    @Override
    public void sendCompletSuccess(CommonRecord commonRecord) {
        mlocationClient.stopLocation();
        rlBuy.setVisibility(View.GONE);
        rlStatusOrder.setVisibility(View.VISIBLE);
        DebugUtil.toast("订单已完成");
        EventBus.getDefault().post(new MainBus.OrderReceivingFresh());
    }

    @Override
    public void sendCompletFail(String msgInfo) {
        DebugUtil.toast(msgInfo);
    }


    /**
     * Releases the location client and the countdown so neither keeps calling into a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
        if (this.timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Location is paused while hidden and resumed by onRestart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mlocationClient.stopLocation();//停止定位
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    /**
     * Runs on every fix. It does nothing until data has loaded; data is only set after a request
     * that needs receivingInfo, so receivingInfo is non-null here.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        latitude = aMapLocation.getLatitude();//获取纬度
        longitude = aMapLocation.getLongitude();//获取经度
        if (data != null) {


            sendAddressJd = receivingInfo.getSendAddressJd();
            sendAddressWd = receivingInfo.getSendAddressWd();
            LatLng p1 = new LatLng(latitude, longitude);
            // The send address goes in with sendAddressWd in the latitude slot and sendAddressJd
            // in the longitude slot, matching the fix built above.
            LatLng p2 = new LatLng(sendAddressWd, sendAddressJd);
            float distance = AMapUtils.calculateLineDistance(p1, p2);
            // While delivering, the delivery photo row opens only within 500 metres of the send
            // address; at 620 metres row one is lit and row two stays disabled.
            if (TextUtils.equals(data.getState(), "送货中")) {
                if (distance < 500) {
                    setStatus(1, false);
                    setStatus(2, true);
                } else {
                    setStatus(1, true);
                    setStatus(2, false);

                }
            } else if (TextUtils.equals(data.getStep(), "0")) {
                setStatus(1, false);
                setStatus(2, true);

            } else {
                setStatus(1, false);
                setStatus(2, false);
                setStatus(3, true);

            }
        }
    }

    /**
     * Paints one stage row lit (orange, white text) or dim (white, grey text). Rows 1 and 2 handle
     * both cases, and row 2 also toggles the address button. Row 3 only has a lit case, so
     * setStatus(3, false) changes nothing.
     */
    private void setStatus(int position, boolean isFirstColor) {
        if (position == 1) {
            if (isFirstColor) {
                rlOrderBuyTop.setBackgroundColor(Color.parseColor("#F39D15"));
                tvTopTitle.setTextColor(Color.WHITE);
                tvTopContent.setTextColor(Color.WHITE);
                cbFirst.setImageResource(R.drawable.cb_bg_select);
                tvOrderTopPhone.setTextColor(Color.WHITE);
                tvOrderTopPhone.setBackgroundResource(R.drawable.shape_white);
            } else {
                rlOrderBuyTop.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTopTitle.setTextColor(Color.parseColor("#999999"));
                tvTopContent.setTextColor(Color.parseColor("#999999"));
                tvOrderTopPhone.setTextColor(Color.parseColor("#999999"));
                tvOrderTopPhone.setBackgroundResource(R.drawable.shape_gray);
                cbFirst.setImageResource(R.drawable.cb_bg_white);
            }
        }
        if (position == 2) {
            if (isFirstColor) {
                rlOrderBuyCenter.setBackgroundColor(Color.parseColor("#F39D15"));
                cbCenter.setImageResource(R.drawable.cb_bg_select);
                tvCenterTitle.setTextColor(Color.WHITE);
                tvCenterContent.setTextColor(Color.WHITE);
                tvOrderBuyAddress.setTextColor(Color.WHITE);
                tvOrderBuyAddress.setBackgroundResource(R.drawable.shape_white);
                tvOrderBuyAddress.setEnabled(true);
            } else {
                tvCenterTitle.setTextColor(Color.parseColor("#999999"));
                tvCenterContent.setTextColor(Color.parseColor("#999999"));
                rlOrderBuyCenter.setBackgroundColor(Color.parseColor("#ffffff"));
                cbCenter.setImageResource(R.drawable.cb_bg_white);
                tvOrderBuyAddress.setTextColor(Color.parseColor("#999999"));
                tvOrderBuyAddress.setBackgroundResource(R.drawable.shape_gray);
                tvOrderBuyAddress.setEnabled(false);
            }
        }
        if (position == 3) {
            if (isFirstColor) {
                rlOrderBuyBottom.setBackgroundColor(Color.parseColor("#F39D15"));
                tvBotTitle.setTextColor(Color.WHITE);
                tvBotContent.setTextColor(Color.WHITE);
                cbBot.setImageResource(R.drawable.cb_bg_select);
                tvOrderBuyPhoto.setTextColor(Color.WHITE);
                tvOrderBuyPhoto.setBackgroundResource(R.drawable.shape_white);
                tvOrderBuyPhoto.setEnabled(true);
                // Lighting row 3 also re-enables the address button, so callers that dim row 2
                // first and then light row 3 leave it usable.
                tvOrderBuyAddress.setEnabled(true);
            }
        }
    }

    /**
     * Bottom sheet offering camera, album or cancel; album closes the sheet before opening the
     * picker, camera opens it first.
     */
    private void initHeadPic() {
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
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Request code CHOOSE_REQUEST must match the case in onActivityResult. Only one image is allowed.
     */
    private void openAlbum() {
        // Crop and compress are switched on because onActivityResult uploads the compressed path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Request code REQUEST_CAMERA is shared with the photo buttons in onViewClicked.
     */
    private void openCamera() {
        // Unlike the button handlers, no image engine is set here.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .maxSelectNum(1)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * Uploads each compressed image from the picker or camera; results other than RESULT_OK are
     * dropped. With maxSelectNum(1) the loop runs at most once per pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    for (LocalMedia media : list) {
                        String compressPath = media.getCompressPath();
                        upLoadPic(new File(compressPath));


                    }
                    break;
                case PictureConfig.REQUEST_CAMERA:

                    for (LocalMedia media : list) {
                        media.getCutPath();

                        String compressPath = media.getCompressPath();
                        upLoadPic(new File(compressPath));

                    }
                    break;


            }
        }
    }

    /**
     * Chooses the upload folder from type and copies type into uploadType, which upLoadSuccess
     * reads when the reply arrives.
     */
    private void upLoadPic(File file) {
        uploadType = type;
        if (type == 1) {
            orderStatusPresenter.fileUpload(SPUtil.getString("user_code"), "order", "take_obj_img_before", file);
        } else if (type == 2) {
            orderStatusPresenter.fileUpload(SPUtil.getString("user_code"), "order", "take_obj_img", file);
        } else {
            orderStatusPresenter.fileUpload(SPUtil.getString("user_code"), "order", "send_img", file);
        }
    }


    /**
     * Single click handler for the photo, step, cancel, finish, navigation and call buttons.
     */
    @OnClick({R.id.tv_order_buy_photo, R.id.tv_order_buy_address, R.id.tv_status_order, R.id.tv_order_cancel, R.id.tv_order_statue_navigation, R.id.tv_order_top_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_buy_photo:
                // The goods photo is always step 2, and no order state check is made before
                // opening the camera.
                type = 2;
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE)
                        .enableCrop(true)
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(PictureConfig.REQUEST_CAMERA);
                break;
            case R.id.tv_order_buy_address:
                // Before the first order state reply this button does nothing.
                if (data == null) {
                    break;
                }
                // Pending pickup maps to the selfie step 1; every other state maps to the delivery
                // step 3.
                if (TextUtils.equals(data.getState(), "待取货")) {
                    type = 1;
                } else {
                    type = 3;
                }
                // Step "1" means the photo was already sent; type is set before this check, but no
                // camera opens so nothing is uploaded.
                if (TextUtils.equals(data.getStep(), "1")) {
                    DebugUtil.toast("您已经上传了图片");
                    return;
                }
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE)
                        .enableCrop(true)
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(PictureConfig.REQUEST_CAMERA);
                break;
            case R.id.tv_order_cancel:
                // Opens cancellation for this order, keyed by its id.
                IntentUtil.startActivityWithString(this, CancelActivity.class, "orderId", receivingInfo.getId());
                break;
            case R.id.tv_status_order:
                // Returns to the main screen and closes this one, so Back does not come back here.
                IntentUtil.startActivity(this, MainActivity.class);
                finish();
                break;
            case R.id.tv_order_statue_navigation:
                showMapDialog();
                break;
            case R.id.tv_order_top_phone:
                callPhone();
                break;
            default:
                break;
        }
    }

    /**
     * Bottom sheet choosing a bike or car route; each choice stores mapType and then hands off to
     * jumpMap.
     */
    private void showMapDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_map)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.tv_dialog_bike, R.id.tv_dialog_car, R.id.tv_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();

                                break;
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
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens turn-by-turn navigation to the order point from data. With neither map app installed
     * it shows a toast; with only Baidu it uses Baidu; in every other case Gaode. Coordinates are
     * parsed with Double.parseDouble, which throws on non-numeric text.
     */
    private void jumpMap() {
        if (data == null) return;
        if (!MapUtil.isBaiduMapInstalled() && !MapUtil.isGdMapInstalled()) {
            DebugUtil.toast("请安装高德或者百度地图");
        } else if (MapUtil.isBaiduMapInstalled() && !MapUtil.isGdMapInstalled()) {


            MapUtil.openBaiDuNavi(this, Double.parseDouble(data.getWd()), Double.parseDouble(data.getJd()), "", mapType);
        } else {
            MapUtil.openGaoDeNavi(this, Double.parseDouble(data.getWd()), Double.parseDouble(data.getJd()), "", mapType);


        }
    }

    /**
     * Asks for the call permission first when it is missing; request code 1 is the one
     * onRequestPermissionsResult checks before dialing.
     */
    private void callPhone() {
        //判断是否有拨号权限
        int permi = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (permi != PackageManager.PERMISSION_GRANTED) {
            //没有拨号权限  ,去申请权限，会弹出对话框
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);

        } else {
            //直接拨号
            callNum();
        }
    }

    /**
     * Builds a dial intent for the order's telephone; it returns without starting anything while
     * the permission is missing, and any exception is printed.
     */
    private void callNum() {

        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + telephone);
            intent.setData(data);
            //添加权限判断
            if (ActivityCompat.checkSelfPermission(WantBuyActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            WantBuyActivity.this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1, from callPhone, is handled; an empty grant array counts as a
        // refusal.
        if (requestCode == 1) {
            //判断是否是我们设置的拨号权限响应
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户给了我们允许拨打电话的权限，去拨号
                callNum();
            } else {
                //给一个友好提示
                Toast.makeText(WantBuyActivity.this, "用户拒绝拨打电话", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
