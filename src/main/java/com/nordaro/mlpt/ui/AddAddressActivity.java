/*
 * Lets the user pick one order address in three ways: a POI keyword search listed in the recycler,
 * or a tap in the near or common tab, which arrives as a "choose_area" EventBus event. The map's
 * locate button only recentres the map. Every choice goes through choose, which keeps the bean and
 * shows its text. sure then needs both a place and a valid phone, writes the place into the start
 * or end fields of an order and returns it. The map view gets its lifecycle calls by hand, and the
 * EventBus registration made in onCreate is removed in onDestroy.
 */
package com.nordaro.mlpt.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.LocationsUtils;
import com.nordaro.mlpt.Utils.NearlyAddressUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.Utils.Utils;
import com.nordaro.mlpt.callback.onRquest;
import com.nordaro.mlpt.adapter.AddressAdapter;
import com.nordaro.mlpt.adapter.ViewPagerFragmentAdapter;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.TaskOrderBean;
import com.nordaro.mlpt.fragment.CommonAddressFragment;
import com.nordaro.mlpt.fragment.NearAddressFragment;
import com.nordaro.mlpt.view.ClearEditText;

import java.util.ArrayList;
import java.util.Arrays;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The start (extra "typeId" 1) or end (2) address of an order: a place found by search, on the near or common
 * tab, plus floor / door and contact phone. Returns RESULT_OK with the place as "address", and the order
 * ("selAreaAgain" or "taskOrderBean2", else a new one) with that end filled, as "taskAddressFrom" / "addressFrom"
 * or "taskAddressTo" / "addressTo", with "id" (int) and "type" (String) saying which end. Started from a home strip
 * (send or take, extra "type") with the order's other end known, it opens that order form with both ends.
 */
