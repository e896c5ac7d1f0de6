/*
 * Runs the app's main screen: a ViewPager of three fragments driven by a sliding tab strip, two
 * header icons that open the personal and message screens, and a location request. init() starts
 * the location client, and its callback onLocationChanged writes the area code and coordinates
 * into SPUtil. initView() builds the fragment list, which the inner adapter and mTitles both read
 * by the same position. Back presses are timed so that only a second press within two seconds ends
 * the process.
 */
package com.nordaro.mlpt;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.nordaro.mlpt.ui.activity.MessageActivity;
import com.nordaro.mlpt.ui.activity.PersonalActivity;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.ui.fragment.HomeFragment;
import com.nordaro.mlpt.ui.fragment.OrderFragment;
import com.nordaro.mlpt.ui.fragment.ReceivingOrdersFragment;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.TitleBarUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements AMapLocationListener {
    public ImageView iv_main_message;
    public  SlidingTabLayout tab;
    @BindView(R.id.iv_main_personal)
    ImageView ivMainPersonal;
    @BindView(R.id.iv_main_message)
    ImageView ivMainMessage;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled in initView in the order home, receiving, orders; this order must match mTitles,
     * because MyAdapter reads both lists by the same position.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Time of the last back press that showed the prompt, in milliseconds. It starts at 0, so the
     * first press always prompts.
     */
    private long mPressedTime = 0;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_main;
    }

    @Override
    protected void bindMVP() {
        super.bindMVP();
    }

    @Override
    public void init() {
        super.init();
        initMianLocation();
        TitleBarUtil.setStatusBar(getWindow());
    }

    @Override
    public void initView() {
        iv_main_message = findViewById(R.id.iv_main_message);
        tab = findViewById(R.id.tab);
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new ReceivingOrdersFragment());
        mFragments.add(new OrderFragment());
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach onResume;
        // neighbouring pages the pager keeps go no further than started.
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewpager.setAdapter(adapter);
        tab.setViewPager(viewpager);
        // A non-empty "tag" extra, whatever its value, opens index 1 (the receiving fragment). A
        // missing or empty extra keeps index 0.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tag"))){
            tab.setCurrentTab(1);
        }
    }

    private final String[] mTitles = {
            "首页", "接单", "订单"
    };

    /**
     * 获取定位
     */
    public void initMianLocation() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 1分钟定位一次
        mLocationOption.setInterval(1000 * 60);
        mLocationOption.setOnceLocation(true);
        //获取最近3s内精度最高的一次定位结果：
        mLocationOption.setOnceLocationLatest(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        //启动定位
        mlocationClient.startLocation();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a fix with a non-empty area code is saved, and TextUtils.isEmpty treats null as
        // empty, so such a fix leaves the stored values untouched. Coordinates are stored as
        // strings, e.g. longitude 116.4 becomes "116.4".
        if (!TextUtils.isEmpty(aMapLocation.getAdCode())) {
            SPUtil.put("adCode", aMapLocation.getAdCode());
            SPUtil.put("longitude", aMapLocation.getLongitude() + "");
            SPUtil.put("latitude", aMapLocation.getLatitude() + "");
        }

    }

    @Override
    protected void onDestroy() {
        // The client is created in init(), and the null check covers destruction before init has
        // run.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * ViewPager适配器
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    /**
     * Receives clicks for both header icons through the listeners installed by
     * MainActivity_ViewBinding and picks the target screen by view id.
     */
    @OnClick({R.id.iv_main_personal, R.id.iv_main_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_personal:
                IntentUtil.startActivity(this, PersonalActivity.class);
                break;
            case R.id.iv_main_message://消息
                IntentUtil.startActivity(this, MessageActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms with mPressedTime 0 gives 10000 > 2000, so the toast
        // shows and 10000 is stored. A press at 11500 gives 1500 and exits, while one at 12500
        // gives 2500 and prompts again.
        long mNowTime = System.currentTimeMillis();//获取本次按键时间
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            DebugUtil.toast("再按一次退出程序");
            mPressedTime = mNowTime;
        } else {//退出程序
            System.exit(0);
            finish();
        }
    }

    /**
     * Shows a centred dialog 70% of the screen width. The listen button only dismisses it; the
     * exit button dismisses it, finishes the activity and ends the process.
     */
    private void exitDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_exit)
                .setScreenWidthAspect(this, 0.70f)//dialog宽度
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_dialog_listen, R.id.tv_dialog_exit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, final TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_dialog_listen:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_dialog_exit:
                                tDialog.dismiss();//完全退出
                                finish();
                                System.exit(0);
                                break;
                        }

                    }
                })
                .create()
                .show();
    }
}
