/*
 * Shows one delivery order on an AMap map, draws a riding route for it and lets the courier accept
 * it. The order arrives as the serializable intent extra "data" and is kept in mReceivingInfo.
 * setData fills one of two panels, depending on the order type, and prepares mRouteSearch. The
 * map's location source calls activate, which starts an AMapLocationClient. Every fix then goes to
 * onLocationChanged, and the first successful fix starts one riding-route search whose callback
 * draws the route. The accept button sends the order id and a position through ReceivingPresenter,
 * whose replies come back through OrderSuccess or OrderFail.
 */
package com.nordaro.mlpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.module.Iview.ReceivingView;
import com.nordaro.mlpt.module.presenter.ReceivingPresenter;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.ReceivingRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.TitleBarUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;
import com.nordaro.mlpt.widget.map.RideRouteOverlay;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;

/**
 * Acts as the map's LocationSource, as the listener for its own location client, and as the
 * ReceivingView for the presenter. Each of these roles is served by the callbacks below.
 */
public class MapActivity extends BaseActivity implements LocationSource, AMapLocationListener,ReceivingView {
    @BindView(R.id.map)
    TextureMapView mMapView;
    @BindView(R.id.tv_map_pick_title)
    TextView tvMapPickTitle;
    @BindView(R.id.iv_me)
    ImageView ivMe;
    @BindView(R.id.iv_map_qu)
    ImageView ivMapQu;
    @BindView(R.id.iv_map_shou)
    ImageView ivMapShou;
    @BindView(R.id.tv_order_map_first_address)
    TextView tvOrderMapFirstAddress;
    @BindView(R.id.tv_map_send_title)
    TextView tvMapSendTitle;
    @BindView(R.id.iv_qu)
    ImageView ivQu;
    @BindView(R.id.iv_shou)
    ImageView ivShou;
    @BindView(R.id.tv_order_map_second_address)
    TextView tvOrderMapSecondAddress;
    @BindView(R.id.tfl)
    TagFlowLayout tfl;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.ll_root1)
    LinearLayout mLlRoot1;
    @BindView(R.id.tv_item_receiving_address_pick_title)
    TextView tvItemReceivingAddressPickTitle;
    @BindView(R.id.iv_shou_pai)
    ImageView ivShouPai;
    @BindView(R.id.tv_item_receiving_second_address)
    TextView mTvItemReceivingSecondAddress;
    @BindView(R.id.ll_root2)
    LinearLayout mLlRoot2;
    @BindView(R.id.tv_map_order)
    TextView tvMapOrder;
    @BindView(R.id.iv_item_receiving_navigation)
    ImageView mIvItemReceivingNavigation;
    @BindView(R.id.tv_item_receiving_title)
    TextView mTvItemReceivingTitle;
    @BindView(R.id.tv_item_receiving_price)
    TextView mTvItemReceivingPrice;
    @BindView(R.id.tv_item_receiving_remarks)
    TextView mTvItemReceivingRemarks;
    @BindView(R.id.tv_item_receiving_first_distance)
    TextView mTvItemReceivingFirstDistance;
    @BindView(R.id.iv_shou_address)
    ImageView ivShouAddress;
    @BindView(R.id.tv_order_map_second_distance)
    TextView tvOrderMapSecondDistance;
    @BindView(R.id.tv_order_map_first_distance)
    TextView tvOrderMapFirstDistance;
    @BindView(R.id.tv_order_map_title)
    TextView tvOrderMapTitle;
    @BindView(R.id.tv_order_map_price)
    TextView tvOrderMapPrice;


    /**
     * Obtained lazily in init from mMapView. initView and the route callback use it and assume it
     * is already set.
     */
    AMap aMap;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Stays true until the first fix with error code 0. It gates the single route search and
     * decides which coordinates onViewClicked sends.
     */
    private boolean isFirst = true;
    @BindView(R.id.status1)
    TextView mStatus1;
    @BindView(R.id.tv_order_map_remarks)
    TextView tvOrderMapRemarks;
    @BindView(R.id.status2)
    TextView mStatus2;
    private ReceivingPresenter receivingPresenter;
    /**
     * The order shown on this screen. It is set in initData and read later by onLocationChanged,
     * the route callback, onViewClicked and the dialog.
     */
    private ReceivingRecord.DataBean mReceivingInfo;
    /**
     * These hold the first successful fix and are never updated afterwards, even though later
     * fixes keep arriving.
     */
    private  double latitude ;
    private  double longitude ;
    private RouteSearch mRouteSearch;


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        // The layout resource that the base activity inflates for this screen.
        activity_layoutId = R.layout.map_activity;
    }

    @Override
    public void getSavedBundle(Bundle savedInstanceState) {
        // TextureMapView must receive the activity's lifecycle calls. This call is paired with the
        // onResume, onPause, onSaveInstanceState and onDestroy forwards below.
        mMapView.onCreate(savedInstanceState); // 此方法必须重写
    }

    @Override
    public void init() {
        super.init();
        TitleBarUtil.setStatusBar(getWindow());
        //初始化地图控制器
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
    }

    @Override
    protected void bindMVP() {
        receivingPresenter = new ReceivingPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();

        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setMyLocationEnabled(true);
        //定位一次，并将视角移动到定位点
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        //设置定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置连续定位的间隔
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(true);//显示定位蓝点
        // With the LOCATE type the map centres on the first fix only, so the 2000 ms interval
        // mainly controls how often the blue dot refreshes.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

    }

    private void setData(ReceivingRecord.DataBean info) {
        //我要买且未指定购买地址，或我要排队时，只展示送达地址
        if ("我要买".equals(mReceivingInfo.getType())&&"0".equals(mReceivingInfo.getSetBuyAdd())||"我要排队".equals(mReceivingInfo.getType())) {
            mLlRoot1.setVisibility(View.GONE);
            mLlRoot2.setVisibility(View.VISIBLE);
            tvItemReceivingAddressPickTitle.setText(info.getSendAddressTitle());//送达
            StringBuilder title = new StringBuilder();
            title.append(info.getType());
            if (!TextUtils.isEmpty(info.getWplxLabel())) {
                title.append("-");
                title.append(info.getWplxLabel());
            }
            if ("我要买".equals(info.getType())) {
                title.append("(就近购买)");
                ivShouAddress.setImageResource(R.drawable.shou);

            }else{
                ivShouAddress.setImageResource(R.drawable.order_pai);
                ivShouPai.setImageResource(R.drawable.order_pai);
            }
            mTvItemReceivingPrice.setText(("¥" + info.getRunAmount()));
            mTvItemReceivingTitle.setText(title.toString());
            mTvItemReceivingSecondAddress.setText(info.getSendAddressDetail());
            mTvItemReceivingRemarks.setText(info.getRemark());

            //计算当前位置到送货地的距离
            float distance = AMapUtils.calculateLineDistance(new LatLng(Float.parseFloat(SPUtil.getString("latitude")),Float.parseFloat(SPUtil.getString("longitude"))),new LatLng(info.getSendAddressWd(),info.getSendAddressJd()));
            // Example: 850.7 m shows as "850m" because the cast truncates. 1234.56 m becomes
            // 1.23456, which is rounded half-up to one decimal and shown as "1.2km".
            if (distance<1000) {
                mTvItemReceivingFirstDistance.setText((int) distance + "m");
            }else{
                BigDecimal reciveOrderDistance = new BigDecimal(distance / 1000);
                double distance01 = reciveOrderDistance.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
                mTvItemReceivingFirstDistance.setText(distance01 + "km");
            }
            // A sendType of "0" is shown as real-time; every other value, including null, is shown
            // as scheduled.
            if ("0".equals(mReceivingInfo.getSendType())) {
                mStatus2.setText("实时");
            } else {
                mStatus2.setText("预约");
            }

        } else {
            mLlRoot1.setVisibility(View.VISIBLE);
            mLlRoot2.setVisibility(View.GONE);
            //第一个地址
            tvMapPickTitle.setText(info.getPickupAddressTitle());//取货
            tvMapSendTitle.setText(info.getSendAddressTitle());//送达
            tvOrderMapPrice.setText(("¥" + info.getRunAmount()));
            // Unlike the other branch, the label is always appended with a dash, so an empty label
            // leaves a trailing "-".
            tvOrderMapTitle.setText(info.getType() + "-" + info.getWplxLabel());
            //取货地址
            tvOrderMapFirstAddress.setText(info.getPickupAddressDetail());
            //送货地址
            tvOrderMapSecondAddress.setText(info.getSendAddressDetail());

            tvOrderMapRemarks.setText(info.getRemark());
            // This distance comes from the order record itself, not from coordinates. For example,
            // 2500 goes through string parsing and float division to "2.5km", with no rounding.
            if (info.getDistance()<1000) {
                tvOrderMapSecondDistance.setText(info.getDistance() + "m");
            }else{
                float reciveOrderDistance = Float.parseFloat(info.getDistance()+"")/1000;
                tvOrderMapSecondDistance.setText(reciveOrderDistance + "km");
            }
            if ("0".equals(mReceivingInfo.getSendType())) {
                mStatus1.setText("实时");
            } else {
                mStatus1.setText("预约");
            }
            //计算从当前取货地到送货地的距离并展示
            float distance = AMapUtils.calculateLineDistance(new LatLng(info.getSendAddressWd(),info.getSendAddressJd()),new LatLng(info.getPickupAddressWd(),info.getPickupAddressJd()));

            if (distance<1000) {
                tvOrderMapFirstDistance.setText((int) distance + "m");
            }else{
                BigDecimal reciveOrderDistance = new BigDecimal(distance / 1000);
                // This rounds to three decimals, so 1234.56 m shows as "1.235km". The first branch
                // rounds to one decimal.
                double distance01 = reciveOrderDistance.setScale(3,BigDecimal.ROUND_HALF_UP).doubleValue();
                tvOrderMapFirstDistance.setText(distance01 + "km");
            }
        }


        // The search object is created here, but no query is sent yet. onLocationChanged sends the
        // only query once a fix exists, and results come back to the listener set below.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult result, int errorCode) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
            }
            // 1000 is the route service's success code; any other code is shown raw in a toast.
            // The map is cleared first, so an earlier route and markers disappear even when this
            // search fails. Only the first returned path is drawn. An empty path list draws
            // nothing and shows no toast.
            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
                aMap.clear();// 清理地图上的所有覆盖物
                if (rCode == 1000) {
                    if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                        if (rideRouteResult.getPaths().size() > 0) {
                            RidePath ridePath = rideRouteResult.getPaths().get(0);
                            if(ridePath == null) {
                                return;
                            }
                            RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                                    MapActivity.this, aMap, ridePath,
                                    rideRouteResult.getStartPos(),
                                    rideRouteResult.getTargetPos());
                            rideRouteOverlay.removeFromMap();
                            // The overlay receives the order type, which it uses when placing its
                            // markers.
                            rideRouteOverlay.addToMap(mReceivingInfo.getType());
                            rideRouteOverlay.zoomToSpan();



                        } else if (rideRouteResult != null && rideRouteResult.getPaths() == null) {
                            DebugUtil.toast("路线错误");
                        }

                    } else {
                        DebugUtil.toast("路线错误");
                    }
                } else {
                    DebugUtil.toast(rCode+"");
                }
            }

        });

    }

    @Override
    public void initData() {
        super.initData();
        // If the extra is missing, setData is skipped and mRouteSearch stays null. The location
        // callback would still dereference both.
        ReceivingRecord.DataBean info = (ReceivingRecord.DataBean) getIntent().getSerializableExtra("data");
        mReceivingInfo = info;


        if (info != null) {
            setData(info);

        }
    }



    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The client is created only while none exists. A repeated activate just replaces the
        // listener that receives fixes, and the client keeps running.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The client is stopped, destroyed and set to null, so the next activate builds a fresh
        // one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // A fix is ignored unless the map's listener is set, so nothing happens after deactivate.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                // latitude and longitude are written only here, so until the first successful fix
                // they stay 0.0. Until then onViewClicked sends the last stored position.
                if (isFirst) {
                    isFirst = false;
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();

                    LatLonPoint from = null;
                    //起点
                    if ("我要买".equals(mReceivingInfo.getType())&&"0".equals(mReceivingInfo.getSetBuyAdd())||"我要排队".equals(mReceivingInfo.getType())) {
                        from = new LatLonPoint(latitude,
                                longitude);
                    }else{
                        from = new LatLonPoint(mReceivingInfo.getPickupAddressWd(),
                                mReceivingInfo.getPickupAddressJd());
                    }

                    // 终点
                    LatLonPoint to = new LatLonPoint(mReceivingInfo.getSendAddressWd(),
                            mReceivingInfo.getSendAddressJd());

                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                            from, to);
                    RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo,
                            0);//搜索参数
                    // The search is asynchronous and runs only once, because isFirst was cleared
                    // above. A failed search is therefore not retried on later fixes.
                    mRouteSearch.calculateRideRouteAsyn(query);
                    //结果回调到 mRouteSearch 设置的监听
                }

                // Every successful fix is forwarded, which keeps the blue location dot moving.
                // Failed fixes are only logged.
                mListener.onLocationChanged(aMapLocation);
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                DebugUtil.log("AmapErr", errText);
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The client is destroyed without being stopped or set to null, unlike in deactivate.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 必须要写
        mMapView.onSaveInstanceState(outState);

    }

    @OnClick(R.id.tv_map_order)
    public void onViewClicked() {
        // Before the first fix the stored position strings are sent. Afterwards, the first live
        // fix is sent. Longitude is passed before latitude in both calls.
        if (isFirst) {
            receivingPresenter.runManPickupOrder(SPUtil.getString("user_code"),mReceivingInfo.getId(),SPUtil.getString("longitude"),SPUtil.getString("latitude"));
            return;
        }
        receivingPresenter.runManPickupOrder(SPUtil.getString("user_code"),mReceivingInfo.getId(),String.valueOf(longitude),String.valueOf(latitude));
    }

    @Override
    public void OrderSuccess(CommonRecord entity) {
        String content = entity.getMsg();
        // The message text is used as a signal: "实名认证" means real-name verification is needed. The
        // dialog appears only when the stored realNameFlag is "N"; otherwise the message is just
        // toasted. Any other message counts as acceptance and closes the screen.
        if (content.equals("实名认证")){
            if (TextUtils.equals(SPUtil.getString("realNameFlag"),"N")){
                showNameDialog(1,100);
            }else {
                DebugUtil.toast(content);
            }
        }else {
            DebugUtil.toast(entity.getMsg());
            finish();
        }
    }

    @Override
    public void OrderFail(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void ReceivingSuccess(ReceivingRecord entity) {

    }

    @Override
    public void ReceivingFail(String msg) {

    }


    /**
     * In this file the method is only called with type 1. Type 3 builds an order-confirmation
     * text, and any other type shows a health-report prompt. requestCode is not read.
     */
    private void showNameDialog(final int type ,int requestCode) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_logout)
                .setScreenWidthAspect(this, 0.7f)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder bindViewHolder) {
                        TextView title = bindViewHolder.getView(R.id.tv_dialog_title);
                        TextView content = bindViewHolder.getView(R.id.tv_dialog_content);
                        if (type == 1){
                            title.setText("实名认证");
                            content.setText("请先进行实名认证?");
                        }else if (type == 3){
                            StringBuilder sb = new StringBuilder();
                            sb.append(mReceivingInfo.getType());
                            if (!TextUtils.isEmpty(mReceivingInfo.getWplxLabel())){
                                sb.append("-");
                                sb.append(mReceivingInfo.getWplxLabel());
                            }
                            if ("我要买".equals(mReceivingInfo.getType())) {
                                sb.append("(就近购买)");
                            }
                            content.setText(sb.toString());
                            title.setText("接单确认");
                        }else {
                            title.setText("健康上报");
                            content.setText("请先进行健康上报?");
                        }
                    }
                })
                .addOnClickListener(R.id.tv_logout_sure, R.id.tv_logout_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // On confirm, type 1 opens InformationActivity and any type other than 1
                        // or 3 opens HealthyActivity. Type 3 only closes the dialog. Every button
                        // press dismisses it.
                        switch (view.getId()) {
                            case R.id.tv_logout_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_logout_sure:
                                if (type ==1){
                                    Intent intent = new Intent(MapActivity.this, InformationActivity.class);
                                    startActivity(intent);
                                }else if (type != 3){
                                    Intent intent = new Intent(MapActivity.this, HealthyActivity.class);
                                    startActivity(intent);
                                }
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity.
        ButterKnife.bind(this);
    }

}
