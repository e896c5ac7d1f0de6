/*
 * Drives an order form for two errand kinds chosen by typeId: 4 is queueing on someone's behalf,
 * with a queue duration, and any other value (5 in the branches here) is general help with a
 * chosen goods item. initView reads the address from the host activity's intent and the kind from
 * the fragment arguments, then asks the presenter for goods items and prices. RxBinding streams on
 * the phone, address, duration and service-fee views keep the validity flags, the price query and
 * the total up to date. The pay button builds a TaskOrderBean and uploads it. The presenter
 * answers through the HelpdoView callbacks, which open the pay dialog and start WeChat, account or
 * payZhihubao payment, while an AMap view shows markers for the address.
 */
package com.nordaro.mlpt.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityManagers;
import com.nordaro.mlpt.Utils.DialogShow;
import com.nordaro.mlpt.Utils.DistanceUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.TimeSelectorUtils2;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.Utils.Utils;
import com.nordaro.mlpt.adapter.CommonAdapter;
import com.nordaro.mlpt.adapter.CommonViewHolder;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.ContactBean;
import com.nordaro.mlpt.bean.GoodsItemsEntry;
import com.nordaro.mlpt.bean.OrderIdEntry;
import com.nordaro.mlpt.bean.PayEntry;
import com.nordaro.mlpt.bean.PriceEntry;
import com.nordaro.mlpt.bean.TaskOrderBean;
import com.nordaro.mlpt.callback.OnSelected;
import com.nordaro.mlpt.callback.onRquest3;
import com.nordaro.mlpt.ui.AddAddressActivity2;
import com.nordaro.mlpt.ui.HelpDoActivity;
import com.nordaro.mlpt.ui.HelpdoConstract;
import com.nordaro.mlpt.ui.HelpdoPresenter;
import com.nordaro.mlpt.ui.MlBaseWebViewActivity;
import com.nordaro.mlpt.view.ClearEditText;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Besides the presenter's view callbacks, the fragment is the plain click listener for the
 * duration row and the map's info window adapter, so every marker whose info window is enabled
 * shows infoWindowView.
 */
public class HelpPaiduiAndHelpFragment extends HelpDoBaseFragment implements HelpdoConstract.HelpdoView, View.OnClickListener, AMap.InfoWindowAdapter {

