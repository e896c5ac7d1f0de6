/*
 * Runs the form for a buy-and-deliver errand order. It collects a purchase address, a delivery
 * address, a receiver phone, a goods price, a tip, a goods category and a delivery time, and shows
 * the route on an AMap map. Picked addresses arrive as AddressBean objects and are stored in
 * addressFrom and addressTo, from which fromLatLng and toLatLng are built. Each new pair of points
 * triggers a distance callback that asks HelpdoPresenter for a distance price; showPrice then
 * feeds countTotalMoney. RxBinding streams keep the validity flags and toastTips current, and the
 * pay click reads them before uploadOrder hands the filled TaskOrderBean to the presenter, whose
 * replies come back through the view callbacks.
 */
package com.nordaro.mlpt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.nordaro.mlpt.PayType;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityManagers;
import com.nordaro.mlpt.Utils.DialogShow;
import com.nordaro.mlpt.Utils.DistanceUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.Utils.Utils;
import com.nordaro.mlpt.adapter.GoodsItemsAdapter;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.ContactBean;
import com.nordaro.mlpt.bean.GetAddressBean;
import com.nordaro.mlpt.bean.GoodsItemsEntry;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.OrderIdEntry;
import com.nordaro.mlpt.bean.PayEntry;
import com.nordaro.mlpt.bean.PriceEntry;
import com.nordaro.mlpt.bean.TaskOrderBean;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.callback.OnGoodsItemSelect;
import com.nordaro.mlpt.callback.OnSelected;
import com.nordaro.mlpt.callback.onRquest3;
import com.nordaro.mlpt.login.RequestObserver;
import com.nordaro.mlpt.retrofit.RetrofitUtils;
import com.nordaro.mlpt.retrofit.RetryWhenTimer;
import com.nordaro.mlpt.ui.AddAddressActivity;
import com.nordaro.mlpt.ui.AddAddressActivity2;
import com.nordaro.mlpt.ui.HelpDoActivity;
import com.nordaro.mlpt.ui.HelpdoConstract;
import com.nordaro.mlpt.ui.HelpdoPresenter;
import com.nordaro.mlpt.ui.MlBaseWebViewActivity;
import com.nordaro.mlpt.view.ClearEditText;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, as the click target for goods items and as the map's info-window
 * source. Most fields are shared state written by callbacks and streams and read at submit time.
 */