public class AddAddressActivity extends AppCompatActivity implements AddressAdapter.AddressOnItemClick {
    @BindView(R.id.rl_address_input)
    RelativeLayout rlAddAddress;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_address_input)
    EditText etAddAddress;
    @BindView(R.id.et_detail_lou_pai_send)
    EditText etDetailLouPaiSend;
    @BindView(R.id.main_location)
    FloatingActionButton mLocation;
    @BindView(R.id.tv_search_address)
    TextView tvSearchAddress;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.sign_address_type)
    TextView signAddressType;
    @BindView(R.id.tv_address_city)
    TextView tvAddressCity;
    @BindView(R.id.tv_address_type)
    TextView tvAddressType;
    @BindView(R.id.tv_address_sure)
    TextView tvAddressSure;
    @BindView(R.id.iv_contacts)
    ImageView ivContacts;
    @BindView(R.id.center_cursor)
    ImageView mCenterCursor;
    @BindView(R.id.iv_address_cancel)
    ImageView ivAddressCancel;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_address_info)
    LinearLayout addressInfo;
    @BindView(R.id.fl_mapview)
    FrameLayout flmapview;
    @BindView(R.id.fl_introduction)
    FrameLayout flIntroduction;
    @BindView(R.id.mapview)
    MapView mapView;

    /**
     * 1 means start and any other value means end. It is read once in onCreate and picks both the
     * labels and which order fields sure fills.
     */
    int typeId;
    /**
     * The last place chosen; it is null until a choice, and sure refuses to go on while it is
     * null.
     */
    AddressBean address;
    /**
     * Results of the last search. Recycler positions index into this list, so it is cleared and
     * refilled before each new adapter is set.
     */
    ArrayList<AddressBean> found = new ArrayList<>();
    private final LocationsUtils locations = new LocationsUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // The map view must get onCreate with the saved state before use; resume, pause and
        // destroy are passed on below.
        mapView.onCreate(savedInstanceState);
        // Without the extra the value is 2, so the screen acts as the end-address picker.
        typeId = getIntent().getIntExtra("typeId", 2);
        signAddressType.setText(typeId == 1 ? "起" : "终");
        tvAddressType.setText(typeId == 1 ? "出发地址" : "到达地址");
        String city = SharePreferenceUtils.getString("cityName");
        // Falls back to a fixed city when none is saved; this label's text also limits the POI
        // search to that city.
        tvAddressCity.setText(TextUtils.isEmpty(city) ? "合肥市" : city);
        // Tab 0 is the near list and tab 1 the common list. The two setText calls below rely on
        // that order and on setupWithViewPager having made both tabs.
        viewpager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(),
                new ArrayList<Fragment>(Arrays.asList(new NearAddressFragment(), new CommonAddressFragment()))));
        tablayout.setupWithViewPager(viewpager);
        tablayout.getTabAt(0).setText("附近地址");
        tablayout.getTabAt(1).setText("常用地址");
        rvRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Paired with unregister in onDestroy; a registration left behind would keep this activity
        // reachable from the bus.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only "choose_area" events that carry a bundle are handled, and the parcelable under the
        // same key becomes the choice.
        if ("choose_area".equals(event.getType()) && event.getBundle() != null) {
            choose(event.getBundle().getParcelable("choose_area"));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes found, which the current adapter was built over.
        choose(found.get(position));
    }

    private void choose(AddressBean bean) {
        address = bean;
        // The detail box is overwritten with the bean's own detail, so floor or door text typed
        // earlier is lost when another place is chosen.
        tvDetailAddress.setText(bean.getAddress());
        etDetailLouPaiSend.setText(bean.getDetailAddress());
    }

    @OnClick({R.id.rl_address_input, R.id.main_location, R.id.tv_search_address, R.id.iv_contacts, R.id.tv_address_city,
            R.id.tv_address_type, R.id.tv_address_sure, R.id.iv_address_cancel})
    public void onViewCliked(View v) {
        switch (v.getId()) {
            case R.id.tv_search_address:
                search(etAddAddress.getText().toString().trim());
                break;
            case R.id.main_location:
                locate();
                break;
            case R.id.iv_contacts:
                // Opens the phone-number picker with request code 1; onActivityResult copies the
                // number it returns.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
                break;
            case R.id.tv_address_city:
                // Opens the city page in the web view; this screen sets the city label only in
                // onCreate, from the saved name.
                startActivity(new Intent(this, MlBaseWebViewActivity.class).putExtra("url", "http://app.example/index/index/city"));
                break;
            case R.id.tv_address_sure:
                sure();
                break;
            case R.id.iv_address_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    private void search(String keyword) {
        // An empty keyword sends no search and leaves the old list as it was.
        if (keyword.isEmpty()) {
            return;
        }
        // Searches the keyword with an empty type, in the city shown on the label.
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(keyword, "", tvAddressCity.getText().toString()));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // Cleared first, so a failed search shows an empty list rather than old rows.
                found.clear();
                // Any code other than 1000 shows the no-network toast; only 1000 fills the list
                // from the POIs.
                if (code != 1000) {
                    ToastUtils.showShortToast(getString(R.string.no_network));
                } else {
                    for (PoiItem item : result.getPois()) {
                        // Each PoiItem becomes an AddressBean, so search results and tab choices
                        // go through choose the same way.
                        found.add(NearlyAddressUtils.toAddress(item));
                    }
                }
                AddressAdapter adapter = new AddressAdapter(AddAddressActivity.this, found);
                adapter.setAddressOnItemClick(AddAddressActivity.this);
                rvRecycler.setAdapter(adapter);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int code) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void locate() {
        // Asks for a single fix. Success saves it and moves the map but chooses no address, so the
        // user must still pick one.
        locations.getOnceLocationAddress(new onRquest<AMapLocation>() {
            @Override
            public void onSucess(AMapLocation location) {
                // Saved as text; this screen does not read these keys back.
                SharePreferenceUtils.put("current_lat", String.valueOf(location.getLatitude()));
                SharePreferenceUtils.put("current_lng", String.valueOf(location.getLongitude()));
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no URI, leaves the phone box unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the cursor even when reading it throws.
        try (Cursor c = getContentResolver().query(data.getData(), null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                // Spaces and dashes are stripped, so a number written with them reaches the check
                // in sure as plain digits.
                etPhone.setText(c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("[ -]", ""));
            }
        }
    }

    private void sure() {
        String phone = etPhone.getText().toString();
        // The place is checked before the phone, so when both are missing only the place message
        // shows.
        if (address == null) {
            ToastUtils.showShortToast("请选择地址");
            return;
        }
        if (!Utils.isVaildPhoneNumber(phone)) {
            ToastUtils.showShortToast("请输入正确手机号");
            return;
        }
        String detail = etDetailLouPaiSend.getText().toString();
        // The order to fill is looked up in turn: selAreaAgain, then taskOrderBean2, then a new
        // empty one. A passed-in order keeps its other end.
        TaskOrderBean order = getIntent().getParcelableExtra("selAreaAgain");
        if (order == null) {
            order = getIntent().getParcelableExtra("taskOrderBean2");
        }
        if (order == null) {
            order = new TaskOrderBean();
        }
        String lat = String.valueOf(address.getLatitude()), lng = String.valueOf(address.getLongitude());
        // typeId 1 fills only the start fields and any other value only the end fields; the other
        // end is left as it came in.
        if (typeId == 1) {
            order.setFromAddress(address.getAddress());
            order.setFromAddressDetail(detail);
            order.setFromAddressMobile(phone);
            order.setFromLat(lat);
            order.setFromLng(lng);
        } else {
            order.setToAddress(address.getAddress());
            order.setToAddressDetail(detail);
            order.setToAddressMobile(phone);
            order.setToLat(lat);
            order.setToLng(lng);
        }
        // Province and area are written for whichever end was picked, so the end picked last
        // decides them.
        order.setProviceId(address.getProviceId());
        order.setAreaId(address.getArea());
        SharePreferenceUtils.put("proviceCode", address.getProviceId());
        // end is "From" or "To", so the start goes out as taskAddressFrom and addressFrom, and the
        // end as the To pair.
        String end = typeId == 1 ? "From" : "To";
        // The same order goes under both keys. "id" carries typeId as an int and "type" the same
        // number as text: typeId 1 gives id 1 and type "1".
        setResult(RESULT_OK, new Intent().putExtra("address", address).putExtra("id", typeId)
                .putExtra("type", String.valueOf(typeId)).putExtra("taskAddress" + end, order).putExtra("address" + end, order));
        // A home strip hands its other end as "taskOrderBean2": with both ends known, its order form opens.
        if (getIntent().hasExtra("taskOrderBean2") && order.getFromLat() != null && order.getToLat() != null) {
            // The strip's "type" extra is 2 when absent.
            startActivity(new Intent(this, HelpDoActivity.class).putExtra("type", getIntent().getIntExtra("type", 2))
                    .putExtra("taskOrderBean", order));
        }
        // finish runs on every success path, so the result is delivered and, when the order form
        // was started, it takes this screen's place.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the map is destroyed stops choice events reaching a screen that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
        super.onDestroy();
    }
}
