/*
 * Runs the customer home screen: it binds views, starts the map view, asks for a single
 * high-accuracy location fix and opens whichever service the launching intent names. The location
 * callback centres the map and writes the city and coordinates to shared preferences for other
 * screens to read. openService is the common path for the service buttons, a first launch and a
 * reused instance, and it swaps one strip fragment into either the goods container or the send
 * container. Every lifecycle call is forwarded to the MapView, and onDestroy releases the bus, the
 * location client and the map.
 */
package com.nordaro.mlpt.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.nordaro.mlpt.AdvView;
import com.nordaro.mlpt.Fragment_Send_GoodItem;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.TranslationActivity;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.fragment.Fragment_Qu_GoodItem;
import com.nordaro.mlpt.fragment.HelpBuyFragmentView;
import com.nordaro.mlpt.fragment.HelpHelpFragmentView;
import com.nordaro.mlpt.fragment.HelpPaiDuiFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The customer home: the map at the device's position, its city, the five services with their strips and the drawer menu. */
public class MainActivity extends AppCompatActivity {
    View slipeOnmoreview;
    LinearLayout other_menu, logo_city, threeMenu, bottomMenu, mainCenterInfoError, mainCenterProgress, llgGetHongbao,
            sendItems, llOrderStatus, ll_try;
    ImageView mCenterCursor, main_account, mLocation, ivGift, translation;
    DrawerLayout mDrawerLayout;
    RelativeLayout mCenterInfo, center_totalContainer, rlTakeaddress, rlBuyAddress;
    TextView mHelpBuy, mHelpTake, mhelpSend, mHelpPaidui, mHelpHelpdui, tv_countag, tv_counttag2, tv_counttag3,
            tv_counttag4, tv_counttag5, mainTotalRunman, tvMainLocation, quAddress, tvPhone, clickToAlarm, homeCityname,
            tvHongbaaoInfo, tvRemainTime, tvOrderDesc;
    HorizontalScrollView buyItems;