public class HelpBuyFragment extends HelpDoBaseFragment implements HelpdoConstract.HelpdoView, OnGoodsItemSelect, AMap.InfoWindowAdapter {
    private static final String TAG = "HelpBuyFragment";
    public static final String TYPE = "type";
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.bt_detail_cost)
    Button btDetailCost;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_time_detail)
    TextView tvTimeDetail;
    @BindView(R.id.iv_select_time)
    ImageView ivSelectTime;
    @BindView(R.id.rl_send_time)
    RelativeLayout rlSendTime;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_use_notice)
    TextView tvUseNotice;
    @BindView(R.id.tv_bring)
    TextView tvBring;
    @BindView(R.id.iv_bring_contacts)
    ImageView ivBringContacts;
    @BindView(R.id.et_bring_number)
    ClearEditText etBringNumber;
    @BindView(R.id.tv_buy_address)
    TextView tvFromAddress;
    @BindView(R.id.ll_receiver)
    LinearLayout llReceiver;
    @BindView(R.id.et_detail_lou_pai)
    EditText etDetailLouPai;
    @BindView(R.id.tv_common_bring_address)
    TextView tvCommonBringAddress;
    @BindView(R.id.tv_send_time_title)
    TextView tvSendTimeTitle;
    @BindView(R.id.tv_beizhu_title)
    TextView tvBeizhuTitle;
    @BindView(R.id.et_beizhu_info)
    EditText etBeizhuInfo;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_goods_tips)
    EditText etTips;
    @BindView(R.id.send_items)
    LinearLayout sendItems;
    @BindView(R.id.tv_buy_near)
    TextView tvBuyNear;
    @BindView(R.id.tv_threemile_near)
    TextView tvThreemileNear;
    @BindView(R.id.tv_input_address)
    TextView tvInputAddress;
    @BindView(R.id.tv_receiver_address)
    TextView tvToAddress;//运行到地址
    @BindView(R.id.rl_buy_address)
    RelativeLayout rlBuyAddress;
    @BindView(R.id.et_buy_detail_lou_pai)
    EditText etBuyDetailLouPai;
    @BindView(R.id.rl_goods_price)
    RelativeLayout rlGoodsPrice;
    @BindView(R.id.tv_goods_price1)
    TextView tvGoodsPrice1;
    @BindView(R.id.et_goods_price)
    EditText etGoodsPrice;
    @BindView(R.id.ll_buy_address)
    LinearLayout llBuyAddress;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.scrollview_items)
    HorizontalScrollView scrollviewItems;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_bring_number)
    TextView tvBringNumber;
    @BindView(R.id.rv_goods_items)
    RecyclerView rvGoodsItems;
    Unbinder unbinder;
    Unbinder unbinder1;
    private OrderIdEntry orderIdEntry;
    /**
     * Name of a PayType constant, defaulting to the wechat entry.
     */
    private String selectPayType = PayType.wechat.name();
    /**
     * Empty until getOrderId stores the server's task id. uploadOrder copies it into the bean only
     * when it is non-empty.
     */
    private String orderId = "";//订单id
    View markViewHelp;
    View markViewBuy;
    View markViewFa;
    View markViewQu;
    View markViewQi;
    View markViewPai;
    View markViewZhong;
    GoodsItemsAdapter goodsItemsAdapter;
    ArrayList<GoodsItemsEntry> goodsItemsEntriesList;
    LinearLayoutManager linearLayoutManager;
    /**
     * Index of the goods item selected last; -1 means nothing has been selected yet, so
     * setItemSelected has no previous entry to clear.
     */
    int prePosition = -1;
    //标记
    int type;
    LatLng fromLatLng;//出发点坐标
    LatLng toLatLng;//目的地坐标
    /**
     * Boxed values that initMarkerOptionsAndAddMarker unboxes for types 2 to 5. They must be set
     * before that call, because unboxing a null Double throws.
     */
    Double fromLat, toLat, fromLng, toLng;
    /**
     * Equatorial radius in meters, so getDistance returns meters.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    ArrayList<LatLng> latLngArrayList;//经纬度坐标
    AddressBean addressFrom = new AddressBean();//起点地址
    AddressBean addressTo = new AddressBean();//终点地址
    /**
     * Straight-line kilometers as text, written at the end of each distance callback. The pay
     * click and uploadOrder both read it.
     */
    String km;
    String goods_price;//商品价格
    /**
     * Parsed by the price and tip stream. It is 0 when the field is empty or not a number.
     */
    float goodsPrice;
    float tipPrice;
    /**
     * Stays "0" until the time picker reports a choice; then it holds getDetailTime's result and
     * is sent as the order time.
     */
    String selectTime = "0";//发货时间
    public final static String FROMLAT = "fromLat";
    public final static String FROMLNG = "fromLng";
    public final static String TOLAT = "toLat";
    public final static String TOLNG = "toLng";
    public final static String GOODS_TIPS = "goods_tips";
    public final static String GOODS_PRICE = "goods_price";
    public final static String PRICE = "price";
    public final static String TOTALMONEY = "total_money";
    public final static String SERVICE_PRICE = "service_price";
    //商品信息联系人信息
    ContactBean contactBeanReceiver;
    AMap aMap;
    String distance;//距离
    /**
     * The destination marker, the only marker added with its info window enabled.
     */
    Marker markerWithInfoWindow;
    /**
     * Single view handed to the map for every info window. The distance callbacks rewrite its
     * text.
     */
    TextView infoWindowView;
    String tips;
    String totalMoney;
    String service_price;
    /**
     * Last price reply. It stays null until showPrice runs and is passed on to the cost-detail
     * screen.
     */
    PriceEntry priceEntry;
    /**
     * Distance fee parsed from priceEntry. It is 0 until a price reply arrives, so the total first
     * shows goods plus tip.
     */
    float distancePrice;
    TaskOrderBean taskOrderBean;
    /**
     * Id of the selected goods item; it stays 0 until setItemSelected runs.
     */
    int goodsId;
    TextView tvLichengCost;
    //输入框内容变化
    Observable<CharSequence> mReceiverAddress;
    Observable<CharSequence> mBuyAddress;
    Observable<CharSequence> mReceiverNumber;
    Observable<CharSequence> mGoodsPrice;
    Observable<CharSequence> mGoodsTip;
    /**
     * Validity flags written by the validation stream. isFullRight is its combined result;
     * isGetPrice is set only by showPrice.
     */
    boolean isReceiverAddress;
    boolean isReceiverNumber;
    boolean isBuyAddress;
    boolean isInPutPrice;
    boolean isFullRight;//输入信息都存在
    boolean isGetPrice;//是否获取价格
    /**
     * Bound to this fragment at construction, so every presenter reply arrives on the callbacks
     * below.
     */
    HelpdoPresenter helpdoPresenter = new HelpdoPresenter(this);

    /**
     * Creates the one TaskOrderBean that uploadOrder fills on each submit and that getOrderId
     * passes to the pay dialog.
     */
    @Override
    protected void initData() {
        taskOrderBean = new TaskOrderBean();
    }

    @Override//更改到达地址
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The map is rebuilt for every result, whatever its requestCode, including the contact
        // pick with code 201.
        super.onActivityResult(requestCode, resultCode, data);
        // Clearing removes every marker and polyline, so both markers are added again below from
        // the current fromLatLng and toLatLng.
        aMap.clear();                          //清理aMap地图
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(fromLatLng).include(toLatLng).build();//包含全部标记的最小矩形区域
        final int padding = 150;//上下左右间距，每个方向相等
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));//移动地图，所有marker自适应显示
        // The map and marker views are fetched again, so the icons below are made from freshly
        // inflated views.
        initMarkerView(); //初始化图标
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
        // Hiding and then showing makes the destination marker display its info window with the
        // current distance text.
        markerWithInfoWindow.hideInfoWindow();
        markerWithInfoWindow.showInfoWindow();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When a login flag is stored, the saved phone number prefills the receiver phone field.
        // Setting this text also fires the phone validation stream.
        if (SharePreferenceUtils.getBoolean("isLogin")) {
            String phoneNumber = (String) SharePreferenceUtils.get("phoneNumber", "");
            if (phoneNumber != null) {
                etBringNumber.setText(phoneNumber);
                etBringNumber.setVisibility(View.VISIBLE);
            }
        }
        // Registered here and removed in onDestroy.
        ActivityManagers.getInstance().addActivity((Activity) getContext());
        // The stored default location is JSON with the keys address, addressDetail, lat, lng and
        // areaId. If the string cannot be parsed or a key is missing, JSONException is caught, and
        // only the fields set before the failure are kept. For example, a missing areaId still
        // leaves the address, both texts and toLatLng filled.
        String location = SharePreferenceUtils.getString("defaultLocation");
        try {
            JSONObject json = new JSONObject(location);

            addressTo.setAddress(json.getString("address"));
            addressTo.setDetailAddress(json.getString("addressDetail"));
            addressTo.setLatitude(json.getDouble("lat"));
            addressTo.setLongitude(json.getDouble("lng"));
            toLatLng = new LatLng(json.getDouble("lat"), json.getDouble("lng"));
            tvToAddress.setText(addressTo.getAddress());
            etDetailLouPai.setText(addressTo.getDetailAddress());
            addressTo.setArea(json.getString("areaId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Inflated against mapview so the layout params resolve, but not attached. It has to exist
        // before a marker with an info window is shown, because getInfoWindow returns this view.
        infoWindowView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.info_pay_detail, mapview, false);
        // type must be read first, because the marker setup and the route check below branch on
        // it.
        updateUI();
        // Forwards the saved state to the MapView. The onResume, onPause and onDestroyView
        // overrides forward the other lifecycle steps.
        mapview.onCreate(savedInstanceState);
        initMarkerView(); //初始化图标
        initMarkerOptionsAndAddMarker();//初始化marker
        // Types 1 to 3 have a start and an end, so once both are known the camera fits both and a
        // route is drawn. Otherwise the camera zooms to the start point at level 15.
        if ((type == 1 || type == 2 || type == 3) && fromLatLng != null && toLatLng != null) {
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(fromLatLng).include(toLatLng).build();//包含全部标记的最小矩形区域
            final int padding = 150;//上下左右间距，每个方向相等
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));//移动地图，所有marker自适应显示
            // The callback's own distance string shadows the field and is ignored. kms is
            // recomputed as a straight line from addressFrom and addressTo, not from fromLatLng
            // and toLatLng.
            DistanceUtils.getInstance().calculateDistanceAndLatLng(getContext(), new LatLonPoint(fromLatLng.latitude, fromLatLng.longitude), new LatLonPoint(toLatLng.latitude, toLatLng.longitude), 3, new onRquest3<ArrayList<LatLonPoint>, String>() {
                @Override
                public void onSucess(ArrayList<LatLonPoint> data, String distance) {
                    // getDistance returns whole meters, so for example 1113 m becomes 1.113 km.
                    Double kms = getDistance(addressFrom.getLongitude(), addressFrom.getLatitude(), addressTo.getLongitude(), addressTo.getLatitude()) / 1000;
                    // At 40 km or more, both address texts are cleared. Through the RxBinding
                    // streams this also hides the detail button and clears the address flags. A
                    // zero distance only shows a toast. Either way km is still written after the
                    // branches, which lets the pay click refuse a zero distance.
                    if (kms >= 40) {
                        ToastUtils.showShortToast("起点与终点距离不能超过40公里");
                        tvFromAddress.setText("");
                        tvToAddress.setText("");
                    } else if (kms <= 0) {
                        ToastUtils.showShortToast("起止距离太近，请重新选择地址");
                    } else {
                        // The presenter answers with showPrice, which sets distancePrice and
                        // reveals the cost-detail button.
                        helpdoPresenter.queryPrice(1, kms.toString(), 0, 0);
                        latLngArrayList = convertLatLonPointToLatLng(data);
                        latLngArrayList.add(0, fromLatLng);
                        // The end point is inserted before the last route point, not appended. For
                        // example, route [A, B, C] becomes [from, A, B, C] and then [from, A, B,
                        // to, C].
                        latLngArrayList.add(latLngArrayList.size() - 1, toLatLng);
                        HelpBuyFragment.this.distance = kms + "";
                        Log.d(TAG, "onSucess: latLngArrayList size= " + latLngArrayList.size() + "distance= " + HelpBuyFragment.this.distance);
                        infoWindowView.setText("订单距离" + HelpBuyFragment.this.distance + "公里");
                        aMap.addPolyline(new PolylineOptions().
                                addAll(latLngArrayList).color(Color.rgb(240, 131, 0)));
                    }
                    km = kms.toString();

                }

                @Override
                public void onFailed(String errorMessage) {

                }
            });
        } else {
            // Covers types 4 and 5, which have only a start point, and the case where either end
            // is still null.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(fromLatLng, 15));
        }
    }

    /**
     * Haversine great-circle distance, taking longitude before latitude in each pair. Math.round
     * returns a long and dividing by the int 10000 truncates, so the result is whole meters. For
     * example, two points 0.01° of latitude apart give about 1113.19 m, which is returned as 1113.
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2,
                                     double latitude2) {
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(longitude1) - rad(longitude2); //经度之差
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));//计算两点距离的公式
        s = s * EARTH_RADIUS;//弧长乘地球半径（半径为米）
        s = Math.round(s * 10000) / 10000;//精确距离的数值
        return s;
    }

    /**
     * Degrees to radians; for example 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    //界面设置
    @Override
    protected void initView(View view) {
        // Extras come from the host activity's intent. Flag 100 carries a delivery address and
        // flag 102 a purchase address, the same codes the address pickers use as request codes.
        // Only flag 102 sets a coordinate here (fromLatLng).
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            int flag = bundle.getInt("flag");
            AddressBean addressBean = bundle.getParcelable("addressBean");
            //收货地址
            if (flag == 100) {
                addressTo = addressBean;
                tvToAddress.setTextColor(Color.BLACK);
                tvToAddress.setText(addressTo.getAddress());
                etDetailLouPai.setText(addressTo.getDetailAddress());
            } else if (flag == 102) {
                //购买地址
                addressFrom = addressBean;
                tvFromAddress.setText(addressFrom.getAddress());
                etBuyDetailLouPai.setText(addressFrom.getDetailAddress());
                fromLatLng = new LatLng(addressFrom.getLatitude(), addressFrom.getLongitude());
            }
        }
        // EventBus requires the subscriber to declare at least one @Subscribe method;
        // onMessageEvent provides it.
        EventBus.getDefault().register(this);
        initRxEvent();
        collapsingToolbar.setContentScrimColor(Color.WHITE);
        // The goods list arrives in showGoodsItem. getAddress then loads the saved delivery
        // address from the server.
        helpdoPresenter.queryGoodsItems(1);
        getAddress();
        tvTotalMoney.setText("0.00");
    }

    private void getAddress() {
        // On success the server address overwrites the delivery text, phone, detail field and
        // addressTo. toLatLng is not rebuilt here, so the map keeps its earlier end point until
        // another address is picked.
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.getAddress(1), new RequestObserver<GetAddressBean>() {
            @Override
            public void saveDisponse(Disposable d) {

            }

            @Override
            public void onSucess(UserResultEntry<GetAddressBean> enty) {
                if (enty.getData() != null) {
                    try {
                        GetAddressBean updateBean = enty.getData();
                        tvToAddress.setText(updateBean.getAddress());
                        etBringNumber.setText(updateBean.getMobile());
                        etDetailLouPai.setText(updateBean.getAddressDetail());
                        addressTo.setAddress(updateBean.getAddress());
                        addressTo.setDetailAddress(updateBean.getAddressDetail());
                        addressTo.setLatitude(updateBean.getLat());
                        addressTo.setLongitude(updateBean.getLng());
                        addressTo.setProviceId(updateBean.getProvinceId());
                        addressTo.setArea(updateBean.getAreaId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.d("RequestObserver", "onFailed: msg= " + msg);
            }
        });
    }

    /**
     * 采用retrywhenTimer简单的处理重联
     */
    public void addCompositionDisposeable(Observable observable, Observer observer) {
        // The request runs on the io scheduler and is retried through RetryWhenTimer. Results are
        // delivered on the main thread, so observers may touch views directly.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenTimer(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void initRxEvent() {
        // textChanges emits the current text as soon as it is subscribed and then on every change.
        // Each combineLatest below therefore runs once immediately and again whenever any of its
        // inputs changes.
        mReceiverAddress = RxTextView.textChanges(tvToAddress);
        mBuyAddress = RxTextView.textChanges(tvFromAddress);
        mReceiverNumber = RxTextView.textChanges(etBringNumber);
        mGoodsPrice = RxTextView.textChanges(etGoodsPrice);
        mGoodsTip = RxTextView.textChanges(etTips);
        // Any change to either address text hides the cost-detail button; it stays hidden until
        // showPrice shows it again. The returned string is not used.
        Observable.combineLatest(mReceiverAddress, mBuyAddress, new BiFunction<CharSequence, CharSequence, String>() {
            @Override
            public String apply(CharSequence charSequence, CharSequence charSequence2) throws Exception {
                Log.d(TAG, "apply: zip zip charSequence= " + charSequence.toString() + " 2= " + charSequence2.toString());
                btDetailCost.setVisibility(View.GONE);
                return "money";
            }
        }).subscribe();

        // Parses price and tip and recomputes the total. For example, "12.5" and "" give
        // goodsPrice 12.5 and tipPrice 0, and non-numeric text such as "abc" also counts as 0.
        Observable.combineLatest(mGoodsPrice, mGoodsTip, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, CharSequence charSequence2) throws Exception {
                if (charSequence.length() > 0) {
                    try {
                        Log.d(TAG, "apply:1111 " + Float.parseFloat(charSequence.toString()));
                        goodsPrice = Float.parseFloat(charSequence.toString());
                    } catch (NumberFormatException e) {
                        goodsPrice = 0;
                    }
                } else {
                    goodsPrice = 0;
                }
                if (charSequence2.length() > 0) {
                    try {
                        Log.d(TAG, "apply:1111 " + Float.parseFloat(charSequence2.toString()));
                        tipPrice = Float.parseFloat(charSequence2.toString());
                    } catch (NumberFormatException e) {
                        tipPrice = 0;
                    }
                } else {
                    tipPrice = 0;
                }
                countTotalMoney();
                return true;
            }
        }).subscribe();

        // Checks phone, delivery address, purchase address and price, in that order. toastTips
        // keeps the message of the last check that failed, and isFullRight receives the result.
        Observable.combineLatest(mReceiverNumber, mReceiverAddress, mBuyAddress, mGoodsPrice, new Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4) throws Exception {
                Boolean result = false;
                // An 11-character entry is checked with Utils.isVaildPhoneNumber. A ContactBean is
                // created from it only if the delivery address was already valid on an earlier
                // emission.
                if (charSequence.length() == 11) {
                    isReceiverNumber = Utils.isVaildPhoneNumber(charSequence.toString());
                    if (isReceiverAddress) {
                        contactBeanReceiver = new ContactBean();
                        contactBeanReceiver.setMobile(etBringNumber.getText().toString());
                    }
                    Log.d(TAG, "apply: number");
                } else {
                    // Without a picked contact mobile, the stream emits false at once and leaves
                    // the address and price flags as they were. With one, the number is still
                    // marked invalid, but the remaining checks run and may replace toastTips. For
                    // example, phone "123" with an empty delivery address ends with the
                    // delivery-address message.
                    if (contactBeanReceiver == null || TextUtils.isEmpty(contactBeanReceiver.getMobile())) {
                        isReceiverNumber = false;
                        toastTips = "请输入正确手机号";
                        return false;
                    } else {
                        isReceiverNumber = false;
                        toastTips = "请输入正确手机号";
                    }
                }
                if (charSequence2.length() > 0) {
                    isReceiverAddress = true;
                    if (charSequence3.length() > 0) {
                        isBuyAddress = true;
                        if (charSequence4.length() > 0) {
                            isInPutPrice = true;
                            // True only when all four flags hold; every other path returns the
                            // initial false.
                            result = (isReceiverNumber && isBuyAddress && isReceiverAddress && isInPutPrice) ? true : false;
                        } else {
                            isInPutPrice = false;
                            toastTips = "请输入商品价格";
                        }
                    } else {
                        isBuyAddress = false;
                        toastTips = "请输入正确购买地址";
                    }

                } else {
                    isReceiverAddress = false;
                    toastTips = "请输入正确收货地址";
                }
                return result;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                isFullRight = aBoolean;
            }
        });
    }

    /**
     * Message the pay click shows when isFullRight is false. The validation stream sets it.
     */
    String toastTips;

    @Override
    public int getLayoutId() {
        // Layout resource for the view that the base class inflates in onCreateView.
        return R.layout.activity_hotsearch;
    }

    @Override
    public void updateUIFromBaseFragment(int flag, AddressBean addressBean) {
        Log.d(TAG, "updateUIFromBaseFragment: type= " + flag + " address= " + addressBean.toString());
        //收货地址
        if (flag == 100) {
            addressTo = addressBean;
            tvToAddress.setTextColor(Color.BLACK);
            tvToAddress.setText(addressTo.getAddress());
            etDetailLouPai.setText(addressTo.getDetailAddress());
            fromLatLng = new LatLng(addressFrom.getLatitude(), addressFrom.getLongitude());
            toLatLng = new LatLng(addressTo.getLatitude(), addressTo.getLongitude());
        } else if (flag == 102) {
            //购买地址
            addressFrom = addressBean;
            tvFromAddress.setText(addressFrom.getAddress());
            etBuyDetailLouPai.setText(addressFrom.getDetailAddress());
            fromLatLng = new LatLng(addressFrom.getLatitude(), addressFrom.getLongitude());
            toLatLng = new LatLng(addressTo.getLatitude(), addressTo.getLongitude());

        }
        DistanceUtils.getInstance().calculateDistanceAndLatLng(getContext(), new LatLonPoint(fromLatLng.latitude, fromLatLng.longitude), new LatLonPoint(toLatLng.latitude, toLatLng.longitude), 3, new onRquest3<ArrayList<LatLonPoint>, String>() {
            @Override
            public void onSucess(ArrayList<LatLonPoint> data, String distance) {
                Double kms = getDistance(addressFrom.getLongitude(), addressFrom.getLatitude(), addressTo.getLongitude(), addressTo.getLatitude()) / 1000;
                if (kms >= 40) {
                    ToastUtils.showShortToast("起点与终点距离不能超过40公里");
                    tvFromAddress.setText("");
                    tvToAddress.setText("");
                } else if (kms <= 0) {
                    ToastUtils.showShortToast("起止距离太近，请重新选择地址");
                } else {
                    helpdoPresenter.queryPrice(1, kms.toString(), 0, 0);
                    latLngArrayList = convertLatLonPointToLatLng(data);
                    latLngArrayList.add(0, fromLatLng);
                    latLngArrayList.add(latLngArrayList.size() - 1, toLatLng);
                    HelpBuyFragment.this.distance = kms + "";
                    Log.d(TAG, "onSucess: latLngArrayList size= " + latLngArrayList.size() + "distance= " + HelpBuyFragment.this.distance);
                    infoWindowView.setText("订单距离" + HelpBuyFragment.this.distance + "公里");
                    aMap.addPolyline(new PolylineOptions().
                            addAll(latLngArrayList).color(Color.rgb(240, 131, 0)));
                }
                km = kms.toString();

            }

            @Override
            public void onFailed(String errorMessage) {

            }
        });
    }

    private void countTotalMoney() {
        // Adds the distance fee, goods price and tip; zero parts are skipped. For example, 8 +
        // 12.5 + 2 gives 22.5. Locale.US keeps a dot as the decimal separator on every device
        // locale.
        float totoalMoney = 0;
        if (distancePrice != 0) {
            totoalMoney += distancePrice;
            Log.d(TAG, "countTotalMoney: distancePrice= " + distancePrice + " totoalMoney= " + totoalMoney);
        }
        if (goodsPrice != 0) {
            totoalMoney += goodsPrice;
            Log.d(TAG, "countTotalMoney: goodsPrice= " + goodsPrice + " goodsPrice= " + goodsPrice);
        }
        if (tipPrice != 0) {
            Log.d(TAG, "countTotalMoney: tipPrice= " + tipPrice);
            totoalMoney += tipPrice;
        }
        Log.d(TAG, "countTotalMoney: totalMonet= " + totoalMoney);
        // Formats the total with two decimals, for example 12.5 → "12.50". This text is also sent
        // as the order total in uploadOrder and passed to the detail screen.
        tvTotalMoney.setText(String.format(Locale.US, "%.2f", totoalMoney));
    }


    @OnClick({R.id.bt_detail_cost, R.id.ll_receiver, R.id.tv_receiver_address, R.id.rl_send_time, R.id.tv_use_notice, R.id.iv_bring_contacts, R.id.tv_buy_near, R.id.tv_input_address, R.id.tv_buy_address, R.id.tv_pay, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bring_contacts:
                // Opens the phone contact picker with request code 201, the same code
                // updateContact uses to store the receiver contact.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                intent.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent, 201);
                break;
            case R.id.tv_use_notice:
                intent = new Intent(mActivity, MlBaseWebViewActivity.class);//使用须知
                intent.putExtra("url", "http://app.example/index/ucenter/know");
                mActivity.startActivity(intent);
                break;
            case R.id.rl_send_time:
                //发货时间
                openTimeSelect(new OnSelected() {
                    @Override
                    public void onSucess(String day, String time, String minitue) {
                        // When the chosen label is the immediate option, only that label is shown,
                        // in black. Otherwise the text is day plus hour:minute, and selectTime
                        // takes the base-class conversion.
                        if (time.contains("立即")) {
                            tvTimeDetail.setTextColor(Color.BLACK);
                            tvTimeDetail.setText(time);
                        } else {
                            tvTimeDetail.setText(day + " " + time + ":" + minitue);
                        }
                        selectTime = getDetailTime(day, time, minitue);
                        Log.d(TAG, "onSucess: days= " + day + " hour= " + time + " minutes= " + minitue + " getTimes= " + getDetailTime(day, time, minitue));
                    }
                });
                break;
            case R.id.tv_input_address:
                //点击选择购买地址
                tvBuyNear.setTextColor(Color.GRAY);
                tvInputAddress.setTextColor(Color.parseColor("#FFF4A74E"));
                tvInputAddress.setBackgroundResource(R.drawable.shape_textselect_color_round);
                tvBuyNear.setBackgroundResource(R.drawable.shape_textunselect_color_round);
                if (addressFrom != null) {
                    tvFromAddress.setText(addressFrom.getAddress());
                } else {
                    tvFromAddress.setText("请选择购买地址");
                }
                rlBuyAddress.setVisibility(View.VISIBLE);
                tvThreemileNear.setVisibility(View.GONE);
                break;
            case R.id.tv_buy_near:
                //点击就近购买
                tvBuyNear.setTextColor(Color.parseColor("#FFF4A74E"));
                tvBuyNear.setBackgroundResource(R.drawable.shape_textselect_color_round);
                tvInputAddress.setBackgroundResource(R.drawable.shape_textunselect_color_round);
                tvInputAddress.setTextColor(Color.GRAY);
                rlBuyAddress.setVisibility(View.GONE);
                tvThreemileNear.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.bt_detail_cost:
                Log.d(TAG, "onViewClicked: addressFrom.getLatitude()= " + addressFrom.getLatitude());
                // Passes the shown total, both addresses, priceEntry (null before any price
                // reply), the raw price and tip texts, and service type 1 to the cost-detail
                // screen.
                goToWatchDetailPay(tvTotalMoney.getText().toString(), addressFrom, addressTo, priceEntry, etGoodsPrice.getText().toString(), etTips.getText().toString(), null, 1);
                break;
            case R.id.tv_pay:
                // Checks run in order: form validity, then a non-positive distance (a null km
                // skips this check), then whether a price reply has arrived. Only then is the
                // order sent.
                if (!isFullRight) {
                    ToastUtils.showShortToast(toastTips);
                } else if (km != null && Double.valueOf(km) <= 0) {
                    ToastUtils.showShortToast("起止距离太近");
                } else if (isGetPrice && goodsId >= 0) {
                    uploadOrder();
                } else {
                    ToastUtils.showShortToast("请检查当前网络");
                }
                break;
            case R.id.ll_receiver:
                //选择收货地址
                startActivityForResult(new Intent(mActivity, AddAddressActivity.class), 100);
                break;
            case R.id.tv_receiver_address:
                //选择收货地址
                startActivityForResult(new Intent(mActivity, AddAddressActivity2.class), 100);
                break;
            case R.id.tv_buy_address:
                //选择购买地址
                startActivityForResult(new Intent(mActivity, AddAddressActivity2.class), 102);
                break;

        }
    }

    private void uploadOrder() {
        // Once getOrderId has stored an id, later submits carry that same task id.
        if (!TextUtils.isEmpty(orderId)) {
            taskOrderBean.setTaskId(orderId);
        }
        // Copies the current form into the shared bean. The type id is fixed at 1 and the service
        // flag at 0. The province comes from the purchase address and the area from the delivery
        // address.
        taskOrderBean.setFromAddress(addressFrom.getAddress());
        taskOrderBean.setFromLat(addressFrom.getLatitude() + "");
        taskOrderBean.setGoodsId(goodsId);
        taskOrderBean.setKm(km);
        taskOrderBean.setFromLng(addressFrom.getLongitude() + "");
        // An empty price field leaves the bean's earlier price in place, because the bean is
        // reused across submits.
        if (!TextUtils.isEmpty(etGoodsPrice.getText().toString())) {
            taskOrderBean.setGoodsPrice(etGoodsPrice.getText().toString());//商品价格
        }
        taskOrderBean.setTime(selectTime);
        taskOrderBean.setToAddress(addressTo.getAddress());
        taskOrderBean.setToAddressMobile(etBringNumber.getText().toString());
        taskOrderBean.setToLat(addressTo.getLatitude() + "");
        taskOrderBean.setToLng(addressTo.getLongitude() + "");
        taskOrderBean.setTip(etTips.getText().toString());
        taskOrderBean.setTypeId(1);
        taskOrderBean.setProviceId(addressFrom.getProviceId());
        taskOrderBean.setAreaId(addressTo.getArea());
        taskOrderBean.setServe(0);
        taskOrderBean.setFromAddressDetail(etBuyDetailLouPai.getText().toString());//购买路牌
        taskOrderBean.setToAddressDetail(etDetailLouPai.getText().toString());//送货路牌
        taskOrderBean.setToAddressName("");
        taskOrderBean.setDesc(etBeizhuInfo.getText().toString());//备注信息
        // Sends the displayed text, so the total carries the two-decimal format from
        // countTotalMoney.
        taskOrderBean.setOrderTotalMoney(tvTotalMoney.getText().toString());
        Log.d(TAG, "uploadOrder: taskOrderBean= " + taskOrderBean.toString());
        // The presenter answers with getOrderId once the order is created.
        helpdoPresenter.uploadOrderInfo(taskOrderBean);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showPrice(PriceEntry entry) {
        // The price must be numeric text; Float.parseFloat throws otherwise. After it is parsed,
        // the total is recomputed and the button hidden by the address stream is shown again.
        priceEntry = entry;
        String price = entry.getPrice();
        distancePrice = Float.parseFloat(price);
        isGetPrice = true;
        Log.d(TAG, "showPrice: price= " + price);
        countTotalMoney();
        btDetailCost.setVisibility(View.VISIBLE);
    }

    @Override
    public void getOrderId(OrderIdEntry orderIdEntry) {
        // A null task id stores nothing usable and opens no dialog. The cast requires the host to
        // be HelpDoActivity.
        orderId = orderIdEntry.getTaskId();
        Log.d(TAG, "getOrderId: orderId= " + orderId);
        this.orderIdEntry = orderIdEntry;
        if (orderId != null) {
            // 显示支付框
            ((HelpDoActivity) mActivity).showPayDialog(orderIdEntry, taskOrderBean);
        }

    }

    @Override
    public void goToPayMoney(String id) {
        Log.d(TAG, "goToPayMoney: method= " + id);
        // id names the payment method chosen in the dialog and is paired with the stored orderId.
        helpdoPresenter.dopay(orderId, id);
    }

    @Override
    public void updateContact(int type, ContactBean entry) {
        Log.d(TAG, "updateContact: entry= " + entry);
        if (entry != null) {
            if (type == 201) {
                contactBeanReceiver = entry;
            }
            if (SharePreferenceUtils.getString("userPhone") != null && etBringNumber.getText().toString() == null) {
                etBringNumber.setText(SharePreferenceUtils.getString("userPhone"));
            }
            // Shows the picked contact's mobile number.
            etBringNumber.setText(contactBeanReceiver.getMobile());
        }
    }

    @Override
    public void enterFindQS(String orderId) {

    }

    @Override
    public void showProgress() {
        DialogShow.createDialog(mActivity);
    }


    @Override
    public void cancelProgress() {
        DialogShow.cancel();
    }


    @Override
    public void goToWechatPay(PayEntry entry) {
        Log.d(TAG, "goToWechatPay: " + entry.toString());
        // Payment replies are handed to the base fragment's payWechat, payAccount and payZhihubao
        // helpers.
        payWechat(entry);
    }

    @Override
    public void goToAccount() {
        payAccount();
    }

    @Override
    public void goToZhihubao(PayEntry entry) {
        super.payZhihubao(entry);
    }

    @Override //显示商品
    public void showGoodsItem(ArrayList<GoodsItemsEntry> entries) {
        goodsItemsEntriesList = entries;
        Log.d(TAG, "showGoodsItem: ");
        if (goodsItemsAdapter == null) {
            goodsItemsAdapter = new GoodsItemsAdapter(mActivity);
            goodsItemsAdapter.setGoodsItemSelect(this);
            linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
            rvGoodsItems.setLayoutManager(linearLayoutManager);
            rvGoodsItems.setAdapter(goodsItemsAdapter);
        }
        goodsItemsAdapter.setData(goodsItemsEntriesList);

    }

    @Override
    public void showToast(String strMesg) {
        ToastUtils.showShortToast(strMesg);
    }

    /**
     * Does nothing on events; it exists so the EventBus registration in initView has a subscriber
     * method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onItemSelect(int position) {
        setItemSelected(position);
    }

    /**
     * Marks the new item, clears the previous one and records its id as goodsId. For example,
     * picking 2 and then 0 leaves only 0 selected with prePosition 0. Picking the same index twice
     * clears it and then sets it again, so it stays selected. position must lie within the list.
     */
    public void setItemSelected(int position) {
        if (goodsItemsEntriesList != null && goodsItemsEntriesList.size() > 0) {
            GoodsItemsEntry entry = goodsItemsEntriesList.get(position);
            entry.setSeleced(true);
            if (prePosition != -1) {
                GoodsItemsEntry entry1 = goodsItemsEntriesList.get(prePosition);
                entry1.setSeleced(false);
                goodsItemsEntriesList.set(prePosition, entry1);
            }
            GoodsItemsEntry entry3 = goodsItemsEntriesList.get(position);
            entry3.setSeleced(true);
            goodsItemsEntriesList.set(position, entry3);
            goodsId = entry3.getId();//获取商品id
            goodsItemsAdapter.setData(goodsItemsEntriesList);
            prePosition = position;
            goodsItemsAdapter.setData(goodsItemsEntriesList);

        }
    }

    private void initMarkerView() {
        // Fetches the map again on each call, and sets this fragment as its info-window adapter.
        aMap = mapview.getMap();                 //初始化地图
        //设置地图Logo不显示
        aMap.getUiSettings().setLogoBottomMargin(-200);
        //设置缩放按钮不显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //地图气泡
        aMap.setInfoWindowAdapter(this);        //设置自定义InfoWindow样式
        // All seven marker views are inflated with mapview as the layout parent but not attached.
        // BitmapDescriptorFactory.fromView then turns each one into an icon.
        markViewQi = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_qi, mapview, false);
        markViewBuy = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_buy, mapview, false);
        markViewFa = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_fa, mapview, false);
        markViewQu = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_qu, mapview, false);
        markViewPai = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_pai, mapview, false);
        markViewHelp = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_help, mapview, false);
        markViewZhong = LayoutInflater.from(getActivity()).inflate(R.layout.marker_qs_zhong, mapview, false);
    }


    private void initMarkerOptionsAndAddMarker() {
        // Type 1 uses fromLatLng and toLatLng as already set; types 2 and 3 build them from the
        // boxed coordinates. Only these three types add a destination marker with an info window.
        // Types 4 and 5 add one start marker, and any other type adds nothing.
        if (type == 1) {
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
        } else if (type == 4) {
            fromLatLng = new LatLng(fromLat, fromLng);
            mQSmarkOptionPai = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(markViewPai))
                    .infoWindowEnable(false)
                    .position(fromLatLng);

            aMap.addMarker(mQSmarkOptionPai);
        } else if (type == 5) {
            fromLatLng = new LatLng(fromLat, fromLng);
            mQSmarkOptionHelp = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(markViewHelp))
                    .infoWindowEnable(false)
                    .position(fromLatLng);
            aMap.addMarker(mQSmarkOptionHelp);
        }
    }

    /**
     * Kept as fields so onActivityResult can rebuild the buy and destination markers after
     * clearing the map.
     */
    MarkerOptions mQSmarkOptionHelp;
    MarkerOptions mQSmarkOptionZhong;
    MarkerOptions mQSmarkOptionFa;
    MarkerOptions mQSmarkOptionPai;
    MarkerOptions mQSmarkOptionQu;
    MarkerOptions mQSmarkOptionQi;
    MarkerOptions mQSmarkOptionBuy;

    private void updateUI() {
        Intent intent = getActivity().getIntent();
        // A missing extra gives type 1, the buy-order layout of markers.
        type = intent.getIntExtra(TYPE, 1);
    }


    /**
     * Returns null when data is null; otherwise it returns one LatLng per point, in the same
     * order.
     */
    private ArrayList<LatLng> convertLatLonPointToLatLng(ArrayList<LatLonPoint> data) {
        ArrayList<LatLng> latLngArrayList = null;
        if (data != null && data.size() >= 0) {
            latLngArrayList = new ArrayList<LatLng>();
            for (LatLonPoint latLonPoint : data) {
                latLngArrayList.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
            }
        }
        return latLngArrayList;
    }


    @Override    //进行对地图的生命周期进行管理
    public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the MapView pauses and resumes with the fragment.
        mapview.onPause();
    }

    @Override
    public void onDestroy() {
        // The map was destroyed with the view in onDestroyView, whose unbind also nulls mapview.
        ActivityManagers.getInstance().removeActivity(getActivity());
        super.onDestroy();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Every marker gets the same view, whose text the distance callbacks set. Only the
        // destination marker enables its info window.
        Log.d(TAG, "getInfoWindow: marker= " + marker.getObject());
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        Log.d(TAG, "getInfoContents: ");
        // Returns null, so the info window's layout comes entirely from getInfoWindow.
        return null;
    }


    private void setTextAndVisibity(TextView textView, String value) {
        // Empty text hides the parent view instead of setting text. Non-empty text is set, but the
        // parent is not made visible again, so a parent hidden earlier stays hidden.
        if (TextUtils.isEmpty(value)) {
            ((View) textView.getParent()).setVisibility(View.GONE);
        } else {
            textView.setText(value);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view built by the base class; unbinder1 is released in
        // onDestroyView.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before unbinding, because unbind clears mapview and the bound
        // fields cannot be used after it.
        mapview.onDestroy();
        super.onDestroyView();
        unbinder1.unbind();
    }
}
