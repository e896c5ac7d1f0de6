/*
 * Runs the order form for the send (typeId 2) and pick-up (typeId 3) errands. It fills the form
 * from a TaskOrderBean in the activity intent or from address-picker results, draws start and end
 * markers and a route line on an AMap, and asks the presenter for a price based on the
 * straight-line distance. Text-change streams on the phone and address fields keep isFullRight
 * current, and the tip field recomputes the total. Tapping pay checks isFullRight, the km range, a
 * fetched price and goodsId, then uploads a TaskOrderBean. The presenter replies through the
 * HelpdoView callbacks with goods items, a price, an order id, payment data and progress state.
 */
package com.nordaro.mlpt.fragment;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityManagers;
import com.nordaro.mlpt.Utils.DialogShow;
import com.nordaro.mlpt.Utils.DistanceUtils;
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
import com.nordaro.mlpt.ui.AddAddressActivity;
import com.nordaro.mlpt.ui.HelpDoActivity;
import com.nordaro.mlpt.ui.HelpdoConstract;
import com.nordaro.mlpt.ui.HelpdoPresenter;
import com.nordaro.mlpt.ui.MlBaseWebViewActivity;
import com.nordaro.mlpt.view.ClearEditText;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Serves as the presenter's view and as the map's info-window adapter. The one info window it
 * supplies is the TextView that shows the order distance.
 */