    private static final String TAG = HelpPaiduiAndHelpFragment.class.getName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv_queue_contacts)
    ImageView ivQueueContacts;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.bt_detail_cost)
    Button btDetailCost;
    @BindView(R.id.et_queue_number)
    ClearEditText etQueueNumber;
    @BindView(R.id.tv_queue_address)
    TextView tvQueueAddress;
    @BindView(R.id.et_detail_lou_pai_send)
    EditText etDetailLouPaiSend;
    @BindView(R.id.rl_paidui_long)
    RelativeLayout rlPaiduiLong;
    @BindView(R.id.rl_paidui_time)
    RelativeLayout rlPaiduiTime;
    @BindView(R.id.et_beizhu_info)
    EditText etBeizhuInfo;
    @BindView(R.id.tv_common_queue_address)
    TextView tvCommonQueueAddress;
    @BindView(R.id.tv_queue)
    TextView tvQueue;
    @BindView(R.id.tv_use_notice)
    TextView tvUseNotice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_queue_number)
    TextView tvQueueNumber;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_beizhu_title)
    TextView tvBeizhuTitle;
    @BindView(R.id.rl_service)
    LinearLayout rlServie;
    @BindView(R.id.et_service_money)
    EditText etServiceMoney;
    @BindView(R.id.iv_paidui_long)
    ImageView ivPaiduiLong;
    @BindView(R.id.tv_paidui_long)
    TextView tvPaiduiLong;
    @BindView(R.id.iv_paidui_time)
    ImageView ivPaiduiTime;
    @BindView(R.id.tv_paidui_time)
    TextView tvPaiduiTime;
    @BindView(R.id.tv_paidui_long_title)
    TextView tvPaiduiLongTitle;
    @BindView(R.id.tv_paidui_time_title)
    TextView tvPaiduiTimeTitle;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    HelpdoConstract.HelpdoPresenter helpdoPresenter;
    @BindView(R.id.rv_goods_items)
    RecyclerView rvGoodsItems;
    Unbinder unbinder;
    CommonAdapter<GoodsItemsEntry> commonAdapter;
    @BindView(R.id.tv_service)
    TextView tvService;
    /**
     * Result of the phone and address check in initRx; the pay button only proceeds while this is
     * true.
     */
    boolean isFull;
    boolean isNumber;
    boolean isAddress;
    TaskOrderBean taskOrderBean;
    private String method;
    AddressBean paiAddress;
    ContactBean contactBeanFrom;
    /**
     * Default for an immediate start; uploadOrder sends time "0" whenever selectTime contains
     * "立即", so this default means no scheduled time.
     */
    String selectTime = "立即前往";
    @BindView(R.id.mapview)
    MapView mapview;
    AMap aMap;
    /**
     * Message shown when pay is pressed while isFull is false; initRx sets it only on a failed
     * length or empty-address check, so it keeps its previous value otherwise.
     */
    String toastTips;

    PriceEntry priceEntry;
    ArrayList<GoodsItemsEntry> goodsItemsEntryArrayList;
    /**
     * Id of the selected goods item, set by setItemSelected and sent with every price query and
     * with the order.
     */
    int goodsId;
    String servicePrice;
    String price;
    /**
     * Set by the first showPrice; until then pay only shows a network toast instead of uploading.
     */
    boolean isGetPrice;
    // 默认时长60分钟
    String selectDuration = "60";
    /**
     * Single view returned for every info window, so its text (the route distance) is shared by
     * all markers.
     */
    TextView infoWindowView;

    String distance;
    LatLng fromLatLng;
    /**
     * Boxed coordinates read by initMarkerOptionsAndAddMarker for types 1 to 3; unboxing them
     * while null would throw.
     */
    Double fromLat;
    Double fromLng;
    LatLng toLatLng;
    Double toLat;
    Double toLng;

    Marker markerWithInfoWindow;
    MarkerOptions mQSmarkOptionQi;
    View markViewQi;
    MarkerOptions mQSmarkOptionBuy;
    View markViewBuy;
    MarkerOptions mQSmarkOptionFa;
    View markViewFa;
    MarkerOptions mQSmarkOptionQu;
    View markViewQu;
    MarkerOptions mQSmarkOptionPai;
    View markViewPai;

    MarkerOptions mQSmarkOptionHelp;
    View markViewHelp;

    MarkerOptions mQSmarkOptionZhong;
    View markViewZhong;

    Observable<CharSequence> mToMobile;
    Observable<CharSequence> mToAddess;
    Observable<CharSequence> mServiceCost;
    Observable<CharSequence> mPaiDuiLong;

    private OrderIdEntry orderIdEntry;
    private String orderId;
    AddressBean helpAddress;

    /**
     * Route points drawn as the polyline: the route from DistanceUtils plus the two end points.
     */
    ArrayList<LatLng> latLngArrayList;

    /**
     * Index of the currently selected goods item; -1 means none has been selected yet.
     */
    int prePosition = -1;

    /**
     * The map code branches on type, while the form, price and order code use typeId, which
     * initView reads from the "type" argument.
     */
    int type;
    int typeId;

    @Override
    protected void initData() {
        // The same TaskOrderBean is reused for every upload, so fields set once (such as taskId)
        // stay set on later submits.
        taskOrderBean = new TaskOrderBean();
    }

    /**
     * The type stored here becomes typeId in initView and picks the queue (4) or help (5) form.
     */
    public static HelpPaiduiAndHelpFragment newInstance(int type) {

        HelpPaiduiAndHelpFragment helpPaiduiAndHelpFragment = new HelpPaiduiAndHelpFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        helpPaiduiAndHelpFragment.setArguments(bundle);
        return helpPaiduiAndHelpFragment;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Inflated before the markers are added, because showing a marker's info window calls
        // getInfoWindow, which returns this view.
        infoWindowView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.info_pay_detail, mapview, false);

        // Relabels the form by typeId; it is also called from initView, and it only sets texts and
        // visibility, so repeating it is harmless.
        updateUI();

        // AMap's MapView must receive its lifecycle calls; onCreate comes first, before getMap is
        // used, and onResume, onPause and onDestroy are forwarded below.
        mapview.onCreate(savedInstanceState);

        aMap = mapview.getMap();
        aMap.getUiSettings().setLogoBottomMargin(-200);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // Routes info window creation to getInfoWindow and getInfoContents of this fragment.
        aMap.setInfoWindowAdapter(this);

        // The marker views must exist before initMarkerOptionsAndAddMarker builds icons from them.
        initMarkerView();
        initMarkerOptionsAndAddMarker();
        // 设置地图指定的缩放级别
        // 可视区域指定范围的北东南西 的 经纬度
        Log.d("initMarkerView", String.valueOf(type));
        // For types 1 to 3 both end points are set, so the camera is fitted to both with 150 px
        // padding and a route is requested; otherwise it centres on fromLatLng, which must already
        // be set from the address.
        if (type == 1 || type == 2 || type == 3) {
            LatLngBounds latLngBounds = new LatLngBounds.Builder().include(fromLatLng).include(toLatLng).build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 150));
            DistanceUtils.getInstance().calculateDistanceAndLatLng(getContext(), new LatLonPoint(fromLatLng.latitude, fromLatLng.longitude), new LatLonPoint(toLatLng.latitude, toLatLng.longitude), 3, new onRquest3<ArrayList<LatLonPoint>, String>() {
                @Override
                public void onSucess(ArrayList<LatLonPoint> latLonPointArrayList, String distance) {

                    latLngArrayList = convertLatLonPointToLatLng(latLonPointArrayList);

                    // With a route [a, b, c] the list becomes [from, a, b, c]; the next line
                    // inserts at size() - 1 = 3, giving [from, a, b, to, c].
                    latLngArrayList.add(0, fromLatLng);
                    latLngArrayList.add(latLngArrayList.size() - 1, toLatLng);
                    HelpPaiduiAndHelpFragment.this.distance = distance;
                    Log.d(TAG, "onSucess: latLngArrayList size= " + latLngArrayList.size() + "distance= " + distance);

                    // The distance string from the route call is shown in the destination marker's
                    // info window as kilometres.
                    infoWindowView.setText("订单距离" + HelpPaiduiAndHelpFragment.this.distance + "公里");
                    aMap.addPolyline(new PolylineOptions().addAll(latLngArrayList).color(Color.rgb(240, 131, 0)));
                }

                @Override
                public void onFailed(String message) {

                }
            });

        } else {
            // Queue and help orders have a single point, so the map just zooms to level 15 on it.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(fromLatLng, 15));
        }

    }

    /**
     * Each marker kind has its own inflated layout; updateUIFromBaseFragment calls this again
     * after clearing the map to get fresh views.
     */
    private void initMarkerView() {
        markViewQi = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_qi, mapview, false);
        markViewBuy = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_buy, mapview, false);
        markViewFa = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_fa, mapview, false);
        markViewQu = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_qu, mapview, false);
        markViewPai = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_pai, mapview, false);
        markViewHelp = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_help, mapview, false);
        markViewZhong = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_zhong, mapview, false);
    }

    /**
     * 初始化marker并添加到地图
     */
    private void initMarkerOptionsAndAddMarker() {
        // Checks type first and only then typeId, so a type of 1, 2 or 3 always wins; each route
        // kind draws its own start marker plus a shared destination marker that carries the info
        // window, and kinds 4 and 5 draw one marker at fromLatLng.
        if (type == 1) {
            fromLatLng = new LatLng(fromLat, fromLng);
            toLatLng = new LatLng(toLat, toLng);

            mQSmarkOptionBuy = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(markViewBuy))
                    .infoWindowEnable(false)
                    .position(fromLatLng);

            mQSmarkOptionZhong = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(markViewZhong))
                    .infoWindowEnable(true)
                    .position(toLatLng);

            aMap.addMarker(mQSmarkOptionBuy);
            markerWithInfoWindow = aMap.addMarker(mQSmarkOptionZhong);
            // Forces the destination's info window open at once rather than waiting for a tap.
            markerWithInfoWindow.hideInfoWindow();
            markerWithInfoWindow.showInfoWindow();
        } else if (type == 2) {
            fromLatLng = new LatLng(fromLat, fromLng);
            toLatLng = new LatLng(toLat, toLng);

            mQSmarkOptionFa = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(markViewFa))
                    .infoWindowEnable(false)
                    .position(fromLatLng);

            mQSmarkOptionZhong = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(markViewZhong))
                    .infoWindowEnable(true)
                    .position(toLatLng);

            aMap.addMarker(mQSmarkOptionFa);
            markerWithInfoWindow = aMap.addMarker(mQSmarkOptionZhong);
            markerWithInfoWindow.hideInfoWindow();
            markerWithInfoWindow.showInfoWindow();
        } else if (type == 3) {

            fromLatLng = new LatLng(fromLat, fromLng);
            toLatLng = new LatLng(toLat, toLng);

            mQSmarkOptionQu = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(markViewQu))
                    .infoWindowEnable(false)
                    .position(fromLatLng);

            mQSmarkOptionZhong = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(markViewZhong))
                    .infoWindowEnable(true)
                    .position(toLatLng);

            aMap.addMarker(mQSmarkOptionQu);
            markerWithInfoWindow = aMap.addMarker(mQSmarkOptionZhong);
            markerWithInfoWindow.hideInfoWindow();
            markerWithInfoWindow.showInfoWindow();

        } else if (typeId == 4) {
            mQSmarkOptionPai = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(markViewPai))
                    .infoWindowEnable(false)
                    .position(fromLatLng);

            aMap.addMarker(mQSmarkOptionPai);
        } else if (typeId == 5) {
            mQSmarkOptionHelp = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(markViewHelp))
                    .infoWindowEnable(false)
                    .position(fromLatLng);
            aMap.addMarker(mQSmarkOptionHelp);
        }
    }

    /**
     * Reads the address from the host activity's intent, pre-fills the phone for a logged-in user,
     * creates the presenter, then loads goods items and, for the queue kind, the default 60-minute
     * price before wiring the Rx streams.
     */
    @Override
    protected void initView(View view) {

        collapsingToolbarLayout.setContentScrimColor(Color.WHITE);
        //address
        Bundle bundle = getActivity().getIntent().getExtras();
        this.paiAddress = bundle.getParcelable("addressBean");
        bundle.getInt("type");

        // When the intent carries an address, the form and fromLatLng are filled from it so the
        // map and the order share the same point.
        if (bundle != null) {
            this.paiAddress = bundle.getParcelable("addressBean");
            if (paiAddress != null) {
                tvQueueAddress.setTextColor(Color.BLACK);
                tvQueueAddress.setText(paiAddress.getAddress());
                etDetailLouPaiSend.setText(paiAddress.getDetailAddress());
                fromLatLng = new LatLng(paiAddress.getLatitude(), paiAddress.getLongitude());
            }
        }

        // Only a logged-in user gets the stored phone number pre-filled; this feeds the phone
        // stream in initRx.
        boolean isLogin = SharePreferenceUtils.getBoolean("isLogin");

        if (isLogin) {

            String phoneNumber = (String) SharePreferenceUtils.get("phoneNumber", "");
            if (phoneNumber != null) {
                etQueueNumber.setText(phoneNumber);
                etQueueNumber.setVisibility(View.VISIBLE);
            }
        }
        helpdoPresenter = new HelpdoPresenter(this);
        rvGoodsItems.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        // This row is handled by onClick below, not by the ButterKnife onViewClicked handler.
        rlPaiduiLong.setOnClickListener(this);

        // typeId must be set before updateUI and the presenter queries, which all branch on it.
        typeId = getArguments().getInt("type");

        updateUI();

        helpdoPresenter.queryGoodsItems(typeId);

        if (typeId == 4) {
            // 60 matches the default selectDuration and goods id 0 is sent because the queue kind
            // does not price by goods.
            helpdoPresenter.queryPrice(typeId, null, 60, 0);
        }

        initRx();

    }

    /**
     * Subscriptions are made here once; each stream emits its current text on subscribe, so the
     * first price query and isFull evaluation happen right away.
     */
    private void initRx() {
        mToMobile = RxTextView.textChanges(etQueueNumber);
        mToAddess = RxTextView.textChanges(tvQueueAddress);
        mPaiDuiLong = RxTextView.textChanges(tvPaiduiLong);// paidui
        mServiceCost = RxTextView.textChanges(etServiceMoney);

        // textChanges emits the current text on subscribe. Clearing the field clears servicePrice
        // and the total is recalculated without it.
        mServiceCost.subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    servicePrice = charSequence.toString();
                    calculateAllCost();
                } else if (servicePrice != null) {
                    servicePrice = null;
                    calculateAllCost();
                }
            }
        });

        // Emits whenever either field changes; the Boolean ends up in isFull and the side effects
        // set isNumber, isAddress, toastTips and the detail-cost button's visibility.
        Observable.combineLatest(mToMobile, mToAddess, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, CharSequence charSequence2) throws Exception {

                // Only an 11-character text is validated. For example, 10 digits gives false with
                // the phone prompt; 11 valid digits with an empty address hides the detail-cost
                // button and gives the address prompt.
                if (charSequence.length() == 11) {

                    isNumber = Utils.isVaildPhoneNumber(charSequence.toString());
                    if (charSequence2.length() > 0) {
                        Log.d(TAG, "apply: btDetailCost");
                        btDetailCost.setVisibility(View.VISIBLE);
                        isAddress = true;
                        if (isNumber && isAddress) {

                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        btDetailCost.setVisibility(View.GONE);
                        isAddress = false;
                        toastTips = "请输入正确地址";

                        return false;
                    }

                } else {

                    // Any length other than 11 fails without calling the validator.
                    isNumber = false;
                    toastTips = "请输入正确手机号";

                }
                return false;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                isFull = aBoolean;
            }
        });

        // A duration choice in onClick and a time choice at rl_paidui_time both write into
        // tvPaiduiLong, so either one re-queries the price.
        mPaiDuiLong.subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                Log.d(TAG, "accept: charsequeue= " + charSequence.toString());

                // selectDuration is always a whole number of minutes in text form, so parseInt
                // succeeds; the query uses the goods id selected at that moment.
                helpdoPresenter.queryPrice(typeId, null, Integer.parseInt(selectDuration), goodsId);
            }
        });
    }

    //计算总价
    private void calculateAllCost() {

        // Total = service fee + base price. A non-numeric fee counts as 0, while price comes from
        // showPrice and is expected to be numeric text.
        double service = 0;
        double pay = 0;

        if (!TextUtils.isEmpty(servicePrice)) {
            try {
                service = Double.parseDouble(servicePrice);
            } catch (NumberFormatException e) {
                service = 0;
            }
        }

        if (!TextUtils.isEmpty(price)) {
            pay = Double.parseDouble(price);
        }

        // The sum is shown with two decimals, for example 5 + 12.5 = 17.5 shown as "17.50". Both
        // this text and the detail view read the total back from the TextView.
        tvTotalMoney.setText(String.format(Locale.US, "%.2f", service + pay));

    }

    /**
     * Queue mode (typeId 4) only sets its title; every other typeId hides the duration row and
     * relabels the phone, address, time and note fields for help.
     */
    private void updateUI() {
        if (typeId == 4) {
            tvToolbarTitle.setText("帮我排队");
        } else {
            rlPaiduiLong.setVisibility(View.GONE);
            tvBeizhuTitle.setText("帮     我：");
            tvToolbarTitle.setText("米乐帮帮");
            tvQueueNumber.setText("帮帮电话");
            tvQueue.setText("帮帮地址");
            tvPaiduiTimeTitle.setText("帮帮时间");
            tvOrderType.setText("帮");
        }
    }

    /**
     * 经纬度类型转为经纬度类型
     *
     * @param latlonPointList
     */
    private ArrayList<LatLng> convertLatLonPointToLatLng(ArrayList<LatLonPoint> latlonPointList) {
        // Builds a new list in the same point order; a null input returns null.
        ArrayList<LatLng> latLngArrayList = null;
        if (latlonPointList != null && latlonPointList.size() >= 0) {
            latLngArrayList = new ArrayList<>();
            for (LatLonPoint latLonPoint : latlonPointList) {
                latLngArrayList.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
            }
        }

        return latLngArrayList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_queue_help;
    }

    /**
     * Request code 103 matches the address picker started in onViewClicked. The map is cleared and
     * redrawn around the new point, and the price is queried again.
     */
    @Override
    public void updateUIFromBaseFragment(int type, AddressBean addressBean) {

        if (type == 103) {

            this.paiAddress = addressBean;

            if (paiAddress != null) {
                tvQueueAddress.setText(paiAddress.getAddress());
                etDetailLouPaiSend.setText(paiAddress.getDetailAddress());
                fromLatLng = new LatLng(paiAddress.getLatitude(), paiAddress.getLongitude());
            }

            // Clearing removes every marker and polyline, so the marker views are re-inflated and
            // the single marker for this kind is added again.
            aMap.clear();
            LatLngBounds latLngBounds = new LatLngBounds.Builder().include(fromLatLng).include(toLatLng).build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 150));
            // Runs after the bounds move, so the final view is fromLatLng at zoom 15.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(fromLatLng, 15));
            initMarkerView();

            if (typeId == 4) {
                mQSmarkOptionPai = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(markViewPai))
                        .infoWindowEnable(false)
                        .position(fromLatLng);

                aMap.addMarker(mQSmarkOptionPai);
            } else if (typeId == 5) {
                mQSmarkOptionHelp = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(markViewHelp))
                        .infoWindowEnable(false)
                        .position(fromLatLng);
                aMap.addMarker(mQSmarkOptionHelp);
            }

            // The queue kind is re-priced with a fixed 60 minutes and goods 0, not the chosen
            // selectDuration; help uses duration 0 and the selected goods id.
            if (typeId == 4) {
                helpdoPresenter.queryPrice(4, null, 60, 0);
            } else if (typeId == 5) {
                helpdoPresenter.queryPrice(5, null, 0, goodsId);
            }

        }
    }

    /**
     * Payment is only requested once getOrderId has stored an order id and the caller supplied a
     * pay method.
     */
    @Override
    public void goToPayMoney(String extendPay) {

        Log.d(TAG, "goToPayMoney: ");
        if (extendPay != null && orderId != null) {
            helpdoPresenter.dopay(orderId, extendPay);
        }
    }

    /**
     * Called with request code 203 from the contacts picker or with 204; both store the contact,
     * and only 203 fills the phone field.
     */
    @Override
    public void updateContact(int types, ContactBean contactBean) {

        if (contactBean != null) {
            switch (types) {

                // 203 is the request code of the contacts picker. The field then holds the bare
                // number.
                case 203:

                    this.contactBeanFrom = contactBean;
                    etQueueNumber.setText(contactBeanFrom.getMobile());
                    break;
                // Stores the contact without changing any field.
                case 204:
                    this.contactBeanFrom = contactBean;

                    break;

            }

        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * The duration row is absent from this handler; its listener is set in initView.
     */
    @OnClick({2131230994, 2131231491, 2131231497, 2131231219, 2131231028, 2131230879, 2131231368, 2131231460,
            2131230868, 2131231198, 2131231197, 2131230863, 2131230883, 2131231493, 2131231444, 2131230785, 2131231186})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_queue_address:
                Intent intent = new Intent(mActivity, AddAddressActivity2.class);
                // The picked address comes back through updateUIFromBaseFragment with this code
                // 103.
                this.startActivityForResult(intent, 103);
                break;
            case R.id.tv_use_notice://使用须知
                intent = new Intent(mActivity, MlBaseWebViewActivity.class);
                intent.putExtra("url", "http://mlpt.example/index/ucenter/know");
                mActivity.startActivity(intent);

                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_queue_contacts://通讯录
                // Picks a phone entry rather than a whole contact; the result comes back through
                // updateContact with code 203.
                Intent intent3 = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                intent3.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent3, 203);
                break;
            case R.id.rl_paidui_time:
                openTimeSelect(new OnSelected() {
                    @Override
                    public void onSucess(String day, String hour, String minute) {

                        // An immediate choice shows only the hour text in black; a scheduled one
                        // shows day, hour and minute.
                        if (hour.contains("立即")) {
                            tvPaiduiTime.setTextColor(Color.BLACK);

                            tvPaiduiTime.setText(hour);
                        } else {
                            tvPaiduiTime.setText(day + " " + hour + ":" + minute);
                        }

                        // getDetailTime turns the picked parts into the string sent as the order
                        // time; writing it into tvPaiduiLong also fires the price query in initRx.
                        selectTime = getDetailTime(day, hour, minute);

                        tvPaiduiLong.setText(selectTime);
                        Log.d(TAG, "onSucess: days= " + day + " hour= " + hour + " minutes= " + minute + " getTimes= " + getDetailTime(day, hour, minute));
                    }
                });
                break;
            case R.id.bt_detail_cost:
                // Passes the displayed total and the typed service fee, so the detail view matches
                // what calculateAllCost last showed.
                goToWatchDetailPay(tvTotalMoney.getText().toString(), paiAddress, null, priceEntry, null, null, etServiceMoney.getText().toString(), typeId);
                break;
            case R.id.tv_pay://跳转到支付页面
                // Both checks must pass: isFull from the phone and address stream, and isGetPrice
                // from a price response.
                if (isFull) {
                    if (isGetPrice) {
                        uploadOrder();
                    } else {
                        ToastUtils.showShortToast("请检查网络");

                    }

                } else {

                    ToastUtils.showShortToast(toastTips);

                }

                break;

        }
    }

    /**
     * Copies the form into taskOrderBean and sends it; the presenter answers through getOrderId.
     * paiAddress must be set, since its coordinates, province and area are read directly.
     */
    private void uploadOrder() {

        // Once an order id has been received, later submits carry it as the task id.
        if (!TextUtils.isEmpty(orderId)) {
            taskOrderBean.setTaskId(orderId);
        }

        taskOrderBean.setTypeId(typeId);

        taskOrderBean.setGoodsId(goodsId);

        taskOrderBean.setToAddressMobile(etQueueNumber.getText().toString());

        taskOrderBean.setToAddress(tvQueueAddress.getText().toString());

        taskOrderBean.setToAddressDetail(etDetailLouPaiSend.getText().toString());

        taskOrderBean.setToLng(paiAddress.getLongitude() + "");

        taskOrderBean.setToLat(paiAddress.getLatitude() + "");

        taskOrderBean.setProviceId(paiAddress.getProviceId());

        taskOrderBean.setAreaId(paiAddress.getArea());

        // The order total is the displayed text, so it has the two-decimal form set by
        // calculateAllCost.
        taskOrderBean.setOrderTotalMoney(tvTotalMoney.getText().toString());

        // Any selectTime containing "立即", including the default, is sent as time "0".
        if (selectTime.contains("立即")) {
            taskOrderBean.setTime("0");
        } else {
            taskOrderBean.setTime(selectTime);
        }

        // Only the queue kind sends a duration in minutes; help sends null.
        if (typeId == 4) {
            taskOrderBean.setDuration(selectDuration);
        } else {
            taskOrderBean.setDuration(null);

        }

        // For the queue kind the fee is always sent, even empty; for other kinds the next check
        // sends it only when it is non-empty.
        if (typeId == 4) {
            taskOrderBean.setServiceCost(etServiceMoney.getText().toString());
        }

        taskOrderBean.setDesc(etBeizhuInfo.getText().toString());

        if (!TextUtils.isEmpty(etServiceMoney.getText().toString())) {
            taskOrderBean.setServiceCost(etServiceMoney.getText().toString());
        }

        helpdoPresenter.uploadOrderInfo(taskOrderBean);
    }

    /**
     * Stores the price entry used by the detail view and the price string used by
     * calculateAllCost, then refreshes the total and marks a price as received.
     */
    @Override
    public void showPrice(PriceEntry price) {
        this.priceEntry = price;
        this.price = priceEntry.getPrice();
        price.getStartPrice();
        Log.d(TAG, "showPrice: price= " + this.price);
        calculateAllCost();
        isGetPrice = true;
    }

    /**
     * The order id is kept for a later goToPayMoney; the host must be a HelpDoActivity, since the
     * pay dialog is opened through that cast.
     */
    @Override
    public void getOrderId(OrderIdEntry orderIdEntry) {
        this.orderIdEntry = orderIdEntry;
        this.orderId = orderIdEntry.getTaskId();
        Log.d(TAG, "getOrderId: taskId= " + this.orderId);
        if (this.orderId != null) {
            ((HelpDoActivity) mActivity).showPayDialog(this.orderIdEntry, taskOrderBean);
        }
    }

    @Override
    public void enterFindQS(String orderId) {

    }

    /**
     * Shows the progress dialog before a presenter request; cancelProgress closes it.
     */
    @Override
    public void showProgress() {
        DialogShow.createDialog(mActivity);

    }

    @Override
    public void cancelProgress() {
        DialogShow.cancel();
    }

    // 调起微信支付的方法
    @Override
    public void goToWechatPay(PayEntry payEntry) {
        // Builds a WeChat PayReq from the server's pay entry; the app is registered with the SDK
        // before the request is sent, and the numeric timestamp is turned into the string the
        // request field holds.
        Log.d(TAG, "goToWechatPay: ");
        if (payEntry != null) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
            msgApi.registerApp("YOUR_WECHAT_APP_ID");

            PayReq payReq = new PayReq();
            payReq.appId = "YOUR_WECHAT_APP_ID";
            payReq.partnerId = payEntry.getPartnerId();
            payReq.prepayId = payEntry.getPrepayId();
            payReq.nonceStr = payEntry.getNoncestr();
            payReq.timeStamp = payEntry.getTimeStamp() + "";
            payReq.packageValue = payEntry.getPackageX();
            payReq.sign = payEntry.getSign();
            msgApi.sendReq(payReq);

        }
    }

    /**
     * Account payment is handled by the base fragment's payAccount.
     */
    @Override
    public void goToAccount() {
        payAccount();
    }

    /**
     * Delegates to the base fragment's payZhihubao with the entry from the presenter.
     */
    @Override
    public void goToZhihubao(PayEntry payEntry) {
        payZhihubao(payEntry);
    }

    /**
     * Only the first non-empty list builds the adapter; later calls just replace the list field
     * that setItemSelected reads and passes to the adapter.
     */
    @Override
    public void showGoodsItem(ArrayList<GoodsItemsEntry> goodsItemsEntries) {
        this.goodsItemsEntryArrayList = goodsItemsEntries;
        Log.d(TAG, "showGoodsItem: size= " + (this.goodsItemsEntryArrayList != null ? this.goodsItemsEntryArrayList.size() : 0));
        if (goodsItemsEntryArrayList != null && goodsItemsEntryArrayList.size() > 0 && commonAdapter == null) {
            commonAdapter = new CommonAdapter<GoodsItemsEntry>(mActivity, R.layout.horizontal_recycler_item, this.goodsItemsEntryArrayList) {
                @Override
                protected void covert(CommonViewHolder holder, GoodsItemsEntry entry, int position) {
                    // A selected item shows path2 and an unselected one shows path1, so the image
                    // swaps when setItemSelected updates the adapter.
                    holder.setImageResoureWithGlide(R.id.iv_recyc_iv, entry.isSeleced() ? entry.getPath2() : entry.getPath1())
                            .setText(R.id.tv_recyc_tv, entry.getTitle())
                            .setOnClickListener(R.id.rv_ll_container, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Log.d(TAG, "onClick: position= " + position);
                                    setItemSelected(position);
                                }
                            });
                }


            };

            rvGoodsItems.setAdapter(commonAdapter);
            // Selecting the first item sets goodsId and triggers the first price query for the
            // help kind.
            setItemSelected(0);
        }

    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShortToast(message);
    }

    /**
     * Marks one goods item as selected, unmarks the previous one, stores its id in goodsId,
     * refreshes the list and re-prices. position must be inside the list.
     */
    public void setItemSelected(int position) {
        if (commonAdapter != null && goodsItemsEntryArrayList != null && goodsItemsEntryArrayList.size() > 0) {

            // 预选择的

            GoodsItemsEntry goodsItemsEntry = goodsItemsEntryArrayList.get(position);
            goodsItemsEntry.setSeleced(true);

            // 设置选中状态
            if (prePosition != -1) {
                // When the same item is tapped twice, this clears it, and the next lines set it
                // again, so it stays selected.
                GoodsItemsEntry goodsItemsEntry1 = goodsItemsEntryArrayList.get(prePosition);
                goodsItemsEntry1.setSeleced(false);
                goodsItemsEntryArrayList.set(prePosition, goodsItemsEntry1);
            }

            GoodsItemsEntry goodsItemsEntry1 = goodsItemsEntryArrayList.get(position);
            Log.d(TAG, "setItemSelected: item= " + goodsItemsEntry1.toString());
            goodsItemsEntry1.setSeleced(true);
            goodsItemsEntryArrayList.set(position, goodsItemsEntry1);

            // The id is read here, so the price query below and later uploads use the new item.
            goodsId = goodsItemsEntry1.getId();

            prePosition = position;

            commonAdapter.update(goodsItemsEntryArrayList);

            // The queue kind ignores the goods id when pricing; help prices by the selected item.
            if (typeId == 4) {
                helpdoPresenter.queryPrice(4, null, 60, 0);
            } else if (typeId == 5) {
                helpdoPresenter.queryPrice(5, null, 0, goodsId);
            }

        }
    }

    public String getTime(String today, String hour, String minutes) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        new Date(2018, 1, 31);

        Calendar calendar = Calendar.getInstance();
        calendar.set(2018, 11, 31);
        Log.d(TAG, "getTime: before= " + simpleDateFormat.format(calendar.getTime()));

        calendar.add(Calendar.DATE, 1);
        Log.d(TAG, "getTime: = " + simpleDateFormat.format(calendar.getTime()));

        return null;
    }

    /**
     * Handles the duration row. The picker returns texts such as "1小时" and "30分钟"; the suffixes
     * are stripped and converted to minutes, so 1 hour 30 gives 90.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_paidui_long://排队时长
                Log.d(TAG, "onViewClicked: rl_paidui_long");
                TimeSelectorUtils2 timeSelectorUtils2 = new TimeSelectorUtils2(getActivity());
                timeSelectorUtils2.show(new OnSelected() {
                    @Override
                    public void onSucess(String day, String hour, String minute/*分钟*/) {

                        Log.d(TAG, "onSucess:hour= " + hour + " minutes= " + minute);
                        String hours = hour.replace("小时", "");

                        String minutes = minute.replace("分钟", "");

                        int selectTiem = (Integer.valueOf(hours) * 60) + Integer.valueOf(minutes);
                        // selectDuration is set before the label changes, because the label change
                        // fires the price query, which reads selectDuration.
                        selectDuration = selectTiem + "";
                        // "0分钟" is dropped from the label, so 2 hours 0 shows only "2小时".
                        if (minute != null && !minute.equals("0分钟")) {
                            tvPaiduiLong.setText(hour + minute);
                        } else {
                            tvPaiduiLong.setText(hour);
                        }


                    }
                });
                break;

        }
    }

    /**
     * Forwards the lifecycle to the MapView so the map resumes drawing.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
    }

    /**
     * Destroys the map view and removes the host activity from ActivityManagers before the
     * fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {

        if (mapview != null) {
            mapview.onDestroy();
            ActivityManagers.getInstance().removeActivity(getActivity());
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns the same TextView for every marker; only the destination marker has its info window
     * enabled.
     */
    @Override
    public View getInfoWindow(Marker marker) {

        Log.d(TAG, "getInfoWindow: marker= " + marker.getObject());

        return infoWindowView;
    }

    /**
     * With getInfoWindow returning a full view, no separate contents view is supplied.
     */
    @Override
    public View getInfoContents(Marker marker) {
        Log.d(TAG, "getInfoContents: ");

        return null;
    }
}
