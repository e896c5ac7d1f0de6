/*
 * Base for a family of fragments: subclasses supply the layout and UI hooks, and this class
 * handles activity results, contact lookup, time formatting, the cost-detail screen and three
 * payment routes. onCreateView binds the views and then calls initView and initData in that order.
 * Address and contact picks come back through onActivityResult keyed by request code. They are
 * stored in the address fields or read from the contacts provider, then passed on through
 * updateUIFromBaseFragment or updateContact with that same code. Alipay runs on a worker thread
 * and reports through a static Handler, which on success posts the same "pay sucess" event that
 * payAccount posts directly.
 */
package com.nordaro.mlpt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.nordaro.mlpt.BaseApplication;
import com.nordaro.mlpt.Utils.TimeSelectorUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.ContactBean;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.PayEntry;
import com.nordaro.mlpt.bean.PayResult;
import com.nordaro.mlpt.bean.PriceEntry;
import com.nordaro.mlpt.bean.TaskOrderBean;
import com.nordaro.mlpt.callback.OnSelected;
import com.nordaro.mlpt.ui.DetailCostActivity;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class HelpDoBaseFragment extends Fragment {


    private static final String TAG = HelpDoBaseFragment.class.getName();
    public Activity mActivity;
    Unbinder unbinder;
    TimeSelectorUtils timeSelectorUtils;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    public static SoftReference<Activity> activitySoftReference;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is kept both directly and through a static soft reference shared by all
        // instances; each attach overwrites the static one.
        mActivity = getActivity();
        activitySoftReference = new SoftReference<>(mActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        // The Unbinder kept for onDestroy comes from this second bind call on the root view.
        // initView runs after the first bind, so bound fields are ready, and before initData.
        unbinder = ButterKnife.bind(view);
        initData();
        return view;
    }

    public abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    public abstract void goToPayMoney(String totalMoney);

    public abstract void updateUIFromBaseFragment(int type, AddressBean addressBean);

    /**
     * Receives contacts read by queryPhoneNumber, with the request code as type; contactBean is
     * null when the picked contact yields no row.
     */
    public abstract void updateContact(int type, ContactBean contactBean);

    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in payZhihubao, sent with what set to
                    // SDK_PAY_FLAG.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.i("Pay", "Pay:" + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Subscribers to the event learn of the success; payAccount posts the same
                        // message text.
                        EventBus.getDefault().post(new MessageEvent("pay sucess"));
                        if(activitySoftReference.get()!=null) {

                        }
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showShortToast("支付成功");
                    } else {

                        ToastUtils.showShortToast("支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    /**
     * Opens the cost-detail screen. addressFrom is read without a check and must not be null;
     * addressTo, cost, goodsPrice and goodsTips are optional, and their extras are skipped when
     * null or empty. priceEntry travels inside a Bundle stored under "price", so the receiver must
     * read that Bundle first.
     */
    public void goToWatchDetailPay(String cost, AddressBean addressFrom, AddressBean addressTo, PriceEntry priceEntry, String goodsPrice, String goodsTips, String servicePrice, int orderType) {


        Intent intent = new Intent(mActivity, DetailCostActivity.class);
        if (!TextUtils.isEmpty(cost)) {
            intent.putExtra("total_money", cost);
        }

        intent.putExtra("fromLat", addressFrom.getLatitude());
        intent.putExtra("fromLng", addressFrom.getLongitude());
        intent.putExtra("service_price",servicePrice);
        if (addressTo != null) {
            intent.putExtra("toLat", addressTo.getLatitude());
            intent.putExtra("toLng", addressTo.getLongitude());
        }
        if (!TextUtils.isEmpty(goodsPrice)){
            intent.putExtra("goods_price",goodsPrice);
        }

        if (!TextUtils.isEmpty(goodsTips)){
            intent.putExtra("goods_tips",goodsTips);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("price",priceEntry);
        intent.putExtra("price",bundle);
        intent.putExtra("type",orderType);
        mActivity.startActivity(intent);
    }

    /**
     * Same extras as goToWatchDetailPay, but both coordinate pairs come from taskOrderBean and are
     * converted with Double.valueOf; taskOrderBean must not be null, since its getters are called
     * before any check.
     */
    public void goToWatchDetailPay2(String cost, TaskOrderBean taskOrderBean,
                                    PriceEntry priceEntry, String goodsPrice, String goodsTips, String servicePrice, int orderType) {


        Intent intent = new Intent(mActivity, DetailCostActivity.class);
        if (!TextUtils.isEmpty(cost)) {
            intent.putExtra("total_money", cost);
        }

        intent.putExtra("fromLat", Double.valueOf(taskOrderBean.getFromLat()));
        intent.putExtra("fromLng", Double.valueOf(taskOrderBean.getFromLng()));
        intent.putExtra("service_price",servicePrice);
        if (taskOrderBean != null) {
            intent.putExtra("toLat", Double.valueOf(taskOrderBean.getToLat()));
            intent.putExtra("toLng", Double.valueOf(taskOrderBean.getToLng()));
        }
        if (!TextUtils.isEmpty(goodsPrice)){
            intent.putExtra("goods_price",goodsPrice);
        }

        if (!TextUtils.isEmpty(goodsTips)){
            intent.putExtra("goods_tips",goodsTips);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("price",priceEntry);
        intent.putExtra("price",bundle);
        Log.d(TAG, "bundle"+bundle);
        intent.putExtra("type",orderType);
        mActivity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void openTimeSelect(OnSelected onSelected) {
        // A new selector is built on each call and only the latest is kept in the field, so
        // onDestroy dismisses only that one.
        timeSelectorUtils = new TimeSelectorUtils(mActivity);
        timeSelectorUtils.show(onSelected);
    }

    /**
     * Filled by onActivityResult: addressReceiver for code 100, addressSend for 101, addressBuy
     * for 102 and addressPai for 103.
     */
    public AddressBean addressReceiver;
    public AddressBean addressBuy;
    public AddressBean addressSend;
    public AddressBean addressPai;
    private ContactBean contactBean;
    /**
     * Loader from the latest queryPhoneNumber call, reset in onDestroy so its query does not
     * outlive the fragment.
     */
    private Loader<Cursor> contactLoader;

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (timeSelectorUtils != null) {
            timeSelectorUtils.dismiss();
        }
        if (contactLoader != null) {
            contactLoader.reset();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: requestCode= " + requestCode + " resultCode= " + resultCode);
        // A null Intent leaves everything unchanged apart from this clearing of contactBean.
        contactBean = null;
        if (data != null) {
            switch (requestCode) {
                case 100://帮送发货地址
                    addressReceiver = data.getParcelableExtra("address");
                    Log.d(TAG, "onActivityResult: address= " + (addressReceiver == null));
                    // Unlike codes 101 to 103, code 100 forwards the address even when the extra
                    // is missing, so the subclass may receive null.
                    updateUIFromBaseFragment(100, addressReceiver);
                    break;
                case 200://获取发货人联系方式
                    // Codes 200 to 204 all read the picked contact and pass the code through so
                    // the subclass knows which field to fill; for example, 202 ends in
                    // updateContact(202, bean).
                    queryPhoneNumber(200, data.getData());
                    //contactBean有值后调用相关方法处理，在相关addressFragment进行回调
                    break;
                case 201:
                    queryPhoneNumber(201, data.getData());
                    break;
                case 202:
                    queryPhoneNumber(202, data.getData());
                    break;
                case 203:
                    queryPhoneNumber(203, data.getData());
                    break;
                case 204:
                    queryPhoneNumber(204, data.getData());
                    break;
                case 101://收货人地址
                    addressSend = data.getParcelableExtra("address");
                    if (addressSend != null) {
                        updateUIFromBaseFragment(101, addressSend);
                    }
                    break;
                case 102://帮买购买地址
                    addressBuy = data.getParcelableExtra("address");
                    if (addressBuy != null) {
                        updateUIFromBaseFragment(102, addressBuy);
                    }
                    break;
                case 103:
                    addressPai = data.getParcelableExtra("address");
                    if (addressPai != null) {
                        updateUIFromBaseFragment(103, addressPai);
                    }
                    break;
                default:
            }
        }
    }


    /**
     * Returns "0" when timeStr contains "立即". Otherwise it sets the hour and minute from the two
     * strings, which must parse as integers, on today's date if dayStr contains "今" and on
     * tomorrow's if not. Example: timeStr "14", miniuteStr "30" and a dayStr without "今" give
     * tomorrow's date followed by " 14:30", in yyyy-MM-dd HH:mm form.
     */
    public String getDetailTime(String dayStr, String timeStr, String miniuteStr) {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = null;
        Calendar calendar = Calendar.getInstance();
        if (timeStr.contains("立即")) {
            time = "0";
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(timeStr));
            calendar.set(Calendar.MINUTE, Integer.valueOf(miniuteStr));
            if (dayStr.contains("今")) {

                time = dateFormat.format(calendar.getTime());

            } else {
                calendar.add(calendar.DATE, 1);
                time = dateFormat.format(calendar.getTime());
            }
        }
        return time;
    }


    /**
     * Loads the picked contact's data through a CursorLoader on the application context and hands
     * the first row to updateContact with the given code. A null uri starts nothing and triggers
     * no callback.
     */
    public void queryPhoneNumber(final int code, Uri uri) {
        contactBean = null;
        if (uri != null) {
            CursorLoader loader = new CursorLoader(BaseApplication.getBaseApplicationContext(), uri, null, null, null, null);
            loader.registerListener(1, new Loader.OnLoadCompleteListener<Cursor>() {
                @Override
                public void onLoadComplete(Loader<Cursor> loader, Cursor data) {

                    if (data != null) {
                        Log.d("tester ", "onLoadComplete: data= " + data.getCount());
                        ContactBean contactBean = null;
                        // An empty cursor leaves the bean null and updateContact is still called
                        // with null; a null cursor skips the callback entirely.
                        if (data.moveToFirst()) {
                            contactBean = new ContactBean();
                            int columnIndex = data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            int columnIndex_name = data.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                            String _number = data.getString(columnIndex);
                            // Spaces and dashes are stripped, so "12 34-56" is stored as "123456".
                            _number = _number.replace(" ", "");
                            _number = _number.replace("-", "");
                            contactBean.setMobile(_number);
                            contactBean.setUserName(data.getString(columnIndex_name));

                            Log.d("tester ", "onLoadComplete: number= " + contactBean.getMobile() + " _name= " + contactBean.getUserName());
                        }
                        updateContact(code, contactBean);
                    }
                    // The listener delivers once: it unregisters itself and resets the loader,
                    // which closes its cursor.
                    loader.unregisterListener(this);
                    loader.reset();
                }
            });
            loader.startLoading();
            // Stored only so onDestroy can reset a load still in progress.
            contactLoader = loader;
        }
    }

    public void payZhihubao(final PayEntry payEntry) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                String orderInfo = payEntry.getAliString();
                // PayTask runs against the fragment's activity, and payV2 blocks until the payment
                // flow ends, which is why this code runs on payThread.
                PayTask alipay = new PayTask(mActivity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void payWechat(final PayEntry entry) {

        // A null entry does nothing. Otherwise the request is filled from the PayEntry, with the
        // timestamp converted to a String by concatenation, and handed to the WeChat app; no
        // result comes back through this method.
        if (entry != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");

            PayReq req = new PayReq();

            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = entry.getPartnerId();
            req.prepayId = entry.getPrepayId();
            req.nonceStr = entry.getNoncestr();
            req.timeStamp = entry.getTimeStamp() + "";
            req.packageValue = entry.getPackageX();
            req.sign = entry.getSign();
            api.sendReq(req);
        }
    }

    /**
     * Posts the same success event as the Alipay handler, with the same message text, without
     * calling any payment SDK.
     */
    public void payAccount() {
        EventBus.getDefault().post(new MessageEvent("pay sucess"));
    }

}
