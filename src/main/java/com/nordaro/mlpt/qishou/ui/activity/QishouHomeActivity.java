/*
 * Runs the home screen for an account that takes orders. It loads today's income, the finished
 * count, the avatar, two referral codes with their rewards, the verification state and the on-duty
 * state through QishouHomePresenter, and it toggles on-duty with sound cues. Order ids arrive as
 * sticky EventBus "order" events, wait in idQueue and are shown one at a time: goToShowQdDialog
 * fetches one order, showQdPopWindow speaks it and shows QdDialogFragment, and
 * setCanShowDialogState(true) opens the gate for the next id. A bound and started upload service
 * does the location uploads, which startOrStopWork turns on or off as the on-duty state changes.
 */
package com.nordaro.mlpt.qishou.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.nordaro.mlpt.BasePresenter;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityManagers;
import com.nordaro.mlpt.Utils.AudioUtils;
import com.nordaro.mlpt.Utils.DialogShow;
import com.nordaro.mlpt.Utils.LocationsUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.Utils.Utils;
import com.nordaro.mlpt.Utils.XunfeiAudioUtils;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.QishouIndexEntry;
import com.nordaro.mlpt.bean.QishouOrderEntry;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.callback.NetworkCallBack;
import com.nordaro.mlpt.callback.onRquest;
import com.nordaro.mlpt.fragment.QdDialogFragment;
import com.nordaro.mlpt.login.RequestObserver;
import com.nordaro.mlpt.qishou.ui.QishouConstract;
import com.nordaro.mlpt.qishou.utils.QishouSpType;
import com.nordaro.mlpt.retrofit.RetrofitUtils;
import com.nordaro.mlpt.service.OrderService;
import com.nordaro.mlpt.service.UploadQsLocationAndObserverOrderService;
import com.nordaro.mlpt.ui.MlBaseWebViewActivity;
import com.nordaro.mlpt.ui.activity.OrderSettingActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QishouHomeActivity extends AppCompatActivity implements QishouConstract.QishouHomeView, QdDialogFragment.CacelQiangdanInterface{
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * Created in onCreate and used for every request. onDestroy casts it to QishouHomePresenter to
     * clear its subscriptions, so it must stay that class.
     */
    QishouConstract.QishouHomePresenter qishouHomePresenter;
    @BindView(R.id.iv_qishou_img)
    ImageView ivQishouImg;
    @BindView(R.id.ll_info_notification)
    LinearLayout llInfoNotification;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.ll_today_income)
    LinearLayout llTodayIncome;
    @BindView(R.id.ll_coming_order)
    LinearLayout llComingOrder;
    @BindView(R.id.ll_all_order)
    LinearLayout llAllOrder;
    @BindView(R.id.tv_today_finish)
    TextView tvTodayFinish;
    @BindView(R.id.ll_today_finish)
    LinearLayout llTodayFinish;
    @BindView(R.id.ll_paonan_share)
    LinearLayout llPaonanShare;
    @BindView(R.id.ll_introduction)
    LinearLayout llIntroduction;
    @BindView(R.id.tv_at_work)
    ImageView tvAtWork;
    @BindView(R.id.tv_stop_work)
    ImageView tvStopWork;
    @BindView(R.id.iv_introduction_paonan_erweima)
    ImageView ivIntroductionPaonanErweima;
    @BindView(R.id.tv_introduction_paonan_money)
    TextView tvIntroductionPaonanMoney;
    @BindView(R.id.iv_introduction_user_erweima)
    ImageView ivIntroductionUserErweima;
    @BindView(R.id.tv_introduction_user_money)
    TextView tvIntroductionUserMoney;
    @BindView(R.id.tv_wozai)
    TextView tvWozai;
    @BindView(R.id.tv_my_location)
    TextView tvMyLocation;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rl_yanzheng)
    RelativeLayout rlYanzheng;
    @BindView(R.id.bt_yanzheng)
    Button btYanzheng;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_work_mode)
    ImageView ivWorkMode;
    /**
     * Mirrors the server's on-duty flag. updateUI sets it from open == 1, and showUpdateQsStatus
     * sets it after a status change succeeds.
     */
    boolean isOrdering = false;
    Intent intent;
    LocationsUtils locationsUtils;
    /**
     * Makes sure the on-duty announcement is spoken at most once per activity instance: the first
     * time a working state is seen.
     */
    boolean isFirstEnter = true;
    /**
     * Gate for the order pop-up queue. It is true when no order is being fetched or shown, and
     * goToShowQdDialog takes a new id only while it is true.
     */
    boolean canShowDialog = true;
    boolean isRequestPopOrder;
    TextToSpeech textToSpeech;
    /**
     * Static, but held weakly, so the field alone does not keep a destroyed screen in memory. Each
     * onCreate replaces it.
     */
    private static WeakReference<Activity> activityWeakReference;
    /**
     * FIFO of order ids from "order" events that still wait for their pop-up. resetQdDialogState
     * clears it.
     */
    Queue<String> idQueue;
    public static final String TAG="QishouHomeActivity";

    UploadQsLocationAndObserverOrderService uploadQsLocationAndObserverOrderService;
    /**
     * Binding is asynchronous. Until onServiceConnected runs, or after a disconnect, the service
     * field is null and every start or stop upload call below is skipped.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            uploadQsLocationAndObserverOrderService = ((UploadQsLocationAndObserverOrderService.UploadBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            uploadQsLocationAndObserverOrderService = null;
        }
    };
    QdDialogFragment dialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qishou_home);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        idQueue=new LinkedList<>();
        ActivityManagers.getInstance().addActivity(this);
        intent = new Intent(QishouHomeActivity.this,UploadQsLocationAndObserverOrderService.class);
        // Bound to get a reference for the upload calls, and also started so the service keeps
        // running apart from the binding. onDestroy both unbinds and stops it.
        bindService(intent,serviceConnection, BIND_AUTO_CREATE);
        startService(intent);
        startService(new Intent(QishouHomeActivity.this, OrderService.class));
        qishouHomePresenter = new QishouHomePresenter(this);
        activityWeakReference = new WeakReference<Activity>(this);
        // After five seconds, fetches the location once with no callback, so the only effect is
        // that tvMyLocation gets filled.
        tvAtWork.postDelayed(new Runnable() {
            @Override
            public void run() {
                getCurrentLocation(null);
            }
        },5000);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d(TAG, "onRefresh: state= "+swipeRefreshLayout.isRefreshing());
              // The spinner is hidden straight after the request is issued, not when the reply
              // arrives. The reply updates the views later through updateUI.
              qishouHomePresenter.requestHomePage();
                swipeRefreshLayout.setRefreshing(false);

            }
        });

    }
        private void sendRequest() {
        String token = SharePreferenceUtils.getString(QishouSpType.token.name());
        // Issues the same home page request as the presenter, but straight from the activity. Its
        // disposable is not stored anywhere.
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.getQishouIndexInfo(token, Utils.getTIMESTAMP()), new RequestObserver<QishouIndexEntry>() {
            @Override
            public void saveDisponse(Disposable disposable) {

            }

            @Override
            public void onSucess(UserResultEntry<QishouIndexEntry> enty) {
                //配置页面数据
                Log.d("RequestObserver", "onSucess: entry= "+enty.toString());
                updateUI(enty.getData());
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    public void showLoading() {
        DialogShow.createDialog(this);
    }

    @Override
    public void cancelLoading() {
        DialogShow.cancel();
    }

    @Override
    public void showLoginToast(String msg) {
        Log.d(TAG, "showLoginToast: mag= "+msg);
        Toast.makeText(QishouHomeActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateUI(QishouIndexEntry data) {
        Log.d(TAG, "updateUI: data= "+data);
                if (data != null) {
                    tvTodayMoney.setText(data.getIncome());
                    tvTodayFinish.setText(data.getTodayDone());
                    Glide.with(QishouHomeActivity.this).load(data.getHeaderImg()).into(ivQishouImg);
                    Glide.with(QishouHomeActivity.this).load(data.getImgUrl1()).into(ivIntroductionPaonanErweima);
                    Glide.with(QishouHomeActivity.this).load(data.getImgUrl2()).into(ivIntroductionUserErweima);
                    tvIntroductionPaonanMoney.setText("推荐跑男可得" + data.getPrice1() + "元");
                    tvIntroductionUserMoney.setText("推荐用户可得" + data.getPrice2() + "元");
                    isOrdering = data.getOpen() == 1 ? true : false;
                    if (data.getStatus() == 1){
                        rlYanzheng.setVisibility(View.GONE);
                    }else {
                        rlYanzheng.setVisibility(View.VISIBLE);
                    }
                    if (isOrdering) {
                        tvAtWork.setImageResource(R.drawable.btn_at_work);
                        tvAtWork.setEnabled(false);
                        tvStopWork.setVisibility(View.VISIBLE);
                    }
                    startOrStopWork(isOrdering);
                }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the home data each time the screen comes back to the front, for example when the
        // user returns from one of the web pages opened below.
        qishouHomePresenter.requestHomePage();
    }

    @Override
    public void showQdPopWindow(QishouOrderEntry orderEntry) {
        Log.d(TAG, "showQdPopWindow: orderEntry= "+orderEntry.toString());
        // Drops the pending sticky MessageEvent, so a subscriber that registers again, such as a
        // recreated screen, does not get the same event replayed.
        MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        if (stickyEvent!=null){
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        Log.d(TAG, "showQdPopWindow: fragment exites= "+ (getSupportFragmentManager().findFragmentByTag("dialog")==null));
        // Removes any earlier pop-up under the "dialog" tag, so at most one order dialog is
        // attached.
        if (getSupportFragmentManager().findFragmentByTag("dialog") != null)
             getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag("dialog")).commit();
        dialogFragment = new QdDialogFragment();
        dialogFragment.setCacelQiangdanInterface(this);
        Bundle bundle=new Bundle();
        // The dialog fragment reads these keys. orderId is the id polled in goToShowQdDialog, not
        // one taken from orderEntry.
        bundle.putParcelable("OrderInfo", orderEntry);
        bundle.putString("orderId", orderId);
        dialogFragment.setArguments(bundle);
       try {
            int typeId = orderEntry.getTypeId();
            // Types 4 and 5 are announced without the distance and the pickup address; every other
            // type includes both.
            if (typeId==4||typeId==5){
                XunfeiAudioUtils.getInstance().init(QishouHomeActivity.this).speakText("实时,订单金额"+orderEntry.getGoodsPrice()+"元,"+"到"+orderEntry.getToAddress()+"，商品支付费"+orderEntry.getTotalPrice()+"元。"+"备注："+orderEntry.getDesc());

            }else {
                XunfeiAudioUtils.getInstance().init(QishouHomeActivity.this).speakText("实时,距离"+orderEntry.getKm()+"公里，" + "订单金额"+orderEntry.getGoodsPrice()+"元,"+"从"+orderEntry.getFromAddress()+"到"+orderEntry.getToAddress()+"，商品支付费"+orderEntry.getTotalPrice()+"元。"+"备注："+orderEntry.getDesc());
            }
       }catch (Exception e){

       }

        // The dialog is shown only when this screen or the web view screen is on top. Otherwise
        // this order is skipped, and setCanShowDialogState(true) reopens the gate and at once
        // fetches the next queued id. Example: with ids A and B queued while another app is in
        // front, A is fetched, then skipped, and B is fetched right away.
        if (Utils.isActivityTop(getApplicationContext(),getComponentName().getClassName())||Utils.isActivityTop(getApplicationContext(),"MlBaseWebViewActivity")) {
            Log.d(TAG, "showQdPopWindow: true");
            dialogFragment.show(getSupportFragmentManager(), "dialog");
        } else {
            setCanShowDialogState(true);
        }
    }


    @Override
    public void showUpdateQsStatus(int status) {
        // The flag is set from the confirmed status; 1 means accepting orders.
        isOrdering = status == 1;
        // After the server confirms the change, this starts or stops the location uploads to match
        // it.
        startOrStopWork(isOrdering);
    }

    @Override
    public void showErrorToast(String msg) {

    }

    public void addCompositionDisposeable(Observable observable, Observer observer) {
        // The request runs on the io scheduler and the result comes back on the main thread, so
        // observers may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @OnClick({2131231213, 2131231076, 2131231109, 2131231108, 2131230989, 2131231004, 2131231211, 2131231025, 2131231490, 2131231506, 2131231464, 2131231077, 2131231042, 2131231351, 2131231480, 2131230795})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.iv_work_mode:
                Intent intent = new Intent(QishouHomeActivity.this,OrderSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_yanzheng:
            case R.id.rl_yanzheng: //验证
                Intent intent1 = new Intent(QishouHomeActivity.this, MlBaseWebViewActivity.class);
                intent1.putExtra("url", "http://app.example/rider/index/verify");
                QishouHomeActivity.this.startActivity(intent1);
                break;
            case R.id.iv_account:
                Intent intent2 = new Intent(QishouHomeActivity.this, MlBaseWebViewActivity.class);
                intent2.putExtra("url", "http://app.example/rider/ucenter/index");
                QishouHomeActivity.this.startActivity(intent2);
                break;
            case R.id.iv_gift: //红包按钮
                Intent intent3 = new Intent(QishouHomeActivity.this, MlBaseWebViewActivity.class);
                intent3.putExtra("url", "http://app.example/rider/index/activity");
                QishouHomeActivity.this.startActivity(intent3);
                break;
            case R.id.ll_info_notification: //消息
                Intent intent4 = new Intent(QishouHomeActivity.this, MlBaseWebViewActivity.class);
                intent4.putExtra("url", "http://app.example/rider/index/message");
                QishouHomeActivity.this.startActivity(intent4);
                break;
            case R.id.ll_today_income: //今日收益
                Intent intent5 = new Intent(QishouHomeActivity.this, MlBaseWebViewActivity.class);
                intent5.putExtra("url", "http://app.example/rider/index/todayIncome");
                QishouHomeActivity.this.startActivity(intent5);
                break;
            case R.id.ll_today_finish: //今日完成
                Intent intent6 = new Intent(QishouHomeActivity.this, MlBaseWebViewActivity.class);
                intent6.putExtra("url", "http://app.example/rider/index/todayDone");
                QishouHomeActivity.this.startActivity(intent6);
                break;
            case R.id.ll_introduction: //拉新
                Intent intent7 = new Intent(QishouHomeActivity.this, MlBaseWebViewActivity.class);
                intent7.putExtra("url", "http://app.example/rider/index/share");
                QishouHomeActivity.this.startActivity(intent7);
                break;

            case R.id.tv_at_work: //开始接单

                // A visible verification banner means the last home data had a status other than
                // 1. In that case going on duty is refused with a toast and no request is sent.
                if (rlYanzheng.getVisibility()==View.VISIBLE){
                    ToastUtils.showShortToast("请先进行验证才能接单");
                }else {
                    // The buttons switch to the working look at once, before the server replies.
                    // isOrdering and the uploads change only in showUpdateQsStatus, after the
                    // request succeeds.
                    qishouHomePresenter.updateQsStatus(1);
                    tvAtWork.setImageResource(R.drawable.btn_at_work);
                    tvAtWork.setEnabled(false);
                    tvStopWork.setVisibility(View.VISIBLE);
                    // Stops a cue that is still playing so that two cues do not overlap. A new
                    // player is then created for this cue.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }

                    mediaPlayer = MediaPlayer.create(this, R.raw.beginorder);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.start();
                }
                break;
            case R.id.tv_stop_work: //停止接单
                tvAtWork.setEnabled(true);
                tvAtWork.setImageResource(R.drawable.btn_start_work);
                tvStopWork.setVisibility(View.GONE);
                // Unlike going on duty, the uploads are also stopped here right away, without
                // waiting for the reply. showUpdateQsStatus(0) stops them again on success.
                qishouHomePresenter.updateQsStatus(0);
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer = MediaPlayer.create(this, R.raw.stoporder);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                if (uploadQsLocationAndObserverOrderService != null) {
                    uploadQsLocationAndObserverOrderService.stopUploadLocation();
                }
                break;

            case R.id.tv_refresh: //定位
                Log.d(TAG, "onViewClicked1: TV_REFERES");
                // Unlike the delayed lookup in onCreate, this passes a callback, so the user also
                // gets a toast with the address.
                getCurrentLocation(new NetworkCallBack<String>() {
                    @Override
                    public void onSucess(String address) {
                        ToastUtils.showShortToast("定位成功，当前位置 "+address);
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
                break;
        }
    }

    MediaPlayer mediaPlayer;
    String orderId;
    /**
     * Starts the uploads when working and stops them otherwise. Example: the first updateUI with
     * open == 1 speaks the announcement and clears isFirstEnter, so a later showUpdateQsStatus(1)
     * only restarts the uploads, silently. Nothing happens to the uploads while the service is not
     * bound.
     */
    private void startOrStopWork(boolean working) {
        if (isFirstEnter&&working) {
            AudioUtils.getInstance().speakText("接单中");
            isFirstEnter = false;
        }
        if (working) {
           if (uploadQsLocationAndObserverOrderService!=null) {
               uploadQsLocationAndObserverOrderService.startUploadLocation();
           }
        }else {
               if (uploadQsLocationAndObserverOrderService!=null) {
                   uploadQsLocationAndObserverOrderService.stopUploadLocation();
               }
        }
    }


    @Override
    protected void onDestroy() {
        // Unbinds, then stops the upload service. Under Android's rules a service that is both
        // started and bound ends only once it is stopped and no bindings remain.
        unbindService(serviceConnection);
        stopService(intent);
        EventBus.getDefault().unregister(this);
        ActivityManagers.getInstance().removeActivity(this);
        ((QishouHomePresenter) qishouHomePresenter).clearDisponse();
        super.onDestroy();
    }

  public static void finishActivity(){
      // Finishes every activity registered with ActivityManagers. That includes this one, which
      // onCreate registered.
      ActivityManagers.getInstance().finishAll();
    }

    /**
     * As a sticky subscriber, this also sees a "login out" posted before registration, so a screen
     * created after logout closes itself at once. An "order" event queues its order's pop-up.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessageEventStick(MessageEvent messageEvent) {
        // The logout check compares the event's message, while the order check compares its type;
        // for an order the message carries the order id.
        if ("login out".equals(messageEvent.getMessage())) {
            finish();
        } else if ("order".equals(messageEvent.getType())) {
            idQueue.add(messageEvent.getMessage());
            // Tries to show the pop-up at once. If another order is being fetched or shown, the id
            // waits in the queue.
            goToShowQdDialog();
        }
    }
    @OnClick({R.id.ll_all_order, R.id.ll_coming_order, R.id.ll_paonan_share})
    public void onViewClicked(View view) {
        // Only the three ids above are bound to this handler, so one of the cases always assigns
        // the intent before startActivity.
        Intent intent2 = null;
        switch (view.getId()) {
            case R.id.ll_all_order: //全部订单

                intent2 = new Intent(QishouHomeActivity.this, MlBaseWebViewActivity.class);
                intent2.putExtra("url", "http://app.example/rider/index/task");

                break;
            case R.id.ll_coming_order: //收到订单
                intent2 = new Intent(QishouHomeActivity.this, MlBaseWebViewActivity.class);
                intent2.putExtra("url", "http://app.example/rider/index/working");

                break;

            case R.id.ll_paonan_share: //邀请好友
                intent2 = new Intent(QishouHomeActivity.this, MlBaseWebViewActivity.class);
                intent2.putExtra("url", "http://app.example/rider/index/share");

                break;

        }
        startActivity(intent2);
    }


    public void onViewClicked() {
    }

    /**
     * callBack may be null; the address is then only written to tvMyLocation. One LocationsUtils
     * is created lazily and reused across calls.
     */
    public void getCurrentLocation(NetworkCallBack<String> callBack) {
        if (locationsUtils == null) {
            locationsUtils = new LocationsUtils();
        }
        // Stops any earlier lookup before starting a one-shot lookup. Both outcomes stop it again,
        // so no location request keeps running afterwards.
        locationsUtils.stopLocation();
        locationsUtils.getOnceLocationAddress(new onRquest<AMapLocation>() {
            @Override
            public void onSucess(AMapLocation location) {
                tvMyLocation.setText(location.getAddress());
                if (callBack!=null)
                callBack.onSucess(location.getAddress());
                locationsUtils.stopLocation();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShortToast(msg);
                locationsUtils.stopLocation();
            }
        });
    }


    @Override
    public void setCanShowDialogState(boolean state) {
            // true opens the gate and at once tries the next queued id. false only closes the
            // gate, because goToShowQdDialog then does nothing.
            canShowDialog=state;
            goToShowQdDialog();
    }

    @Override
    public void resetQdDialogState() {
        // Drops every waiting id and opens the gate without fetching anything, so only ids queued
        // later are shown.
        if (idQueue!=null){
            idQueue.clear();
        }
            canShowDialog=true;
    }

    //一次只取一个订单弹窗，弹窗关闭后再取下一个
    public void goToShowQdDialog(){
        // Example: events for A and B arrive while the gate is open. A is polled, orderId becomes
        // A and the gate closes. B waits in the queue until setCanShowDialogState(true), then B is
        // polled the same way. On an empty queue nothing happens.
        if(!idQueue.isEmpty()&&canShowDialog) {
                qishouHomePresenter.getOrderInfo(orderId = idQueue.poll());
                // The guard above means the gate was open, so this always closes it.
                canShowDialog=!canShowDialog;
            }
    }
}