public class HelpSendAndQuFragment extends HelpDoBaseFragment implements HelpdoConstract.HelpdoView, AMap.InfoWindowAdapter {
    /**
     * Argument key for typeId. newInstance writes it and initView reads it.
     */
    public static final String TYPE = "type";
    private static final String TAG = HelpSendAndQuFragment.class.getName();
    /**
     * Radius in metres, so getDistance returns metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    /**
     * Used for the WeChat API instance, for its registration, and for PayReq.appId.
     */
    private static final String APPID = "YOUR_WECHAT_APP_ID";
    @BindView(R.id.tv_use_notice)
    TextView tvUseNotice;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.rv_goods_items)
    RecyclerView rvGoodsItems;
    @BindView(R.id.tv_common_send_address)
    TextView tvCommonSendAddress;
    @BindView(R.id.iv_send_contacts)
    ImageView ivSendContacts;
    @BindView(R.id.tv_send_number)
    TextView tvSendNumber;
    @BindView(R.id.et_send_number)
    ClearEditText etSendNumber;
    @BindView(R.id.rl_send_address)
    RelativeLayout rlSendAddress;
    @BindView(R.id.tv_common_bring_address)
    TextView tvCommonBringAddress;
    @BindView(R.id.iv_bring_contacts)
    ImageView ivBringContacts;
    @BindView(R.id.tv_bring_number)
    TextView tvBringNumber;
    @BindView(R.id.et_bring_number)
    ClearEditText etBringNumber;
    @BindView(R.id.rl_receive_address)
    RelativeLayout rlReceiveAddress;
    @BindView(R.id.et_goods_tips)
    EditText etGoodsTips;
    @BindView(R.id.tv_send_time_title)
    TextView tvSendTimeTitle;
    @BindView(R.id.iv_select_time)
    ImageView ivSelectTime;
    @BindView(R.id.tv_time_detail)
    TextView tvTimeDetail;
    @BindView(R.id.rl_send_time)
    RelativeLayout rlSendTime;
    @BindView(R.id.tv_beizhu_title)
    TextView tvBeizhuTitle;
    @BindView(R.id.et_beizhu_info)
    EditText etBeizhuInfo;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.et_detail_lou_pai_send)
    EditText etDetailLouPaiSend;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.et_detail_lou_pai)
    EditText etDetailLouPai;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.ll_bring_info)
    LinearLayout llBringInfo;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.bt_detail_cost)
    Button btDetailCost;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Holds the message for the first check that failed in the validation stream. It is shown when
     * pay is tapped while isFullRight is false.
     */
    String toastTips;
    /**
     * Address data returned by the sender-address picker, and what that picker is reopened with.
     */
    TaskOrderBean taskOrderBeanFrom;
    TaskOrderBean taskOrderBeanTo;
    /**
     * The current source of addresses and coordinates. It comes from the intent first, then from
     * the latest picker result. When it is non-null, uploadOrder and the detail-cost button read
     * from it instead of addressFrom/addressTo.
     */
    TaskOrderBean taskOrderBean1;
    /**
     * Extras of the host activity's intent. onActivityCreated reads them again.
     */
    Bundle data;
    /**
     * The bean that is filled and uploaded. It is reused across submissions, so fields from an
     * earlier attempt stay unless they are set again.
     */
    TaskOrderBean taskOrderBean;
    /**
     * Set either by a contact pick (updateContact) or by the validator when a valid 11-character
     * number is typed.
     */
    ContactBean contactSend;
    ContactBean contactReceiver;
    Unbinder unbinder;
    int typeId;
    HelpdoConstract.HelpdoPresenter helpdoPresenter;
    ArrayList<GoodsItemsEntry> goodsItemsEntryArrayList;
    private OrderIdEntry orderIdEntry;
    private String orderId;

    /**
     * Stores typeId in the fragment arguments, where Android keeps it when the fragment is
     * recreated.
     */
    public static HelpSendAndQuFragment newInstance(int typeId) {
        HelpSendAndQuFragment helpSendAndQuFragment;
        helpSendAndQuFragment = new HelpSendAndQuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, typeId);
        helpSendAndQuFragment.setArguments(bundle);
        return helpSendAndQuFragment;
    }

    @Override
    protected void initData() {
        // The beans start empty. initView then overwrites taskOrderBean1 with the intent's
        // parcelable, which may be null.
        taskOrderBean = new TaskOrderBean();
        taskOrderBeanFrom = new TaskOrderBean();
        taskOrderBeanTo = new TaskOrderBean();
        taskOrderBean1 = new TaskOrderBean();
    }

    @Override
    protected void initView(View view) {
        // Any exception here, such as missing extras or coordinate strings that Double.valueOf
        // cannot parse, is only printed, so the rest of setup still runs.
        try {
            data = getActivity().getIntent().getExtras();
            taskOrderBean1 = data.getParcelable("taskOrderBean");
            if (data != null) {
                if (taskOrderBean1 != null) {
                    tvSendAddress.setText(taskOrderBean1.getFromAddress());
                    tvReceiverAddress.setText(taskOrderBean1.getToAddress());
                    etDetailLouPaiSend.setText(taskOrderBean1.getFromAddressDetail());
                    etDetailLouPai.setText(taskOrderBean1.getToAddressDetail());
                    etBringNumber.setText(taskOrderBean1.getToAddressMobile());
                    etSendNumber.setText(taskOrderBean1.getFromAddressMobile());
                    Log.d(TAG, "taskOrderBean:AreaId=" + taskOrderBean1.getAreaId() + "taskOrderBean:proviceId=" + taskOrderBean1.getProviceId());
                    etSendNumber.setTextColor(Color.BLACK);
                    etBringNumber.setTextColor(Color.BLACK);
                    // The bean stores coordinates as strings. The parsed LatLngs feed the camera,
                    // markers and distance request in onActivityCreated.
                    fromLatLng = new LatLng(Double.valueOf(taskOrderBean1.getFromLat()), Double.valueOf(taskOrderBean1.getFromLng()));
                    toLatLng = new LatLng(Double.valueOf(taskOrderBean1.getToLat()), Double.valueOf(taskOrderBean1.getToLng()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The presenter must exist before queryGoodsItems. The goods list comes back through
        // showGoodsItem.
        helpdoPresenter = new HelpdoPresenter(this);
        rvGoodsItems.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // typeId has to be read before changeUI, because the labels depend on it.
        typeId = getArguments().getInt(TYPE);
        helpdoPresenter.queryGoodsItems(typeId);
        changeUI();
        initRxEvent();
        collapsingToolbar.setContentScrimColor(Color.WHITE);
    }

    /**
     * typeId 2 sets the send-flow labels. typeId 3 sets the pick-up labels and the order-type
     * text. Any other value keeps the layout's own text.
     */
    private void changeUI() {
        if (typeId == 2) {
            tvToolbarTitle.setText("帮我送");
            tvSendNumber.setText("发货电话");
            tvSend.setText("发货地址");
        } else if (typeId == 3) {
            tvSendNumber.setText("取货电话");
            tvSend.setText("取货地址");
            tvToolbarTitle.setText("帮我取");
            tvOrderType.setText("取");
        }
    }

    /**
     * Stays "0" until a time is picked. getDetailTime then replaces it, and uploadOrder sends it
     * as the task time.
     */
    String selectTime = "0";
    /**
     * Latest verdict from the combined field check. The pay click reads it instead of running the
     * checks again.
     */
    boolean isFullRight;
    boolean isSendAddress;
    boolean isSendNumber;
    boolean isReceiverNumber;
    boolean isReceiverAddress;
    /**
     * Set only in showPrice. Pay refuses to upload until a price has arrived.
     */
    boolean isGetPrice;
    Observable<CharSequence> mSendNumber;
    Observable<CharSequence> mSendAddress;
    Observable<CharSequence> mReceiverAddress;
    Observable<CharSequence> mReceiverNumber;
    Observable<CharSequence> mGoodsTip;
    float tipPrice;
    float goodsPrice;

    /**
     * RxTextView.textChanges emits the current text on subscription, so combineLatest produces a
     * first verdict at once and a new one after each edit of any of the four fields.
     */
    private void initRxEvent() {
        //对始发地电话，始发地址，目的地电话，目的地地址进行监听，当前面电话合法时，再对后面文本监听
        mSendNumber = RxTextView.textChanges(etSendNumber);
        mSendAddress = RxTextView.textChanges(tvSendAddress);
        mReceiverNumber = RxTextView.textChanges(etBringNumber);
        mReceiverAddress = RxTextView.textChanges(tvReceiverAddress);
        mGoodsTip = RxTextView.textChanges(etGoodsTips);
        Observable.combineLatest(mSendNumber, mSendAddress, mReceiverNumber, mReceiverAddress, new Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence sendNumber, CharSequence sendAddress, CharSequence receiverNumber, CharSequence receiverAddress) throws Exception {
                // Checks run in this order: sender number, sender address, receiver number,
                // receiver address. A length or emptiness failure stops the chain and sets
                // toastTips, so the tip names the earliest problem. Example: a 10-digit sender
                // number gives the sender-mobile tip whatever the other fields hold.
                boolean isAddressFullRight = false;
                // Only exactly 11 characters reach isVaildPhoneNumber. An 11-character number that
                // fails that test does not stop the later checks; it only keeps the final result
                // false.
                if (sendNumber.length() == 11) {
                    isSendNumber = Utils.isVaildPhoneNumber(sendNumber.toString());
                    Log.d(TAG, "apply: number");
                    // Typing the same number as a picked contact keeps that contact, and its user
                    // name, for uploadOrder.
                    if (isSendNumber && (contactSend == null || !sendNumber.toString().equals(contactSend.getMobile()))) {
                        // A fresh ContactBean holds only the mobile. It replaces contactSend
                        // only when the typed number differs from the one it already holds.
                        contactSend = new ContactBean();
                        contactSend.setMobile(sendNumber.toString());
                    }
                    // Any non-empty address text counts as present. Nothing here checks its
                    // content.
                    if (sendAddress.length() > 0) {
                        isSendAddress = true;
                        if (receiverNumber.length() == 11) {
                            isReceiverNumber = Utils.isVaildPhoneNumber(receiverNumber.toString());
                            if (isReceiverNumber && (contactReceiver == null || !receiverNumber.toString().equals(contactReceiver.getMobile()))) {
                                contactReceiver = new ContactBean();
                                contactReceiver.setMobile(receiverNumber.toString());
                            }
                            if (receiverAddress.length() > 0) {
                                isReceiverAddress = true;
                                // All four flags must be true in this pass. For example, an
                                // invalid receiver number with a filled receiver address still
                                // yields false.
                                if (isReceiverNumber && isSendAddress && isReceiverAddress && isSendNumber) {
                                    isAddressFullRight = true;
                                }
                            } else {
                                isReceiverAddress = false;
                                toastTips = "请输入正确收货地址";
                            }
                        } else if (contactReceiver != null) {
                            isReceiverNumber = false;
                            toastTips = "请输入正确收货电话";
                        } else {
                            isReceiverNumber = false;
                            toastTips = "请输入正确收货电话";
                        }
                    } else {
                        isSendAddress = false;
                        toastTips = "请输入正确发货地址";
                    }
                } else if (contactSend != null) {
                    isSendNumber = false;
                    toastTips = "请输入正确发货人手机号";
                } else {
                    isSendNumber = false;
                    toastTips = "请输入正确发货人手机号";
                }
                // The verdict is false unless every check in this pass succeeded.
                return isAddressFullRight;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                // Stores the verdict for the pay click.
                isFullRight = o;
            }
        });
        // Also fires once at subscription, so the total shows at startup with a tip of 0 for an
        // empty field.
        mGoodsTip.subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                Log.d(TAG, "accept: charequence= " + charSequence.toString());
                // An empty or unparseable tip counts as 0. Any other text is parsed as a float, and
                // the total is recomputed on every change.
                if (charSequence.length() > 0) {
                    try {
                        tipPrice = Float.parseFloat(charSequence.toString());
                    } catch (NumberFormatException e) {
                        tipPrice = 0f;
                    }
                } else {
                    tipPrice = 0f;
                }
                countTotalMoney();
            }
        });
    }

    /**
     * One TextView reused as the info window. Its text becomes the order distance once the route
     * callback succeeds.
     */
    TextView infoWindowView;

    /**
     * Order matters here. updateUI must set type before the marker code branches on it, and
     * mapview.onCreate must run before getMap returns a usable map.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        infoWindowView = ((TextView) LayoutInflater.from(getContext()).inflate(R.layout.info_pay_detail, mapview, false));
        updateUI();
        mapview.onCreate(savedInstanceState);
        aMap = mapview.getMap();
        aMap.getUiSettings().setLogoBottomMargin(-200);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Makes getInfoWindow supply infoWindowView for the end marker.
        aMap.setInfoWindowAdapter(this);
        initMarkerView();
        initMarkerOptionsAndAddMarker();
        // Types 1 to 3 have two points, so the camera fits both with 150 px padding. Other types
        // only centre on fromLatLng at zoom 15.
        if (type == 1 || type == 2 || type == 3) {
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(fromLatLng)
                    .include(toLatLng)
                    .build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
            taskOrderBean1 = data.getParcelable("taskOrderBean");
            // The callback supplies route points for drawing. The km value used for pricing is
            // computed separately by getDistance from the two end points.
            DistanceUtils.getInstance().calculateDistanceAndLatLng(getContext(), new LatLonPoint(fromLatLng.latitude, fromLatLng.longitude),
                    new LatLonPoint(toLatLng.latitude, toLatLng.longitude), 3, new onRquest3<ArrayList<LatLonPoint>, String>() {
                        @Override
                        public void onSucess(ArrayList<LatLonPoint> points, String t2) {
                            // Metres to kilometres. Example: 2500 m gives 2.5.
                            Double kms = getDistance(fromLatLng.longitude, fromLatLng.latitude, toLatLng.longitude, toLatLng.latitude) / 1000;
                            // Only distances strictly between 0 and 40 km get a price query and a
                            // route line. Outside that range only a toast appears.
                            if (kms >= 40) {
                                ToastUtils.showShortToast("起点与终点距离不能超过40公里");
                            } else if (kms <= 0) {
                                ToastUtils.showShortToast("起止距离太近，请重新选择地址");
                            } else {
                                // The price result comes back through showPrice.
                                helpdoPresenter.queryPrice(1, kms.toString(), 0, 0);
                                latLngArrayList = convertLatLonPointToLatLng(points);
                                // The start point goes at the head. toLatLng is then inserted just
                                // before the last route point. Example: [p1,p2,p3] becomes
                                // [from,p1,p2,p3], then [from,p1,p2,to,p3].
                                latLngArrayList.add(0, fromLatLng);
                                latLngArrayList.add(latLngArrayList.size() - 1, toLatLng);
                                distance = "" + kms;
                                Log.d(TAG, "onSucess: latLngArrayList size= " + latLngArrayList.size() + "distance= " + distance);
                                infoWindowView.setText("订单距离" + distance + "公里");
                                aMap.addPolyline(new PolylineOptions().addAll(latLngArrayList).color(Color.rgb(240, 131, 0)));
                            }
                            // km is set even when the distance is out of range, so the pay click's
                            // range checks see the same value.
                            km = kms.toString();
                        }

                        @Override
                        public void onFailed(String msg) {
                        }
                    });
        } else {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(fromLatLng, 15));
        }
    }

    /**
     * Haversine great-circle distance in metres. Note that longitude comes before latitude in the
     * parameters.
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // 维度
        double lat1 = rad(latitude1);
        double lat2 = rad(latitude2);

        // 经度
        double lng1 = rad(longitude1);
        double lng2 = rad(longitude2);

        double a = lat1 - lat2;
        double b = lng1 - lng2;

        // s is the central angle in radians. Multiplying it by EARTH_RADIUS turns it into an arc
        // length.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Math.round returns a long and 10000 is an int, so the division keeps whole metres only.
        // Example: 1234.56789 m gives round(12345678.9) = 12345679, then 1234, returned as 1234.0.
        s = Math.round(s * 10000) / 10000;
        return s;
    }

    /**
     * Degrees to radians. Example: 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Reads the activity intent's "type", defaulting to 1. This is separate from typeId, which
     * comes from the fragment arguments.
     */
    private void updateUI() {
        type = getActivity().getIntent().getIntExtra("type", 1);
    }

    /**
     * Chooses the marker set in initMarkerOptionsAndAddMarker. Types 1 to 3 place a start and an
     * end marker; types 4 and 5 place only a start marker.
     */
    int type;
    AMap aMap;
    MarkerOptions mQSmarkOptionQi;
    MarkerOptions mQSmarkOptionFa;
    MarkerOptions mQSmarkOptionQu;
    MarkerOptions mQSmarkOptionHelp;
    MarkerOptions mQSmarkOptionBuy;
    MarkerOptions mQSmarkOptionZhong;
    MarkerOptions mQSmarkOptionPai;
    View markViewQi;
    View markViewFa;
    View markViewQu;
    View markViewHelp;
    View markViewBuy;
    View markViewZhong;
    View markViewPai;
    /**
     * The end marker, the only one created with its info window enabled.
     */
    Marker markerWithInfoWindow;

    /**
     * The views are inflated without being attached to mapview. They serve only as bitmap sources
     * for BitmapDescriptorFactory.fromView.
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

    Double fromLat;
    Double fromLng;
    Double toLat;
    Double toLng;
    LatLng fromLatLng;
    LatLng toLatLng;
    ArrayList<LatLng> latLngArrayList;

    /**
     * Type 1 builds its points from the Double fields fromLat/fromLng/toLat/toLng. Types 2 and 3
     * reuse fromLatLng/toLatLng set in initView. Types 4 and 5 rebuild only the start point from
     * fromLat/fromLng.
     */
    private void initMarkerOptionsAndAddMarker() {
        //对marker进行配置，该方法将colmarker添加到地图上
        if (type == 1) {
            fromLatLng = new LatLng(fromLat, fromLng);
            toLatLng = new LatLng(toLat, toLng);
            mQSmarkOptionBuy = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markViewBuy)).infoWindowEnable(false).position(fromLatLng);
            mQSmarkOptionZhong = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markViewZhong)).infoWindowEnable(true).position(toLatLng);
            aMap.addMarker(mQSmarkOptionBuy);
            markerWithInfoWindow = aMap.addMarker(mQSmarkOptionZhong);
            // Hiding and then showing makes the end marker open its info window right after it is
            // added.
            markerWithInfoWindow.hideInfoWindow();
            markerWithInfoWindow.showInfoWindow();
        } else if (type == 2) {
            mQSmarkOptionFa = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markViewFa)).infoWindowEnable(false).position(fromLatLng);
            mQSmarkOptionZhong = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markViewZhong)).infoWindowEnable(true).position(toLatLng);
            aMap.addMarker(mQSmarkOptionFa);
            markerWithInfoWindow = aMap.addMarker(mQSmarkOptionZhong);
            markerWithInfoWindow.hideInfoWindow();
            markerWithInfoWindow.showInfoWindow();
        } else if (type == 3) {
            mQSmarkOptionQu = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markViewQu)).infoWindowEnable(false).position(fromLatLng);
            mQSmarkOptionZhong = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markViewZhong)).infoWindowEnable(true).position(toLatLng);
            aMap.addMarker(mQSmarkOptionQu);
            markerWithInfoWindow = aMap.addMarker(mQSmarkOptionZhong);
            markerWithInfoWindow.hideInfoWindow();
            markerWithInfoWindow.showInfoWindow();
        } else if (type == 4) {
            fromLatLng = new LatLng(fromLat, fromLng);
            mQSmarkOptionPai = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markViewPai)).infoWindowEnable(false).position(fromLatLng);
            aMap.addMarker(mQSmarkOptionPai);
        } else if (type == 5) {
            fromLatLng = new LatLng(fromLat, fromLng);
            mQSmarkOptionHelp = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markViewHelp)).infoWindowEnable(false).position(fromLatLng);
            aMap.addMarker(mQSmarkOptionHelp);
        }
    }

    /**
     * Starts payment only after getOrderId has stored an order id and a method was chosen.
     * Otherwise nothing happens.
     */
    @Override
    public void goToPayMoney(String method) {
        Log.d(TAG, "goToPayMoney: ");
        if (method != null) {
            if (orderId != null) {
                this.helpdoPresenter.dopay(orderId, method);
            }
        }
    }

    /**
     * id 200 is the sender and 201 the receiver, the same request codes the contact buttons use.
     * Setting the text triggers the validation stream, which keeps this contact because the mobile
     * matches.
     */
    @Override
    public void updateContact(int id, ContactBean entry) {
        if (entry != null) {
            if (id == 200) {
                contactSend = entry;
                etSendNumber.setText(contactSend.getMobile());
            } else if (id == 201) {
                contactReceiver = entry;
                etBringNumber.setText(contactReceiver.getMobile());
            }
        }
    }

    AddressBean addressBean;
    AddressBean addressFrom;
    AddressBean addressTo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_send;
    }

    /**
     * 101 is the sender address and 100 the receiver address. Writing the text also feeds the
     * validation stream.
     */
    @Override
    public void updateUIFromBaseFragment(int type, AddressBean addressBean) {
        if (type == 101) {
            addressFrom = addressBean;
            if (addressFrom != null) {
                tvSendAddress.setText(addressFrom.getAddress());
            }
        } else if (type == 100) {
            addressTo = addressBean;
            if (addressTo != null)
                tvReceiverAddress.setText(addressTo.getAddress());
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    String distance;
    PriceEntry priceEntry;
    String km;

    /**
     * The price must be a numeric string for Float.parseFloat. After it is parsed, the total is
     * recomputed and the cost-detail button appears.
     */
    @Override
    public void showPrice(PriceEntry entry) {
        priceEntry = entry;
        String price = priceEntry.getPrice();
        distancePrice = Float.parseFloat(price);
        isGetPrice = true;
        Log.d(TAG, "showPrice: price= " + price);
        countTotalMoney();
        btDetailCost.setVisibility(View.VISIBLE);
    }

    /**
     * Stays 0 until showPrice, so before that the total holds only the tip.
     */
    float distancePrice;

    /**
     * Total = distance price + tip, shown with two decimals, so a total of 12.5 shows as "12.50"
     * and 0 shows as "0.00".
     */
    private void countTotalMoney() {
        float totoalMoney = 0;
        if (distancePrice != 0) {
            totoalMoney += distancePrice;
            Log.d(TAG, "countTotalMoney: distancePrice= " + distancePrice + " totoalMoney= " + totoalMoney);
        }
        if (tipPrice != 0) {
            Log.d(TAG, "countTotalMoney: tipPrice= " + tipPrice);
            totoalMoney += tipPrice;
        }
        Log.d(TAG, "countTotalMoney: totalMonet= " + totoalMoney);
        tvTotalMoney.setText(String.format(Locale.US, "%.2f", totoalMoney));
        Log.d(TAG, "TotalMoney: Price= " + tvTotalMoney);
    }

    /**
     * The id is kept so that goToPayMoney can pay it and uploadOrder can send it again as the task
     * id on a resubmission. The pay dialog receives both the id entry and the uploaded bean.
     */
    @Override
    public void getOrderId(OrderIdEntry id) {
        orderIdEntry = id;
        orderId = id.getTaskId();
        if (orderId != null) {
            ((HelpDoActivity) mActivity).showPayDialog(orderIdEntry, taskOrderBean);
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

    /**
     * Copies the server's signed fields into a PayReq. The numeric time stamp becomes a string by
     * concatenation. registerApp runs before sendReq.
     */
    @Override
    public void goToWechatPay(PayEntry payEntry) {
        Log.d(TAG, "goToWechatPay: " + payEntry.toString());
        if (payEntry != null) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, APPID);
            wxapi.registerApp(APPID);
            PayReq payReq = new PayReq();
            payReq.appId = APPID;
            payReq.partnerId = payEntry.getPartnerId();
            payReq.prepayId = payEntry.getPrepayId();
            payReq.nonceStr = payEntry.getNoncestr();
            payReq.timeStamp = "" + payEntry.getTimeStamp();
            payReq.packageValue = payEntry.getPackageX();
            payReq.sign = payEntry.getSign();
            wxapi.sendReq(payReq);
        }
    }

    /**
     * Delegates to the base fragment's payAccount.
     */
    @Override
    public void goToAccount() {
        payAccount();
    }

    /**
     * Delegates to the base fragment's payZhihubao.
     */
    @Override
    public void goToZhihubao(PayEntry payEntry) {
        payZhihubao(payEntry);
    }

    /**
     * Built only once. Later lists reach it through setItemSelected's update call.
     */
    CommonAdapter<GoodsItemsEntry> commonAdapter;

    @Override
    public void showGoodsItem(ArrayList<GoodsItemsEntry> itemsEntries) {
        this.goodsItemsEntryArrayList = itemsEntries;
        // An empty or null list leaves the adapter unset. setItemSelected then does nothing, and
        // goodsId stays at its default of 0.
        if (goodsItemsEntryArrayList != null && goodsItemsEntryArrayList.size() > 0 && commonAdapter == null) {
            commonAdapter = new CommonAdapter<GoodsItemsEntry>(mActivity, R.layout.horizontal_recycler_item, goodsItemsEntryArrayList) {
                @Override
                protected void covert(CommonViewHolder holder, GoodsItemsEntry data, int position) {
                    // Selected items show getPath2, others getPath1, so selection is visible only
                    // after the adapter redraws.
                    holder.setImageResoureWithGlide(R.id.iv_recyc_iv, data.isSeleced() ? data.getPath2() : data.getPath1())
                            .setText(R.id.tv_recyc_tv, data.getTitle())
                            .setOnClickListener(R.id.rv_ll_container, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.d(TAG, "onClick: position= " + position);
                                    setItemSelected(position);
                                }
                            });
                }
            };
            rvGoodsItems.setAdapter(commonAdapter);
            // Selects the first item by default, so goodsId has a value before pay is tapped.
            setItemSelected(0);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * -1 means nothing has been selected yet, so there is no previous item to clear.
     */
    int prePosition = -1;

    /**
     * Keeps exactly one item selected and records its id in goodsId for the upload.
     */
    public void setItemSelected(int position) {
        if (commonAdapter != null && goodsItemsEntryArrayList != null && goodsItemsEntryArrayList.size() > 0) {
            GoodsItemsEntry goodsItemsEntry = goodsItemsEntryArrayList.get(position);
            goodsItemsEntry.setSeleced(true);
            // The previous item is cleared before the current one is set again. Re-tapping the
            // same position therefore clears it and then selects it again, so it stays selected.
            if (prePosition != -1) {
                GoodsItemsEntry preGoodsItemsEntry = goodsItemsEntryArrayList.get(prePosition);
                preGoodsItemsEntry.setSeleced(false);
                goodsItemsEntryArrayList.set(prePosition, preGoodsItemsEntry);
            }
            GoodsItemsEntry goodsItemsEntry1 = goodsItemsEntryArrayList.get(position);
            Log.d(TAG, "setItemSelected: item= " + goodsItemsEntry1.toString());
            goodsItemsEntry1.setSeleced(true);
            goodsItemsEntryArrayList.set(position, goodsItemsEntry1);
            goodsId = goodsItemsEntry1.getId();
            prePosition = position;
            // Pushes the changed flags to the adapter so the icons redraw.
            this.commonAdapter.update(goodsItemsEntryArrayList);
        }
    }

    @OnClick({2131230994, 2131231491, 2131231497, 2131230785, 2131231035, 2131230882, 2131231370, 2131231472,
            2131230868, 2131231357, 2131230995, 2131230864, 2131231367, 2131231462, 2131230867, 2131230863, 2131231474,
            2131231484, 2131231208, 2131231493, 2131231444, 2131231207, 2131231203})
    public void onViewClicked(View view) {
        // Shared by the two address cases. Each case fills it with its own keys.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            // With taskOrderBean1 set, the detail view receives that bean and the tip text.
            // Otherwise it receives the two AddressBeans.
            case R.id.bt_detail_cost:
                //跳转细节页面
                if (taskOrderBean1 != null) {
                    goToWatchDetailPay2(tvTotalMoney.getText().toString(), taskOrderBean1, priceEntry, null, etGoodsTips.getText().toString(), null, typeId);
                } else {
                    goToWatchDetailPay(tvTotalMoney.getText().toString(), addressFrom, addressTo, priceEntry,
                            null, null, null, typeId);
                }
                break;
            case R.id.tv_use_notice:
                Intent intentH5 = new Intent(mActivity, MlBaseWebViewActivity.class);
                intentH5.putExtra("url", "http://help.example/index/ucenter/know");
                mActivity.startActivity(intentH5);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            // Request code 201 is the one updateContact treats as the receiver.
            case R.id.iv_bring_contacts:
                Intent intent2 = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                intent2.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent2, 201);
                break;
            // Request code 200 is the one updateContact treats as the sender.
            case R.id.iv_send_contacts:
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, 200);
                break;
            case R.id.rl_send_time:
                openTimeSelect(new OnSelected() {
                    @Override
                    public void onSucess(String days, String hour, String minutes) {
                        // When the hour value contains the marker text checked here, the hour
                        // alone is shown. Otherwise days and "hour:minutes" are shown.
                        if (hour.contains("立即")) {
                            tvTimeDetail.setTextColor(Color.BLACK);
                            tvTimeDetail.setText(hour);
                        } else {
                            tvTimeDetail.setText(days + " " + hour + ":" + minutes);
                        }
                        selectTime = getDetailTime(days, hour, minutes);
                        Log.d(TAG, "onSucess: days= " + days + " hour= " + hour + " minutes= " + minutes + " getTimes= " + getDetailTime(days, hour, minutes));
                    }
                });
                break;
            case R.id.tv_pay:
                //上传数据
                if (isFullRight) {
                    // km is null until a distance callback has run. In that case both range checks
                    // are skipped.
                    if (km != null && Double.valueOf(km) <= 0) {
                        ToastUtils.showShortToast("起止距离太近");
                    } else if (km != null && Double.valueOf(km) >= 40) {
                        ToastUtils.showShortToast("起点与终点距离不能超过40公里");
                    } else {
                        // goodsId is an int that defaults to 0, so this check fails only on a
                        // negative id.
                        if (isGetPrice && goodsId >= 0) {
                            uploadOrder();
                        } else {
                            ToastUtils.showShortToast("请检查当前网络");
                        }
                    }
                } else {
                    ToastUtils.showShortToast(toastTips);
                }
                break;
            case R.id.tv_receiver_address://到达地址
                // The current bean goes to the picker under "selAreaAgain". The picker's answer
                // comes back with request code 2.
                taskOrderBeanFrom = taskOrderBean1;
                Intent intentReceiverAddress = new Intent(mActivity, AddAddressActivity.class);
                mBundle.putInt("typeId", 2);
                mBundle.putInt("type", typeId);
                mBundle.putInt("", 3);
                if (taskOrderBeanFrom != null) {
                    mBundle.putParcelable("selAreaAgain", taskOrderBeanFrom);
                }
                intentReceiverAddress.putExtras(mBundle);
                startActivityForResult(intentReceiverAddress, 2);
                break;
            case R.id.tv_send_address://始发地址
                // Same as the receiver case, but with typeId 1 and request code 1, which
                // onActivityResult treats as the sender address.
                taskOrderBeanTo = taskOrderBean1;
                Intent intentSendAddress = new Intent(mActivity, AddAddressActivity.class);
                mBundle.putInt("typeId", 1);
                mBundle.putInt("type", typeId);
                if (taskOrderBeanTo != null) {
                    mBundle.putParcelable("selAreaAgain", taskOrderBeanTo);
                }
                intentSendAddress.putExtras(mBundle);
                startActivityForResult(intentSendAddress, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the shared taskOrderBean either from taskOrderBean1 or from addressFrom/addressTo.
     * contactSend and contactReceiver are non-null whenever isFullRight is true, because the
     * validator creates them as soon as a number passes.
     */
    private void uploadOrder() {
        // Reusing a received id makes a resubmission carry the same task id.
        if (!TextUtils.isEmpty(orderId)) {
            taskOrderBean.setTaskId(orderId);
        }
        taskOrderBean.setTypeId(typeId);
        taskOrderBean.setGoodsId(goodsId);
        taskOrderBean.setKm(km);
        taskOrderBean.setTip(etGoodsTips.getText().toString());//订单酬劳
        if (taskOrderBean1 != null) {
            taskOrderBean.setProviceId(taskOrderBean1.getProviceId());
            taskOrderBean.setAreaId(taskOrderBean1.getAreaId());
            taskOrderBean.setFromAddress(taskOrderBean1.getFromAddress());
            taskOrderBean.setFromAddressDetail(taskOrderBean1.getFromAddressDetail());
            // The later setter wins, so the typed building detail replaces the bean's detail.
            taskOrderBean.setFromAddressDetail(etDetailLouPaiSend.getText().toString());//楼栋及单位号
            taskOrderBean.setFromAddressMobile(taskOrderBean1.getFromAddressMobile());
            taskOrderBean.setFromAddressName(contactSend.getUserName());
            // The contact's mobile replaces the one copied from the bean just above.
            taskOrderBean.setFromAddressMobile(contactSend.getMobile());
            taskOrderBean.setFromLat(taskOrderBean1.getFromLat());
            taskOrderBean.setFromLng(taskOrderBean1.getFromLng());
            taskOrderBean.setToAddress(taskOrderBean1.getToAddress());
            taskOrderBean.setToAddressDetail(taskOrderBean1.getToAddressDetail());
            // The on-screen receiver address and detail replace the values copied from the bean.
            taskOrderBean.setToAddress(tvReceiverAddress.getText().toString());
            taskOrderBean.setToAddressDetail(etDetailLouPai.getText().toString());
            taskOrderBean.setToAddressMobile(contactReceiver.getMobile());
            taskOrderBean.setToAddressName(contactReceiver.getUserName());
            taskOrderBean.setToLat(taskOrderBean1.getToLat());
            taskOrderBean.setToLng(taskOrderBean1.getToLng());
        } else {
            // This branch relies on addressFrom and addressTo having been set by
            // updateUIFromBaseFragment.
            taskOrderBean.setFromAddress(addressFrom.getAddress());
            taskOrderBean.setFromAddressDetail(addressFrom.getDetailAddress());
            taskOrderBean.setProviceId(addressFrom.getProviceId());
            taskOrderBean.setAreaId(addressFrom.getArea());
            taskOrderBean.setFromAddress(addressFrom.getAddress());
            taskOrderBean.setFromAddressDetail(addressFrom.getDetailAddress());
            taskOrderBean.setFromAddressName(contactSend.getUserName());
            taskOrderBean.setFromAddressMobile(contactSend.getMobile());
            // For the sender, the typed number wins over the contact's mobile. For the receiver,
            // the contact's mobile is set last and wins.
            taskOrderBean.setFromAddressMobile(etSendNumber.getText().toString());
            taskOrderBean.setToAddressMobile(etBringNumber.getText().toString());
            taskOrderBean.setToAddressMobile(contactReceiver.getMobile());
            taskOrderBean.setToAddressName(contactReceiver.getUserName());
            taskOrderBean.setToAddress(addressTo.getAddress());
            taskOrderBean.setToAddress(addressTo.getAddress());
            taskOrderBean.setToAddressDetail(addressTo.getDetailAddress());
            taskOrderBean.setToLat("" + addressTo.getLatitude());
            taskOrderBean.setToLng("" + addressTo.getLongitude());
            taskOrderBean.setFromLng("" + addressFrom.getLongitude());
            taskOrderBean.setFromLat("" + addressFrom.getLatitude());
            taskOrderBean.setTime(selectTime);
            // The on-screen total is recorded as goods price only in this branch.
            taskOrderBean.setGoodsPrice(tvTotalMoney.getText().toString());
        }
        // The time and description are set for both sources.
        taskOrderBean.setTime(selectTime);
        taskOrderBean.setDesc(etBeizhuInfo.getText().toString());
        taskOrderBean.setServe(0);
        // The new order id comes back through getOrderId.
        helpdoPresenter.uploadOrderInfo(taskOrderBean);
    }

    /**
     * Id of the selected goods item. It is 0 until setItemSelected runs.
     */
    int goodsId;

    /**
     * An "id" extra of 1 marks a sender-address result; anything else is read as a receiver
     * result. Any non-null result, whatever its request code, then redraws the map from
     * taskOrderBean1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: ");
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            //初始化数据回来
            try {
                if (data.getIntExtra("id", -1) == 1) {
                    taskOrderBeanFrom = data.getParcelableExtra("taskAddressFrom");
                } else {
                    taskOrderBeanTo = data.getParcelableExtra("taskAddressTo");
                }
                // Only RESULT_OK with request code 1 or 2 and a returned bean updates the form and
                // replaces taskOrderBean1.
                if (requestCode == 1 && resultCode == Activity.RESULT_OK && taskOrderBeanFrom != null) {
                    etSendNumber.setText(taskOrderBeanFrom.getFromAddressMobile());
                    tvSendAddress.setText(taskOrderBeanFrom.getFromAddress());
                    etDetailLouPaiSend.setText(taskOrderBeanFrom.getFromAddressDetail());
                    tvSendAddress.setTextColor(Color.BLACK);
                    etSendNumber.setVisibility(View.VISIBLE);
                    taskOrderBean1 = taskOrderBeanFrom;
                } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && taskOrderBeanTo != null) {
                    etBringNumber.setText(taskOrderBeanTo.getToAddressMobile());
                    tvReceiverAddress.setText(taskOrderBeanTo.getToAddress());
                    tvReceiverAddress.setTextColor(Color.BLACK);
                    etBringNumber.setVisibility(View.VISIBLE);
                    etDetailLouPai.setText(taskOrderBeanTo.getToAddressDetail());
                    taskOrderBean1 = taskOrderBeanTo;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //再次请求价格
            fromLatLng = new LatLng(Double.valueOf(taskOrderBean1.getFromLat()), Double.valueOf(taskOrderBean1.getFromLng()));
            toLatLng = new LatLng(Double.valueOf(taskOrderBean1.getToLat()), Double.valueOf(taskOrderBean1.getToLng()));
            // Clearing removes old markers and the old route. Markers are re-added below, and the
            // route line is re-added in the async callback.
            aMap.clear();
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(fromLatLng)
                    .include(toLatLng)
                    .build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
            if (taskOrderBean1 != null) {
                DistanceUtils.getInstance().calculateDistanceAndLatLng(getContext(), new LatLonPoint(fromLatLng.latitude, fromLatLng.longitude),
                        new LatLonPoint(toLatLng.latitude, toLatLng.longitude), 3, new onRquest3<ArrayList<LatLonPoint>, String>() {
                            @Override
                            public void onSucess(ArrayList<LatLonPoint> points, String t2) {
                                // Same straight-line distance as in onActivityCreated, computed
                                // from the bean's coordinate strings.
                                Double kms = getDistance(Double.valueOf(taskOrderBean1.getFromLng()), Double.valueOf(taskOrderBean1.getFromLat()),
                                        Double.valueOf(taskOrderBean1.getToLng()), Double.valueOf(taskOrderBean1.getToLat())) / 1000;
                                if (kms >= 40) {
                                    ToastUtils.showShortToast("起点与终点距离不能超过40公里");
                                } else if (kms <= 0) {
                                    ToastUtils.showShortToast("起止距离太近，请重新选择地址");
                                } else {
                                    helpdoPresenter.queryPrice(1, kms.toString(), 0, 0);
                                    latLngArrayList = convertLatLonPointToLatLng(points);
                                    latLngArrayList.add(0, fromLatLng);
                                    latLngArrayList.add(latLngArrayList.size() - 1, toLatLng);
                                    distance = "" + kms;
                                    Log.d(TAG, "onSucess: latLngArrayList size= " + latLngArrayList.size() + "distance= " + distance);
                                    infoWindowView.setText("订单距离" + distance + "公里");
                                    aMap.addPolyline(new PolylineOptions().addAll(latLngArrayList).color(Color.rgb(240, 131, 0)));
                                }
                                // Stored even when out of range, so the pay click rejects it with
                                // a toast.
                                km = kms.toString();
                            }

                            @Override
                            public void onFailed(String msg) {

                            }
                        });

            }
            // Only types 2 and 3 have their markers redrawn here.
            initMarkerView();
            if (type == 2) {
                mQSmarkOptionFa = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markViewFa)).infoWindowEnable(false).position(fromLatLng);
                mQSmarkOptionZhong = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markViewZhong)).infoWindowEnable(true).position(toLatLng);
                aMap.addMarker(mQSmarkOptionFa);
                markerWithInfoWindow = aMap.addMarker(mQSmarkOptionZhong);
                markerWithInfoWindow.hideInfoWindow();
                markerWithInfoWindow.showInfoWindow();
            } else if (type == 3) {
                mQSmarkOptionQu = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markViewQu)).infoWindowEnable(false).position(fromLatLng);
                mQSmarkOptionZhong = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markViewZhong)).infoWindowEnable(true).position(toLatLng);
                aMap.addMarker(mQSmarkOptionQu);
                markerWithInfoWindow = aMap.addMarker(mQSmarkOptionZhong);
                markerWithInfoWindow.hideInfoWindow();
                markerWithInfoWindow.showInfoWindow();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Returns null only when points is null. An empty input gives an empty list.
     */
    private ArrayList<LatLng> convertLatLonPointToLatLng(ArrayList<LatLonPoint> points) {
        ArrayList<LatLng> latLngArrayList1 = null;
        if (points != null && points.size() >= 0) {
            latLngArrayList1 = new ArrayList<>();
            for (LatLonPoint latLonPoint : points) {
                // LatLonPoint and LatLng both take latitude first, so the values are copied
                // straight across.
                latLngArrayList1.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
            }
        }
        return latLngArrayList1;
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapview.onPause();
    }

    @Override
    public void onDestroy() {
        // Disposes the presenter's pending work before the fragment is torn down.
        if (helpdoPresenter != null) {
            helpdoPresenter.clearDisponse();
        }
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mapview != null) {
            // The map is destroyed here to match the onCreate in onActivityCreated. The host
            // activity is also removed from ActivityManagers.
            mapview.onDestroy();
            ActivityManagers.getInstance().removeActivity(getActivity());
        }
        super.onDestroy();
    }

    /**
     * The same view is returned for every marker. Only the end marker has its info window enabled.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        Log.d(TAG, "getInfoWindow: marker= " + marker.getObject());
        return infoWindowView;
    }

    /**
     * Not consulted while getInfoWindow returns a non-null view.
     */
    @Override
    public View getInfoContents(Marker marker) {
        Log.d(TAG, "getInfoContents: ");
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
