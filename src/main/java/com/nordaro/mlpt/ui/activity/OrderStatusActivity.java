/*
 * Shows a courier's progress through one delivery order as three highlighted steps, with a
 * countdown, navigation, calling and photo proof at each step. The order comes in as an intent
 * extra, and its id keys every presenter request. The presenter answers through the
 * OrderStatusView callbacks, which store the latest state in data and refresh the screen. Location
 * fixes compare the courier's distance to the pickup or delivery point against data to decide
 * which step is highlighted. A photo click records a step type, and onActivityResult passes the
 * compressed image to upLoadPic. upLoadSuccess then sends the image URL to the matching step call,
 * and that call's success reloads the order state.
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
 * Acts as the presenter's view through the OrderStatusView callbacks and receives location fixes
 * as AMapLocationListener; both kinds of callback update the same step views.
 */
public class OrderStatusActivity extends BaseActivity implements OrderStatusView, AMapLocationListener {
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;//取消订单
    @BindView(R.id.iv_status_time)
    ImageView ivStatusTime;//时间图标
    @BindView(R.id.tv_order_status_time)
    TextView tvOrderStatusTime;//时间
    @BindView(R.id.tv_order_statue_navigation)
    TextView tvOrderStatueNavigation;//立即导航
    @BindView(R.id.iv_status_address)
    ImageView ivStatusAddress;//地址图标
    @BindView(R.id.tv_status_address)
    TextView tvStatusAddress;//地址
    @BindView(R.id.ll_status_top)
    LinearLayout llStatusTop;//打电话
    @BindView(R.id.rl_status_order)
    RelativeLayout rlStatusOrder;//返回继续抢单
    @BindView(R.id.tv_status_order)
    TextView tvStatusOrder;
    @BindView(R.id.rl_order_status_top)
    RelativeLayout rlOrderStatusTop;//顶部布局
    @BindView(R.id.cb_first)
    ImageView cbFirst;//顶部圆形按钮
    @BindView(R.id.view_order_top)
    View viewOrderTop;//顶部线
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;//顶部标题
    @BindView(R.id.tv_top_content)
    TextView tvTopContent;//顶部内容
    @BindView(R.id.tv_order_top_phone)
    TextView tvOrderTopPhone;//顶部电话
    @BindView(R.id.rl_order_status_center)
    RelativeLayout rlOrderStatusCenter;//中部布局
    @BindView(R.id.cb_center)
    ImageView cbCenter;//中部圆形按钮
    @BindView(R.id.view_left)
    View viewLeft;//中部左侧线
    @BindView(R.id.view_right)
    View viewRight;//中部右侧线
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;//中部标题
    @BindView(R.id.tv_center_content)
    TextView tvCenterContent;//中部内容
    @BindView(R.id.tv_order_status_address)
    TextView tvOrderStatusAddress;//顶部地址
    @BindView(R.id.rl_order_status_bottom)
    RelativeLayout rlOrderStatusBottom;//底部布局
    @BindView(R.id.cb_bot)
    ImageView cbBot;//底部圆形按钮
    @BindView(R.id.view_order_bot)
    View viewOrderBot;//底部线
    @BindView(R.id.tv_bot_title)
    TextView tvBotTitle;//底部标题
    @BindView(R.id.tv_bot_content)
    TextView tvBotContent;//底部内容
    @BindView(R.id.tv_order_status_photo)
    TextView tvOrderStatusPhoto;//底部拍照
    @BindView(R.id.view)
    View view;//虚线
    @BindView(R.id.view_order_center)
    View viewOrderCenter;
    @BindView(R.id.tv_status_price)
    TextView tvStatusPrice;//根据状态改变价格
    @BindView(R.id.view_center_left)
    View viewCenterLeft;//地址左侧线
    @BindView(R.id.view_center_right)
    View viewCenterRight;
    @BindView(R.id.tv_order_status_left)
    TextView tvOrderStatusLeft;
    @BindView(R.id.tv_order_status_center)
    TextView tvOrderStatusCenter;
    @BindView(R.id.tv_order_status_right)
    TextView tvOrderStatusRight;
    @BindView(R.id.tv_order_status_hour)
    TextView tvOrderStatusHour;//小时
    @BindView(R.id.tv_order_status_minute)
    TextView tvOrderStatusMinute;//分钟
    @BindView(R.id.tv_order_status_second)
    TextView tvOrderStatusSecond;//秒钟
    @BindView(R.id.ll_order_time_status)
    LinearLayout llOrderTimeStatus;//时间剩余
    @BindView(R.id.tv_order_time_status)
    TextView tvOrderTimeStatus;//时间已到
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;
    @BindView(R.id.rl_bot)
    RelativeLayout rlBot;
    @BindView(R.id.iv_top_center)
    ImageView ivTopCenter;//右侧箭头
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_buy)
    LinearLayout rlBuy;

    /**
     * Created in bindMVP with this activity as both context and view, so every result comes back
     * through the callbacks below.
     */
    private OrderStatusPresenter orderStatusPresenter;
    /**
     * Set from the loaded order state and read by callNum when building the tel: URI.
     */
    private String telephone;
    /**
     * Replaced on every initLocation call; onStop, onRestart, onDestroy and sendCompletSuccess all
     * act on whichever client is current.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private int timeStemp = 40000;//40000毫秒 = 40秒
    /**
     * Last fix from onLocationChanged, used only for the distance check.
     */
    private double latitude;
    private double longitude;
    /**
     * Target point for the distance check; the Wd value is passed as latitude and the Jd value as
     * longitude when the LatLng is built.
     */
    private double sendAddressWd;
    private double sendAddressJd;
    /**
     * Order passed in under the "data" extra; its id is the key for every state, upload-step and
     * cancel request.
     */
    private ReceivingRecord.DataBean receivingInfo;
    /**
     * Latest order state from the presenter, null until the first successful load; click and
     * location handlers skip their work while it is null.
     */
    private OrderStateRecord.DataBean data;
    /**
     * Photo step chosen when a photo button is tapped: 1 for the header button while the state is
     * 待取货, 3 for the header button in any other state, and 2 for the bottom photo button.
     */
    private int type;
    /**
     * Copy of type taken when the upload starts, so upLoadSuccess sends the URL to the step the
     * photo was taken for.
     */
    private int uploadType;
    /**
     * Single countdown instance; getCountDownTime and onDestroy cancel it before replacing or
     * dropping it.
     */
    private CountDownTimer timer;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_order_status;
    }

    @Override
    protected void bindMVP() {
        // The presenter receives this activity as both context and view, so its results come back
        // through the OrderStatusView methods.
        orderStatusPresenter = new OrderStatusPresenter(this, this);
    }

    @Override
    public void init() {
        setTitleStr("订单状态");
    }

    @Override
    public void initView() {
        // Without this extra no state request is sent, and data stays null, so the step-dependent
        // buttons do nothing.
        receivingInfo = (ReceivingRecord.DataBean) getIntent().getSerializableExtra("data");
        if (receivingInfo != null) {
            setData(receivingInfo);
        }
        // Location starts even before the state arrives; fixes received before then only update
        // latitude and longitude.
        initLocation();

        // The right-hand button rebuilds the location client from scratch, discarding the old one.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("重新定位"), (postion, bean) -> {
            initLocation();
        });
    }

    /**
     * 根据毫秒时间戳获取时间倒计时显示
     *
     * @param millisecondTime 倒计时总毫秒数
     */
    private void getCountDownTime(long millisecondTime) {
        // Each successful state load restarts the countdown, so the previous timer is cancelled
        // first and only one timer updates the labels.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Ticks once a second on the main thread, which lets onTick write to the views directly.
        timer = new CountDownTimer(millisecondTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole days are split off and never shown, so hours stay in 0-23; e.g. 3,725,000
                // ms gives 0 days, 1 h, 2 min and 5 s, displayed as "01:" "02:" "05".
                Long temp = millisUntilFinished / (1000 * 60 * 60 * 24);
                Long hours = (millisUntilFinished - (temp * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
                Long minutes = (millisUntilFinished - (temp * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);
                Long second = (millisUntilFinished - (temp * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - minutes * (1000 * 60)) / 1000;
                // Each field is zero-padded to two digits; the colons belong to the hour and
                // minute labels.
                if (hours < 10) {
                    tvOrderStatusHour.setText("0" + hours + ":");
                } else {
                    tvOrderStatusHour.setText(hours + ":");
                }
                if (minutes < 10) {
                    tvOrderStatusMinute.setText("0" + minutes + ":");
                } else {
                    tvOrderStatusMinute.setText(minutes + ":");
                }
                if (second < 10) {
                    tvOrderStatusSecond.setText("0" + second);
                } else {
                    tvOrderStatusSecond.setText(second + "");
                }
            }

            @Override
            public void onFinish() {
                // On expiry the screen switches to the same elapsed-time label that
                // orderStatusSuccess shows when overTime is "true".
                llOrderTimeStatus.setVisibility(View.GONE);
                tvOrderTimeStatus.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void setData(ReceivingRecord.DataBean receivingInfo) {
        // The loading indicator is dismissed by orderStatusSuccess or orderStatusFail.
        showLoading();
        // The user code is read from preferences and sent with the order id on every presenter
        // request.
        orderStatusPresenter.runGetOrderState(SPUtil.getString("user_code"), receivingInfo.getId());
    }

    @OnClick({R.id.tv_order_cancel, R.id.tv_order_statue_navigation,
            R.id.tv_order_status_address, R.id.tv_order_status_photo, R.id.tv_order_top_phone, R.id.tv_status_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the cancel screen with the order id under "orderId"; receivingInfo must be
            // non-null here.
            case R.id.tv_order_cancel:
                //取消订单
                IntentUtil.startActivityWithString(this, CancelActivity.class, "orderId", receivingInfo.getId());
                break;
            case R.id.tv_order_statue_navigation:
                //立即导航
                showMapDialog();
                break;
            case R.id.tv_order_status_address:
                //头部地址
                if (data == null) break;
                // Sets the step this photo belongs to: the pickup selfie while the state is 待取货,
                // the delivery photo otherwise.
                if (TextUtils.equals(data.getState(), "待取货")) {
                    type = 1;
                } else {
                    type = 3;
                }
                // Step "1" means this photo has already been sent, so the camera is not opened;
                // return has the same effect as break here.
                if (TextUtils.equals(data.getStep(), "1")) {
                    DebugUtil.toast("您已经上传了图片");
                    return;
                }
                // The result comes back through onActivityResult with REQUEST_CAMERA, where the
                // compressed image is uploaded under the type set above.
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE).enableCrop(true).compress(true).maxSelectNum(1).forResult(PictureConfig.REQUEST_CAMERA);
                break;
            case R.id.tv_order_status_photo:
                //底部拍照
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE).enableCrop(true).compress(true).maxSelectNum(1).forResult(PictureConfig.REQUEST_CAMERA);
                // Assigning type after launching the camera still works, because the camera result
                // is delivered later, after this method has returned.
                type = 2;
                break;
            case R.id.tv_order_top_phone:
                //电话
                if (data == null) break;
                // Both order states dial data's telephone; callPhone asks for the permission first
                // when it is missing.
                if (TextUtils.equals(data.getState(), "待取货")) {
                    telephone = data.getTelephone();
                    callPhone();
                } else {
                    telephone = data.getTelephone();
                    callPhone();
                }

                break;
            case R.id.tv_status_order:
                // Returns to the main screen and closes this one.
                IntentUtil.startActivity(this, MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the current location client and cancels the countdown, so neither location
        // fixes nor ticks can touch views after destroy.
        mlocationClient.stopLocation();//停止定位
        mlocationClient.onDestroy();//销毁定位客户端
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location updates stop whenever the screen is no longer visible. They resume in
        // onRestart or when initLocation runs again.
        mlocationClient.stopLocation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the client that onStop paused; it is the same client unless initLocation
        // replaced it in between.
        mlocationClient.startLocation();
    }

    private void showMapDialog() {
        // Bottom sheet at full screen width: bike sets mapType "1" and car sets "2" before jumpMap
        // runs; cancel only closes the sheet.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_map)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.tv_dialog_bike, R.id.tv_dialog_car, R.id.tv_cancel)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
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
                })
                .create()
                .show();
    }

    /**
     * Travel mode passed to MapUtil; set only by the map dialog just before jumpMap.
     */
    private String mapType;

    private void jumpMap() {
        if (data == null) return;
        // Chooses the navigation app: neither installed shows a toast, only Baidu installed uses
        // Baidu, and otherwise Gaode is used whether or not Baidu is also present.
        if (!MapUtil.isBaiduMapInstalled() && !MapUtil.isGdMapInstalled()) {
            DebugUtil.toast("请安装高德或者百度地图");
        } else if (MapUtil.isBaiduMapInstalled() && !MapUtil.isGdMapInstalled()) {
            // The destination is the order's wd/jd strings parsed as doubles, latitude first, with
            // an empty name argument.
            MapUtil.openBaiDuNavi(this, Double.parseDouble(data.getWd()), Double.parseDouble(data.getJd()), "", mapType);
        } else {
            MapUtil.openGaoDeNavi(this, Double.parseDouble(data.getWd()), Double.parseDouble(data.getJd()), "", mapType);
        }
    }

    private void callPhone() {
        // Request code 1 links this permission request to onRequestPermissionsResult, which calls
        // callNum once the permission is granted.
        if (ContextCompat.checkSelfPermission(OrderStatusActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(OrderStatusActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            callNum();
        }
    }

    private void callNum() {
        try {
            // ACTION_DIAL opens the dialer with the number filled in; the permission is checked
            // again and the method returns without dialing if it is still missing.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + telephone));
            if (ActivityCompat.checkSelfPermission(OrderStatusActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            startActivity(callIntent);
        } catch (Exception e) {
            // Any failure is only printed; the user sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionList, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissionList, grantResult);
        // Only request code 1 is handled; an empty result array, as for an interrupted request, is
        // treated as a refusal.
        if (requestCode == 1) {
            if ((grantResult.length > 0) && (grantResult[0] == PackageManager.PERMISSION_GRANTED)) {
                callNum();
            } else {
                Toast.makeText(OrderStatusActivity.this, "用户拒绝拨打电话", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void orderStatusSuccess(OrderStateRecord orderStatusRecord) {
        // Stores the state that click and location handlers read and refreshes the number used for
        // calling.
        data = orderStatusRecord.getData();
        telephone = data.getTelephone();
        // In 送货中 (delivering) the cancel button is hidden; the text gives the remaining time in
        // whole minutes, e.g. timeLast "1250" seconds gives 1250/60 = 20.
        if ("送货中".equals(data.getState())) {
            tvOrderCancel.setVisibility(View.GONE);
            if ("true".equals(data.getOverTime())) {
                tvOrderStatusTime.setText("请尽快到达送货地点");
            } else {
                tvOrderStatusTime.setText("请在" + (Long.parseLong(data.getTimeLast()) / 60) + "分钟内到达送货地点");
            }
        } else {
            if ("true".equals(data.getOverTime())) {
                tvOrderStatusTime.setText("请尽快到达取货地点");
            } else {
                tvOrderStatusTime.setText("请在" + (Long.parseLong(data.getTimeLast()) / 60) + "分钟内到达取货地点");
            }
        }
        // The state is written to preferences under "statue", and the check at 424 reads it back
        // from there.
        SPUtil.put("statue", data.getState());
        tvStatusAddress.setText(data.getAddress());
        if (TextUtils.equals(data.getOverTime(), "true")) {
            llOrderTimeStatus.setVisibility(View.GONE);
            tvOrderTimeStatus.setVisibility(View.VISIBLE);
        } else {
            llOrderTimeStatus.setVisibility(View.VISIBLE);
            tvOrderTimeStatus.setVisibility(View.GONE);
            // timeLast is in seconds and is converted to milliseconds; "1250" starts the timer at
            // 1,250,000 ms and shows 00:20:50.
            getCountDownTime(Long.parseLong(data.getTimeLast()) * 1000);
        }
        // In 待取货 the buttons read as pickup steps; in any other state location is restarted, the
        // bottom pickup-photo section is hidden and the centre marker is recoloured for delivery.
        if (TextUtils.equals(SPUtil.getString("statue"), "待取货")) {
            tvOrderStatusAddress.setText("取货自拍");
            tvOrderStatusPhoto.setText("拍照取货");
            tvOrderTopPhone.setText("联系发货人");
        } else {
            // Recreates the location client, so fixes after this point use the delivery target
            // chosen in onLocationChanged.
            initLocation();
            tvOrderStatusAddress.setText("送达拍照");
            tvOrderTopPhone.setText("联系收货人");
            rlOrderStatusBottom.setVisibility(View.GONE);
            tvOrderStatusCenter.setTextColor(Color.parseColor("#F39D15"));
            viewRight.setBackgroundColor(Color.parseColor("#F39D15"));
            viewCenterLeft.setBackgroundColor(Color.parseColor("#F39D15"));
            ivTopCenter.setImageResource(R.drawable.status_selecter);
        }
        dismissLoading();
    }

    @Override
    public void orderStatusFail(String msg) {
        DebugUtil.toast(msg);
        dismissLoading();
    }

    private String picUrl;

    @Override
    public void upLoadSuccess(UploadRecord uploadRecord) {
        // Chooses the follow-up call from uploadType: 1 sends takeObjImgBefore, 2 sends
        // takeObjImg, and any other value sends sendComplet; nothing is sent if receivingInfo is
        // null.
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
    public void upLoadFail(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void takeObjImgBeforeSuccess(CommonRecord commonRecord) {
        // Highlights the bottom step at once and then reloads the state; later location fixes
        // recompute the highlight from the new step.
        setStatus(1, false);
        setStatus(2, false);
        setStatus(3, true);
        if (receivingInfo != null) {
            orderStatusPresenter.runGetOrderState(SPUtil.getString("user_code"), receivingInfo.getId());
        }
    }

    @Override
    public void takeObjImgBeforeFail(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void takeObjImgSuccess(CommonRecord commonRecord) {
        // Reloads the state so the step and the highlighted row follow the server.
        if (receivingInfo != null) {
            orderStatusPresenter.runGetOrderState(SPUtil.getString("user_code"), receivingInfo.getId());
        }
    }

    @Override
    public void takeObjImgFail(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void sendCompletSuccess(CommonRecord commonRecord) {
        DebugUtil.toast("订单已完成");
        // Posts OrderReceivingFresh on the default EventBus for any subscribers, stops location
        // updates so the step highlight stays as it is, and replaces the action area with the
        // return button.
        EventBus.getDefault().post(new MainBus.OrderReceivingFresh());
        mlocationClient.stopLocation();
        rlBuy.setVisibility(View.GONE);
        rlStatusOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void sendCompletFail(String msg) {
        DebugUtil.toast(msg);
    }

    private void initLocation() {
        //释放上一次创建的定位客户端
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Each fix is stored first; the step highlight is updated only when an order state is
        // loaded.
        latitude = amapLocation.getLatitude();//获取纬度
        longitude = amapLocation.getLongitude();//获取经度
        if (data != null) {
            // While delivering, the target is the send address from the intent's order; otherwise
            // it is the wd/jd point in the loaded state.
            if (TextUtils.equals(data.getState(), "送货中")) {
                sendAddressJd = receivingInfo.getSendAddressJd();
                sendAddressWd = receivingInfo.getSendAddressWd();
            } else {
                sendAddressJd = Double.parseDouble(data.getJd());
                sendAddressWd = Double.parseDouble(data.getWd());
            }
            // Straight-line distance in metres between the courier and the target.
            float distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(sendAddressWd, sendAddressJd));
            if (TextUtils.equals(data.getState(), "送货中")) {
                // Within 500 m the middle step lights up and enables the header photo button; e.g.
                // 320 m lights step 2, 650 m lights step 1.
                if (distance < 500) {
                    setStatus(1, false);
                    setStatus(2, true);
                } else {
                    setStatus(1, true);
                    setStatus(2, false);
                }
            } else {
                // Before pickup, step "0" uses the same 500 m rule; any other step lights the
                // bottom row whatever the distance.
                if (TextUtils.equals(data.getStep(), "0")) {
                    if (distance < 500) {
                        setStatus(1, false);
                        setStatus(2, true);
                    } else {
                        setStatus(1, true);
                        setStatus(2, false);
                    }
                } else {
                    setStatus(1, false);
                    setStatus(2, false);
                    setStatus(3, true);
                }
            }
        }
    }

    /**
     * status picks the row (1 top, 2 centre, 3 bottom) and bl chooses the orange highlight with
     * white text or the grey look; status 3 has no grey branch, so false changes nothing.
     */
    private void setStatus(int status, boolean bl) {
        if (status == 1) {
            if (bl) {
                rlOrderStatusTop.setBackgroundColor(Color.parseColor("#F39D15"));
                tvTopTitle.setTextColor(Color.parseColor("#ffffff"));
                tvTopContent.setTextColor(Color.parseColor("#ffffff"));
                cbFirst.setImageResource(R.drawable.cb_bg_select);
                tvOrderTopPhone.setTextColor(Color.parseColor("#ffffff"));
                tvOrderTopPhone.setBackgroundResource(R.drawable.shape_white);
                // Row 1 disables the header photo button in both branches, so callers highlight
                // row 2 after row 1; calling them in the other order would leave the button
                // disabled.
                tvOrderStatusAddress.setEnabled(false);
            } else {
                rlOrderStatusTop.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTopTitle.setTextColor(Color.parseColor("#999999"));
                tvTopContent.setTextColor(Color.parseColor("#999999"));
                tvOrderTopPhone.setTextColor(Color.parseColor("#999999"));
                tvOrderTopPhone.setBackgroundResource(R.drawable.shape_gray);
                cbFirst.setImageResource(R.drawable.cb_bg_white);
                tvOrderStatusAddress.setEnabled(false);
            }
        }
        if (status == 2) {
            if (bl) {
                rlOrderStatusCenter.setBackgroundColor(Color.parseColor("#F39D15"));
                cbCenter.setImageResource(R.drawable.cb_bg_select);
                tvCenterTitle.setTextColor(Color.parseColor("#ffffff"));
                tvCenterContent.setTextColor(Color.parseColor("#ffffff"));
                tvOrderStatusAddress.setTextColor(Color.parseColor("#ffffff"));
                tvOrderStatusAddress.setBackgroundResource(R.drawable.shape_white);
                // Only row 2 or row 3 with bl true enables the header photo button.
                tvOrderStatusAddress.setEnabled(true);
            } else {
                tvCenterTitle.setTextColor(Color.parseColor("#999999"));
                tvCenterContent.setTextColor(Color.parseColor("#999999"));
                rlOrderStatusCenter.setBackgroundColor(Color.parseColor("#ffffff"));
                cbCenter.setImageResource(R.drawable.cb_bg_white);
                tvOrderStatusAddress.setTextColor(Color.parseColor("#999999"));
                tvOrderStatusAddress.setBackgroundResource(R.drawable.shape_gray);
                tvOrderStatusAddress.setEnabled(false);
            }

        }
        if (status == 3) {
            if (bl) {
                rlOrderStatusBottom.setBackgroundColor(Color.parseColor("#F39D15"));
                tvBotTitle.setTextColor(Color.parseColor("#ffffff"));
                tvBotContent.setTextColor(Color.parseColor("#ffffff"));
                cbBot.setImageResource(R.drawable.cb_bg_select);
                tvOrderStatusPhoto.setTextColor(Color.parseColor("#ffffff"));
                tvOrderStatusPhoto.setBackgroundResource(R.drawable.shape_white);
                tvOrderStatusPhoto.setEnabled(true);

                // Row 3 enables both the bottom photo button and the header photo button.
                tvOrderStatusAddress.setEnabled(true);
            }
        }
    }

    /**
     * Offers camera or album. Camera results use request code REQUEST_CAMERA and album results
     * CHOOSE_REQUEST, both handled in onActivityResult.
     */
    private void initHeadPic() {
        new TDialog.Builder(getSupportFragmentManager())  //此处必须传入实现FragmentManager，而不是getFragmentManager(),如果是fragment就传入getChildFragmentManager()
                .setLayoutRes(R.layout.dialog_head)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.tv_open_camera, R.id.tv_open_album, R.id.tv_cancel)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    switch (view.getId()) {
                        case R.id.tv_open_camera:
                            openCamera();
                            tDialog.dismiss();
                            break;
                        case R.id.tv_open_album:
                            tDialog.dismiss();
                            openAlbum();
                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                    }
                })
                .create()
                .show();
    }

    private void openAlbum() {
        // Album picks come back with CHOOSE_REQUEST, and camera shots from openCamera come back
        // with REQUEST_CAMERA; both are limited to one cropped, compressed image.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).enableCrop(true).compress(true).maxSelectNum(1).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openCamera() {
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).enableCrop(true).compress(true).maxSelectNum(1).forResult(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are parsed before resultCode is checked, but they are only used when the result
        // is RESULT_OK.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //相册
                    for (LocalMedia media : selectList) {
                        String cutPath = media.getCutPath();
                        String compressPath = media.getCompressPath();
                        // The compressed file is the one uploaded, under the step currently stored
                        // in type.
                        File file = new File(compressPath);
                        upLoadPic(file);
                    }
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    //拍照
                    for (LocalMedia media : selectList) {
                        String cutPath = media.getCutPath();
                        String compressPath = media.getCompressPath();//压缩
                        String path = media.getPath();//原图
                        // As in the album branch, the compressed image is uploaded rather than the
                        // original.
                        File file = new File(compressPath);
                        upLoadPic(file);
                    }
                    break;
            }
        }
    }

    private void upLoadPic(File file) {
        // The step is copied into uploadType here, so the URL returned later goes to the step this
        // file was taken for.
        uploadType = type;
        // Every upload goes to the "order" category; the tag is take_obj_img_before for 1,
        // take_obj_img for 2 and send_img for any other value.
        if (type == 1) {
            orderStatusPresenter.fileUpload(SPUtil.getString("user_code"), "order", "take_obj_img_before", file);
        } else if (type == 2) {
            orderStatusPresenter.fileUpload(SPUtil.getString("user_code"), "order", "take_obj_img", file);
        } else {
            orderStatusPresenter.fileUpload(SPUtil.getString("user_code"), "order", "send_img", file);
        }
    }

}
