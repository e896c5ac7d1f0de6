/*
 * Runs the home screen: today's figures, a banner list, a scrolling news line, a pager of pop-up
 * images, the current address, and a switch that starts or stops taking orders. init binds the
 * banner list, starts periodic location fixes and asks the presenter once for first-load content;
 * onResume and pull-to-refresh ask again for the daily figures. The presenter answers through the
 * HomeView callbacks, which update views and write shared preference keys. Location fixes store
 * adCode, longitude, latitude and address, and the start, stop and periodic hold requests send
 * whatever values the last good fix stored. The stored isOpen flag decides which order panel is
 * shown and whether each fix also sends a hold request.
 */
package com.nordaro.mlpt.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.HomeAdapter;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.Iview.HomeView;
import com.nordaro.mlpt.module.presenter.HomePresenter;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.EndListenOrderRecord;
import com.nordaro.mlpt.module.record.HomeFirstRecord;
import com.nordaro.mlpt.module.record.HomeRecord;
import com.nordaro.mlpt.module.record.StartListenOrderRecord;
import com.nordaro.mlpt.module.record.UpDataRecord;
import com.nordaro.mlpt.ui.activity.HealthyActivity;
import com.nordaro.mlpt.ui.activity.InformationActivity;
import com.nordaro.mlpt.ui.activity.OrderCheckActivity;
import com.nordaro.mlpt.ui.activity.OrderSettingActivity;
import com.nordaro.mlpt.ui.activity.QrCodeActivity;
import com.nordaro.mlpt.ui.activity.WebViewActivity;
import com.nordaro.mlpt.utils.AppUtil;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.LoginUtil;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.SoundPoolUtils;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One object serves as the presenter's view, the banner click listener, the pull-to-refresh
 * listener, the location listener and the update button listener, so every callback shares the
 * fields below.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, HomeView, HomeAdapter.OnItemClickListener, OnRefreshListener, AMapLocationListener, OnButtonClickListener {
    @BindView(R.id.civ_home_head)
    CircleImageView civHomeHead;
    @BindView(R.id.tv_home_time)
    TextView tvHomeTime;
    @BindView(R.id.tv_home_today_complete)
    TextView tvHomeTodayComplete;
    @BindView(R.id.iv_home_stop)
    ImageView ivHomeStop;
    @BindView(R.id.tv_home_scan)
    TextView tvHomeScan;
    @BindView(R.id.marquee)
    MarqueeView marquee;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.tv_home_refresh)
    TextView tvHomeRefresh;
    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.tv_home_profit)
    TextView tvHomeProfit;
    @BindView(R.id.tv_main_order)
    TextView tvMainOrder;
    @BindView(R.id.check)
    TextView check;
    @BindView(R.id.iv_order_setting)
    ImageView ivOrderSetting;
    @BindView(R.id.rl_main_order)
    RelativeLayout rlMainOrder;
    @BindView(R.id.tv_main_order_start)
    TextView tvMainOrderStart;
    @BindView(R.id.rl_main_order_start)
    RelativeLayout rlMainOrderStart;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in bindMVP with this fragment as its view; each request's result comes back through
     * one of the HomeView success or fail methods.
     */
    private HomePresenter homePresenter;
    private HomeAdapter homeAdapter;

    /**
     * Created by initLocaton and released in onDestroy; set to null there so a later initLocaton
     * does not destroy it a second time.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Created empty in initView and filled by homeFirstSuccess with one title per new message, in
     * server order.
     */
    private List<String> mTitleList;
    private DownloadManager manager;
    /**
     * Written by updateSuccess and read by startUpdate as the APK source, so an update must not
     * start before the config answer has arrived.
     */
    private String content;    //app下载地址
    /**
     * Kept so onItemClick can map a tapped row position back to its banner; it is assigned on
     * every first-load answer, even when empty.
     */
    private List<HomeFirstRecord.DataBean.BannersBean> banners;
    /**
     * Drives the guide dialog: its size gives both the page count in GuideAdapter and the number
     * of indicator dots.
     */
    private List<HomeFirstRecord.DataBean.PopImgsBean> popImgs;
    /**
     * Bound each time the guide dialog binds its view, and then filled by initDialogView.
     */
    private ViewPager vp_guide;
    private ArrayList<ImageView> list;
    private LinearLayout ll_guide;
    /**
     * Looked up in the hosting activity's layout rather than in this fragment's view.
     */
    private ImageView iv_red_dot;
    /**
     * Index of the dot currently drawn as selected; it starts at 0, matching the first dot that
     * initDialogView draws yellow.
     */
    private int lastposition;


    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_home;
    }

    @Override
    protected void bindMVP() {
        // The presenter keeps a reference to this fragment and calls back into it.
        homePresenter = new HomePresenter(getActivity(), this);
    }

    @Override
    public void init() {
        // The adapter is attached before any data arrives; homeFirstSuccess fills it later.
        homeAdapter = new HomeAdapter();
        rvHome.setLayoutManager(new LinearLayoutManager(MlptApplication.context, LinearLayoutManager.VERTICAL, false));
        rvHome.setAdapter(homeAdapter);
        // Asks for the "android_version" config entry, whose answer arrives in updateSuccess or
        // updateFail.
        initUpdate();
        initLocaton();
        // The first-load content (banners, pop-up images, messages) is requested only here, once
        // per view, so pull-to-refresh and onResume do not reload it.
        homePresenter.getHomeDataOnce(SPUtil.getString("user_code"));
        homeAdapter.setOnItemClickListener(this);
    }

    private void initUpdate() {
        homePresenter.getConfigById(SPUtil.getString("user_code"), "android_version");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows the loading indicator and reloads the daily figures; homeSuccess and
        // homeFail dismiss it.
        showLoading();
        homePresenter.homeData(SPUtil.getString("user_code"));
    }

    @Override
    public void onDestroy() {
        // Location fixes are stopped before the client is released, so no fix reaches the fragment
        // after it is gone.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // With no stored flag neither panel's visibility is changed and the layout's own defaults
        // stay; "0" shows the start button, and any other stored value shows the listening panel.
        if (!TextUtils.isEmpty(SPUtil.getString("isOpen"))) {
            if (TextUtils.equals(SPUtil.getString("isOpen"), "0")) {  //0代表订单未开启
                rlMainOrder.setVisibility(View.GONE);
                rlMainOrderStart.setVisibility(View.VISIBLE);
            } else {
                rlMainOrder.setVisibility(View.VISIBLE);
                rlMainOrderStart.setVisibility(View.GONE);
            }
        }

        if (LoginUtil.getUserInfo() != null) {
            // The stored icon path is appended to a fixed base address and loaded with a
            // placeholder until it arrives.
            String iconUrl = LoginUtil.getUserInfo().getIconUrl();
            Glide.with(getActivity()).load("https://images.example/" + iconUrl)
                    .placeholder(R.drawable.placeholder)
                    .into(civHomeHead);
        }
        iv_red_dot = getActivity().findViewById(R.id.iv_red_dot);
        mTitleList = new ArrayList<>();
        tvHomeRefresh.setOnClickListener(this);
        // Shows the address cached from an earlier fix until onLocationChanged delivers a new one.
        if (!TextUtils.isEmpty(SPUtil.getString("address"))) {
            tvHomeAddress.setText(SPUtil.getString("address"));
        } else {
            tvHomeAddress.setText("正在定位中");
        }
        refreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onClick(View v) {
        // The refresh text does not request a new fix; it only re-reads the address that the last
        // fix cached.
        switch (v.getId()) {
            case R.id.tv_home_refresh:
                if (!TextUtils.isEmpty(SPUtil.getString("address"))) {
                    tvHomeAddress.setText(SPUtil.getString("address"));
                }
                break;

        }
    }


    @OnClick({R.id.tv_home_scan, R.id.check, R.id.iv_order_setting, R.id.tv_main_order_start, R.id.iv_home_stop})
    public void onViewClicked(View view) {
        // Starting to take orders sends the request at once, while stopping first asks for
        // confirmation through exitDialog.
        switch (view.getId()) {
            case R.id.tv_home_scan:
                IntentUtil.startActivity(getActivity(), QrCodeActivity.class);
                break;
            case R.id.check:
                IntentUtil.startActivity(getActivity(), OrderCheckActivity.class);
                break;
            case R.id.iv_order_setting:
                IntentUtil.startActivity(getActivity(), OrderSettingActivity.class);
                break;
            case R.id.tv_main_order_start:
                orderStart();
                break;
            case R.id.iv_home_stop:
                exitDialog();
                break;
        }
    }

    /**
     * 停止接单
     */
    private void orderStop() {
        // Sends the adCode stored by the last good fix; the answer arrives in
        // stopOrderListenSuccess or stopOrderListenFail.
        homePresenter.endListenOrder(SPUtil.getString("user_code"), SPUtil.getString("adCode"));
    }

    /**
     * 开始接单
     */
    private void orderStart() {
        // Needs a logged-in user record for getHasBox and sends the location stored by the last
        // good fix; the answer arrives in orderListenSuccess or orderListenFail.
        homePresenter.startListenOrder(SPUtil.getString("user_code"), LoginUtil.getUserInfo().getHasBox(), SPUtil.getString("adCode"),
                SPUtil.getString("longitude"), SPUtil.getString("latitude"));
    }

    @Override
    public void homeFirstSuccess(HomeFirstRecord record) {
        dismissLoading();
        // The banner list replaces the adapter's data only when it has entries, so an empty answer
        // leaves the list as it was.
        banners = record.getData().getBanners();
        if (banners != null && banners.size() > 0) {
            homeAdapter.setData(banners);
        }
        popImgs = record.getData().getPopImgs();
        if (popImgs != null && popImgs.size() > 0) {
            // The guide dialog opens only when there is at least one pop-up image, so
            // initDialogView and GuideAdapter never see an empty list from here.
            showGuideDialog();
        }
        List<HomeFirstRecord.DataBean.NewMsgsBean> newMsgs = record.getData().getNewMsgs();
        if (newMsgs != null && newMsgs.size() > 0) {
            // Message texts are appended in order; for example three messages make the marquee
            // cycle through three titles.
            for (HomeFirstRecord.DataBean.NewMsgsBean bean : newMsgs) {
                mTitleList.add(bean.getContent());
            }
            marquee.startWithList(mTitleList);
        }
    }

    @Override
    public void homeFirstFail(String s) {
        // Stops any running refresh animation and reports the error as a toast.
        refreshLayout.finishRefresh();
        DebugUtil.toast(s);
    }

    @Override
    public void homeSuccess(HomeRecord record) {
        dismissLoading();
        // Both the first load and pull-to-refresh end here, so the loading indicator and the
        // refresh animation are both closed.
        refreshLayout.finishRefresh();
        // For example a timeLong of 45 is shown as "45分钟".
        tvHomeTime.setText(record.getData().getTimeLong() + "分钟");
        tvHomeTodayComplete.setText(record.getData().getTodayOrders() + "");
        tvHomeProfit.setText(String.valueOf(record.getData().getTodayMoney()) != null ? String.valueOf(record.getData().getTodayMoney()) : "");
        //num值大于0 显示小红点
        int myMsgNum = record.getData().getMyMsgNum();
        // Zero or a negative count hides the dot.
        if (myMsgNum > 0) {
            iv_red_dot.setVisibility(View.VISIBLE);
        } else {
            iv_red_dot.setVisibility(View.GONE);
        }
        // Stored so that a later orderListenSuccess can tell whether real-name verification is
        // still under review.
        SPUtil.put("realNameFlag", record.getData().getRealNameFlag());
    }

    @Override
    public void homeFail(String s) {
        refreshLayout.finishRefresh();
        dismissLoading();
        DebugUtil.toast(s);
    }

    @Override
    public void orderListenSuccess(StartListenOrderRecord record) {
        //提示进行实名认证
        if (TextUtils.equals(record.getData(), "needRealName")) {
            // While the stored flag reads "审核中" only a toast is shown and no dialog opens; any
            // other value shows the server message and the real-name dialog.
            if ("审核中".equals(SPUtil.getString("realNameFlag"))) {
                DebugUtil.toast("实名认证审核中");
            } else {
                DebugUtil.toast(record.getMsg());
                showNameDialog(1);
            }
        } else if (TextUtils.equals(record.getData(), "needHealthyPop")) {
            showNameDialog(2);
        } else {
            // Only an answer that asks for neither real-name nor health data switches to
            // listening; storing "1" makes each later fix send a hold request and makes initView
            // restore this panel.
            SoundPoolUtils.play(getActivity(), R.raw.ml_order, -1);
            rlMainOrder.setVisibility(View.VISIBLE);
            rlMainOrderStart.setVisibility(View.GONE);
            SPUtil.put("isOpen", "1");
        }

    }

    private void initLocaton() {
        // init runs again for every new view; the client of the old view is released first.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        //初始化client
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒,默认为2000ms，最低1000ms。
        mLocationOption.setInterval(60 * 1000);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        //获取一次定位结果：
        //该方法默认为false，true表示单次定位第一时间返回的是GPS、WiFi和缓存位置中精度最高的，不一定是本次定位得到的位置；如果想得到本次定位的准确位置，需要配合setLocationCacheEnable(false) 来实现。
        mLocationOption.setOnceLocationLatest(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(10 * 1000);
        // Interval 60 * 1000 = 60000 ms gives roughly one fix a minute, and the 10 * 1000 = 10000
        // ms timeout bounds each network request.
        mlocationClient.setLocationOption(mLocationOption);
        // Fixes keep arriving in onLocationChanged until onDestroy stops the client.
        mlocationClient.startLocation();
    }


    private void showNameDialog(int type) {

        // Reuses the dialog_logout layout and its sure and cancel ids; type 1 asks for real-name
        // data and any other type asks for health data.
        new TDialog.Builder(getChildFragmentManager())
                .setLayoutRes(R.layout.dialog_logout)
                .setScreenWidthAspect(getActivity(), 0.7f)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvTitle = viewHolder.getView(R.id.tv_dialog_title);
                        TextView tvContent = viewHolder.getView(R.id.tv_dialog_content);
                        if (type == 1){
                            tvTitle.setText("实名认证");
                            tvContent.setText("请先进行实名认证?");
                        }else {
                            tvTitle.setText("健康上报");
                            tvContent.setText("请先进行健康上报?");
                        }
                    }
                })
                .addOnClickListener(R.id.tv_logout_sure, R.id.tv_logout_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_logout_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_logout_sure:
                                // Confirming opens InformationActivity for type 1 and
                                // HealthyActivity otherwise, then closes the dialog.
                                if (type == 1){
                                    Intent intent = new Intent(getActivity(), InformationActivity.class);
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(getActivity(), HealthyActivity.class);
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
    public void orderListenFail(String s) {
        // A failed start request puts the start button back, so the panel matches the server
        // state.
        rlMainOrder.setVisibility(View.GONE);
        rlMainOrderStart.setVisibility(View.VISIBLE);
        DebugUtil.toast(s);
    }

    @Override
    public void stopOrderListenSuccess(EndListenOrderRecord record) {
        SoundPoolUtils.play(getActivity(), R.raw.ml_unorder, -1);
        rlMainOrder.setVisibility(View.GONE);
        rlMainOrderStart.setVisibility(View.VISIBLE);
        DebugUtil.toast(record.getMsg());
        // Storing "0" stops the hold requests that onLocationChanged sends with each fix.
        SPUtil.put("isOpen", "0");
    }

    @Override
    public void stopOrderListenFail(String s) {
        // A failed stop keeps the listening panel visible, because the server still treats the
        // user as taking orders.
        rlMainOrder.setVisibility(View.VISIBLE);
        rlMainOrderStart.setVisibility(View.GONE);
        DebugUtil.toast(s);
    }

    @Override
    public void updateSuccess(UpDataRecord upDataRecord) {
        AppUtil.getVersionName(MlptApplication.context);
        // Only the download address is kept here; nothing in this method shows the update dialog.
        content = upDataRecord.getData().getContent();
    }

    @Override
    public void updateFail(String s) {

    }

    /**
     * 显示升级提示框
     */
    private void showUpdateDialog() {
        // Touching outside cannot close this dialog; confirm starts the download without
        // dismissing it, and only cancel closes it.
        new TDialog.Builder(getChildFragmentManager())
                .setLayoutRes(R.layout.dialog_update_home)
                .setScreenWidthAspect(MlptApplication.context,0.7f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_logout_sure, R.id.tv_logout_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_logout_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_logout_sure:
                                startUpdate();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 下载并安装新版本
     */
    private void startUpdate() {
        // The configuration turns on logging, a notification and the jump to the install page, and
        // marks the upgrade as forced; this fragment also receives its button clicks.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setForcedUpgrade(true)
                .setButtonClickListener(this);
        // The download manager is fetched from a shared instance and given the address stored in
        // content, so content must have been set by updateSuccess before this runs.
        manager = DownloadManager.getInstance(MlptApplication.context);
        manager.setApkName("mlpt.apk")
                .setApkUrl(content)
                .setSmallIcon(R.drawable.empty_head)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkDescription("版本更新")
                .download();

    }

    @Override
    public void onButtonClick(int id) {
    }

    /**
     * 引导页对话框
     */
    private void showGuideDialog() {
        // The bind listener captures the pager and the dot container from the dialog's view, then
        // builds the pages and dots through initDialogView.
        new TDialog.Builder(getChildFragmentManager())
                .setLayoutRes(R.layout.dialog_guide)
                .setScreenWidthAspect(getActivity(), 0.6f)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.iv_dialog_cancel)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        vp_guide = viewHolder.getView(R.id.vp_guide);
                        ll_guide = viewHolder.getView(R.id.ll_guide);
                        initDialogView();
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_dialog_cancel:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Builds one indicator dot per pop-up image with a 20-pixel left margin after the first; for
     * three images the dots read yellow, normal, normal.
     */
    private void initDialogView() {
        list = new ArrayList<ImageView>();
        ImageView img;
        ImageView dot;
        LinearLayout.LayoutParams params;
        for (int i = 0; i < popImgs.size(); i++) {
            //图片设置
            img = new ImageView(MlptApplication.context);
             Glide.with(getActivity()).load("https://images.example/" + popImgs.get(i).getConfigValue()).into(img);
            list.add(img);
            //圆点设置
            dot = new ImageView(MlptApplication.context);
            dot.setBackgroundResource(R.drawable.circle_yellow);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if(i > 0){
                params.leftMargin = 20;
            }
            dot.setLayoutParams(params);
            ll_guide.addView(dot);
            if(i == 0){
                dot.setBackgroundResource(R.drawable.circle_yellow);
            }else{
                dot.setBackgroundResource(R.drawable.circle_normal);
            }


        }
        // The pager gets its pages from GuideAdapter, which builds its own image views from
        // popImgs.
        GuideAdapter adapter = new GuideAdapter();
        vp_guide.setAdapter(adapter);
        vp_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new dot is lit before the old one is dimmed, so when position equals
                // lastposition that dot ends up dimmed; for example moving from page 0 to 2 lights
                // dot 2, dims dot 0 and stores 2.
                ll_guide.getChildAt(position).setBackgroundResource(R.drawable.circle_yellow);
                ll_guide.getChildAt(lastposition).setBackgroundResource(R.drawable.circle_normal);
                lastposition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves one page per pop-up image, reading popImgs directly, so that list must not change
     * while the dialog is open.
     */
    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return popImgs.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a fresh image view added to the container and returned as its own key;
            // tapping it opens WebViewActivity with type "homePic" and that image's id.
            ImageView img = new ImageView(MlptApplication.context);
            // A placeholder behind the image, so the pop-up shows and can be tapped before (or without) it loading.
            img.setBackgroundResource(R.drawable.advtisement);
            Glide.with(getActivity()).load("https://images.example/" + popImgs.get(position).getConfigValue()).into(img);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("webType", "homePic");
                    intent.putExtra("webId", popImgs.get(position).getId());
                    startActivity(intent);
                }
            });
            return img;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem returned as the key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The page key is the view itself, so identity comparison is enough.
            return view == o;
        }

    }

    /**
     * The position indexes banners, which matches the list rows only while the adapter holds that
     * same list.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("webType", "home");
        intent.putExtra("webId", banners.get(position).getId());
        intent.putExtra("webTitle", banners.get(position).getName());
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only the daily figures; homeSuccess or homeFail ends the refresh
        // animation.
        homePresenter.homeData(SPUtil.getString("user_code"));
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix with an empty adCode stores nothing, so the previously stored location and address
        // stay in use.
        if (!TextUtils.isEmpty(aMapLocation.getAdCode())) {
            SPUtil.put("adCode", aMapLocation.getAdCode());
            SPUtil.put("longitude", aMapLocation.getLongitude() + "");
            SPUtil.put("latitude", aMapLocation.getLatitude() + "");
            SPUtil.put("address", aMapLocation.getAddress());
            tvHomeAddress.setText(aMapLocation.getAddress());

        }
        // While listening, every fix sends a hold request with the stored location, which after a
        // failed fix is the last good one.
        if ("1".equals(SPUtil.getString("isOpen"))) {   //开启了接单
            homePresenter.hodeListenOrder(SPUtil.getString("user_code"), SPUtil.getString("adCode"),
                    SPUtil.getString("longitude"), SPUtil.getString("latitude"));
        }
    }

    @Override
    public void hodeListenOrderSuccess(CommonRecord commonRecord) {

    }

    @Override
    public void hodeListenOrderFail(String s) {

    }

    /**
     * "Listen" only closes the dialog and keeps taking orders; "exit" closes it and then sends the
     * stop request.
     */
    private void exitDialog() {
        new TDialog.Builder(getChildFragmentManager())
                .setLayoutRes(R.layout.dialog_exit)
                .setScreenWidthAspect(getActivity(), 0.7f)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_dialog_listen, R.id.tv_dialog_exit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_dialog_listen:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_dialog_exit:
                                tDialog.dismiss();
                                orderStop();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }
}