    /**
     * The map view must get every lifecycle call the activity gets (create, resume, pause, save,
     * destroy); the forwards below keep its drawing and resources in step with the screen.
     */
    private MapView mMapView;
    private AMap aMap;
    private AMapLocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_main);
        ButterKnife.bind(this);
        mMapView = findViewById(R.id.main_map);
        // The map view needs its own onCreate with the saved state before getMap returns a map to
        // draw on.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        translation.setOnClickListener(v -> startActivity(new Intent(this, TranslationActivity.class)));
        mLocationClient = new AMapLocationClient(this);
        // With setOnceLocation(true) each startLocation call produces one fix and then stops, so
        // the locate button calls startLocation again to refresh the position.
        mLocationClient.setLocationOption(new AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy).setOnceLocation(true));
        mLocationClient.setLocationListener(this::showLocation);
        mLocationClient.startLocation();
        // Registration happens before openService and lasts until onDestroy.
        EventBus.getDefault().register(this);
        // An absent extra gives 0, which openService ignores, so a plain launch shows no strip.
        openService(getIntent().getIntExtra("type", 0));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The drawer is registered by now: it refreshes the profile of a saved login.
        if (!TextUtils.isEmpty(SharePreferenceUtils.getString("token"))) {
            MessageEvent event = new MessageEvent();
            event.setType("update_user_info");
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets its new service here, because onCreate does not run again.
        openService(intent.getIntExtra("type", 0));
    }

    /**
     * A service entry, or TranslationActivity's choice: "type" 1..5 shows that service's strip in the bottom menu, the
     * goods of buy, queue and help in the goods place, the send and take addresses in the send place.
     */
    private void openService(int type) {
        if (type >= 1 && type <= 5) {
            // Fresh strip instances are built on every call, and index type - 1 picks one: type 1
            // gives HelpBuyFragmentView, type 5 gives HelpHelpFragmentView.
            Fragment[] strips = {new HelpBuyFragmentView(), new Fragment_Send_GoodItem(), new Fragment_Qu_GoodItem(),
                    new HelpPaiDuiFragmentView(), new HelpHelpFragmentView()};
            // Types 1, 4 and 5 use the goods container, while 2 and 3 use the send container. For
            // example, type 4 makes goods true, shows buyItems, hides sendItems and places the
            // strip in scrollview_items.
            boolean goods = type == 1 || type >= 4;
            buyItems.setVisibility(goods ? View.VISIBLE : View.GONE);
            sendItems.setVisibility(goods ? View.GONE : View.VISIBLE);
            int place = goods ? R.id.scrollview_items : R.id.ll_send_items;
            // The scroll view holds one child at a time: the strip shown there leaves first.
            Fragment shown = getSupportFragmentManager().findFragmentById(place);
            // commitNow applies the removal at once, so the old child is gone before the add
            // transaction below runs.
            if (shown != null) getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
            // commit is asynchronous, so the new strip is attached on a later turn of the main
            // loop, not before this method returns.
            getSupportFragmentManager().beginTransaction().add(place, strips[type - 1]).commit();
        }
    }

    private void showLocation(AMapLocation location) {
        // A non-zero error code means there is no usable fix. The error text takes the address's
        // place, while the map and the saved values keep what they held before.
        if (location.getErrorCode() != 0) {
            tvMainLocation.setText(location.getErrorInfo());
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Clearing first removes the marker of an earlier fix, so only the newest position is
        // drawn.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latLng));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        homeCityname.setText(location.getCity());
        tvMainLocation.setText(location.getAddress());
        // The coordinates are stored as strings, so anything reading them back has to parse them.
        SharePreferenceUtils.put("cityName", location.getCity());
        SharePreferenceUtils.put("current_lat", String.valueOf(location.getLatitude()));
        SharePreferenceUtils.put("current_lng", String.valueOf(location.getLongitude()));
        // AlarmPoliceActivity shows this place.
        getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("location", location.getAddress()).apply();
    }

    public void onViewClicked(View view) {
        // Clicks are dispatched by view id, and ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.logo_city: {
                Intent intent = new Intent(this, MlBaseWebViewActivity.class);
                intent.putExtra("url", "http://app.example/index/index/city");
                startActivity(intent);
                break;
            }
            case R.id.gift:
            case R.id.ll_get_hongbao:
                new AdvView(this, "http://mlpt.example/index/ucenter/couponpass").showDialog();
                break;
        }
    }

    public void onHelpClicked1(View view) {
        switch (view.getId()) {
            case R.id.main_account:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.main_location:
                // Because the client is set to deliver one fix per start, this asks for a new
                // single fix, which runs showLocation again.
                mLocationClient.startLocation();
                break;
            case R.id.click_to_alarm:
                startActivity(new Intent(this, AlarmPoliceActivity.class));
                break;
            case R.id.ll_order_status:
                startActivity(new Intent(this, OrderMenuActivity.class));
                break;
        }
    }

    public void onHelpClicked(View view) {
        switch (view.getId()) {
            case R.id.main_help_buy:
                // Each button passes its TranslationActivity constant straight to openService,
                // which acts only on values 1 to 5.
                openService(TranslationActivity.BUY);
                break;
            case R.id.main_help_send:
                openService(TranslationActivity.SEND);
                break;
            case R.id.main_help_take:
                openService(TranslationActivity.QU);
                break;
            case R.id.ll_help_paidui:
                openService(TranslationActivity.PAI);
                break;
            case R.id.ll_help_help:
                openService(TranslationActivity.HELP);
                break;
        }
    }

    /** The drawer's profile tells whether a red packet waits (flag 0) and its text. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("hongbao_info".equals(event.getType())) {
            tvHongbaaoInfo.setText(event.getMessage());
            // isValues alone decides whether the red-packet row is shown or hidden.
            llgGetHongbao.setVisibility(event.isValues() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; the activity handles back normally only while the
        // drawer is closed.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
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
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The bus subscription, the location client and the map are all released before
        // super.onDestroy.
        EventBus.getDefault().unregister(this);
        mLocationClient.onDestroy();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
