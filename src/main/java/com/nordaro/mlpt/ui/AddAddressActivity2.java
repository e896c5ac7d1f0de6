/*
 * Screen for picking an address. Each edit of the input clears the result list and, if text
 * remains, starts an asynchronous POI search in mCityName. Results fill addressBeanArrayList, the
 * same list the RecyclerView adapter shows. Tapping a row stores its province code and returns it
 * to the caller with result code 2. Two tabs host the nearby and common-address fragments, and
 * sticky EventBus events can change the city or return an address chosen elsewhere.
 */
package com.nordaro.mlpt.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityManagers;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.adapter.AddressAdapter;
import com.nordaro.mlpt.adapter.ViewPagerFragmentAdapter;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.fragment.CommonAddressFragment;
import com.nordaro.mlpt.fragment.NearAddressFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own TextWatcher for the input field and as the adapter's row-click listener.
 */
public class AddAddressActivity2 extends AppCompatActivity implements AddressAdapter.AddressOnItemClick,TextWatcher {

    @BindView(R.id.et_address_input)
    EditText etAddAddress;
    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.tv_address_city)
    TextView tvAddressCity;
    @BindView(R.id.tv_address_cancel)
    TextView tvAddressCancel;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.fl_introduction)
    FrameLayout flIntroduction;

    /**
     * Newest search, replaced on every non-empty edit and set to null when the text is cleared.
     * Search callbacks compare against it to decide whether their results still apply.
     */
    PoiSearch.Query query;
    PoiSearch mPoiSearch;
    String serachContent;
    AddressAdapter addressAdapter;
    /**
     * Shared with the adapter as its data, so positions from onItemClick index straight into it.
     * It is cleared on each edit and appended to by the search callback.
     */
    ArrayList<AddressBean> addressBeanArrayList;
    View nearlyAddressView;
    View commonAddessView;
    ArrayList<Fragment> fragmentArrayList;
    ArrayList<AddressBean> commonAddressList;
    FragmentPagerAdapter fragmentPagerAdapter;

    private static final String TAG = "AddAddressActivity";
    /**
     * City the POI search is limited to and the name shown in tvAddressCity.
     */
    String mCityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address2);
        // Paired with removeActivity in onDestroy.
        ActivityManagers.getInstance().addActivity(this);
        initView();
        //城市名右侧显示下拉图标
        Drawable d = getResources().getDrawable(R.drawable.fontdown);
        // setCompoundDrawables draws a drawable only within its bounds, so bounds of 20 by 15 px
        // must be set first or no arrow appears.
        d.setBounds(0, 0,20,15);
        tvAddressCity.setCompoundDrawables(null, null, d, null);
    }

    private void initView() {
        // Must run before any bound view field is touched below.
        ButterKnife.bind(this);
        fragmentArrayList=new ArrayList<>();
        fragmentArrayList.add(new NearAddressFragment());
        fragmentArrayList.add(new CommonAddressFragment());
        // The subscriber is sticky, so a matching event already posted is delivered during this
        // call, before the rest of initView runs.
        EventBus.getDefault().register(this);
        // Inflated with no parent because they become the custom views of the two tabs.
        nearlyAddressView=LayoutInflater.from(this).inflate(R.layout.nearly_address,null);
        commonAddessView=LayoutInflater.from(this).inflate(R.layout.common_address,null);
        //设置Vp最大缓存页面
        viewpager.setOffscreenPageLimit(1);
        fragmentPagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),fragmentArrayList);
        Log.d(TAG, "onCreate: count1= "+tablayout.getTabCount());
        Log.d(TAG, "onCreate: count2= "+tablayout.getTabCount());
        // setupWithViewPager then setAdapter makes the TabLayout build tabs from the adapter.
        // removeAllTabs drops those tabs so the two custom-view tabs replace them, in the same
        // order as fragmentArrayList (nearby, then common).
        tablayout.setupWithViewPager(viewpager);
        viewpager.setAdapter(fragmentPagerAdapter);
        tablayout.removeAllTabs();
        tablayout.addTab(tablayout.newTab().setCustomView(nearlyAddressView));
        tablayout.addTab(tablayout.newTab().setCustomView(commonAddessView));
        // Applies 107 px left and right margins to each tab view through reflection; see
        // setTablayoutIndicatorWidth.
        setTablayoutIndicatorWidth(tablayout,107,107);
        mCityName =   SharePreferenceUtils.getString("cityName");
        // Falls back to a fixed default city when no name is stored or the stored name is empty.
        if(TextUtils.isEmpty(mCityName)){
            mCityName="合肥市";
        }
        tvAddressCity.setText(mCityName);

        addressBeanArrayList = new ArrayList<>();
        rvRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Registered last, because onTextChanged clears addressBeanArrayList and needs the list to
        // exist already.
        etAddAddress.addTextChangedListener(this);
    }

    /**
     * Builds a query for serachContent in mCityName with no category filter, and a fresh PoiSearch
     * for it. The search runs asynchronously and reports back through the listener.
     */
    private void doSearchQuery() {
        query = new PoiSearch.Query(serachContent, null,mCityName);
        // Captured so that the callback can tell whether its own query is still the current one.
        // For example, typing "a" then "ab" starts two searches; if the "a" results arrive after
        // the second edit, query no longer equals searchQuery and they are ignored.
        final PoiSearch.Query searchQuery = query;
        mPoiSearch = new PoiSearch(this, query);
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Results of an older query, or of a failed search, are dropped.
                if (searchQuery != query || i != 1000 || poiResult == null) {
                    return;
                }
                Log.d(TAG, "onPoiSearched: poiResult= " + poiResult.getPois());
                ArrayList<PoiItem> poiItems = poiResult.getPois();
                for (PoiItem items : poiItems) {
                    Log.d(TAG, "onPoiSearched: name= " + items.getCityName() + " snap= " + items.getSnippet() + "  title= " + items.getTitle() + " adname= " + items.getAdName()
                            + " proviceCode= " + items.getProvinceCode() + " " + items.getProvinceName() + " city= " + items.getCityName() + "  " + items.getCityCode() + "  adCode= " + items.getAdCode() + "  " + items.getAdName());
                    // Overwritten for each POI, so after the loop the stored province code belongs
                    // to the last result.
                    SharePreferenceUtils.put("proviceCode",items.getProvinceCode());
                    AddressBean addressBean = new AddressBean();
                    addressBean.setAddress(items.getTitle());
                    addressBean.setDetailAddress(items.getSnippet());
                    addressBean.setLatitude(items.getLatLonPoint().getLatitude());
                    addressBean.setLongitude(items.getLatLonPoint().getLongitude());
                    Log.d(TAG, "onPoiSearched: provicedCode11= "+items.getProvinceCode());
                    addressBean.setProviceId(items.getProvinceCode());
                    Log.d(TAG, "onPoiSearched: provicedCode22= "+addressBean.getProviceId());
                    addressBean.setArea(items.getAdCode());
                    addressBeanArrayList.add(addressBean);
                    // Always true right after an add, so the list is shown and the introduction
                    // hidden as soon as one POI arrives.
                    if(addressBeanArrayList.size()>0){
                        flIntroduction.setVisibility(View.GONE);
                        rvRecycler.setVisibility(View.VISIBLE);
                    }
                }
                // The adapter is created on the first result set and bound to the shared list;
                // later result sets only call update.
                if (addressAdapter == null) {
                    addressAdapter = new AddressAdapter(AddAddressActivity2.this, addressBeanArrayList);
                    rvRecycler.setAdapter(addressAdapter);
                    addressAdapter.setAddressOnItemClick(AddAddressActivity2.this);
                } else {
                    addressAdapter.update(addressBeanArrayList);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        mPoiSearch.searchPOIAsyn();
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.d(TAG, "onItemClick: code= "+addressBeanArrayList.get(position).getProviceId());
        selectAddressAndGoToBack(addressBeanArrayList.get(position));
    }

    /**
     * Null input does nothing. Otherwise the province code is stored and the address is returned
     * as the Parcelable "address" with result code 2 before the screen closes.
     */
    private void selectAddressAndGoToBack(AddressBean addressBean){
        if(addressBean == null)
            return;
        SharePreferenceUtils.put("proviceCode", addressBean.getProviceId());
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("address", addressBean);
        mIntent.putExtras(mBundle);
        setResult(2, mIntent);
        finish();
    }

    @OnClick({R.id.tv_address_cancel, R.id.tv_address_city})
    public void onViewCliked(View v) {
        switch (v.getId()) {
            // Closes without setResult, so the caller receives the default cancelled result.
            case R.id.tv_address_cancel:
                finish();
                break;
            case R.id.tv_address_city:
                // Opens a web page for choosing a city. The city on this screen changes when a
                // city_change event is handled in onMessageEvent.
                Intent intent=new Intent(this, MlBaseWebViewActivity.class);
                intent.putExtra("url","http://app.example/index/index/city");
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate and initView, so this destroyed activity
        // receives no further events or text callbacks.
        EventBus.getDefault().unregister(this);
        ActivityManagers.getInstance().removeActivity(this);
        etAddAddress.removeTextChangedListener(this);
        cancelInputManager();

    }
    /**
     * Uses reflection to clear InputMethodManager's mCurRootView when that view belongs to this
     * activity, so the system service stops holding it after destroy. If the field does not exist,
     * the exception is printed and nothing changes.
     */
    private void cancelInputManager(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            Field field = InputMethodManager.class.getDeclaredField("mCurRootView");
            field.setAccessible(true);
            View mCurRootView = (View) field.get(imm);
            if (mCurRootView != null) {
                Context mContext = mCurRootView.getContext();
                if (mContext == this) {
                    field.set(imm, null);
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread. Events with an empty type, or with a type other than the two
     * checked, are ignored.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        String type=messageEvent.getType();
        Log.d(TAG, "onMessageEvent: type= "+type);
        if(!TextUtils.isEmpty(type)){
            if(type.equals("city_change")){
                mCityName=messageEvent.getMessage();
                tvAddressCity.setText(mCityName);
            }else if(type.equals("choose_area")){
                Log.d(TAG, "onMessageEvent: CHOOSE_AREA");
                Bundle bundle=messageEvent.getBundle();
                if(bundle==null)
                    return;
                AddressBean addressBean=bundle.getParcelable("choose_area");
                Log.d(TAG, "onMessageEvent: addressBean= "+addressBean);
                if(addressBean==null)
                    return;
                selectAddressAndGoToBack(addressBean);
            }
        }
    }

    /**
     * Reads the TabLayout's private mTabStrip field by reflection. getDeclaredField only searches
     * the runtime class itself, so when the field is not found the exception is logged and the
     * tabs are left as they were. Margins on each tab view narrow the space each tab, and so the
     * indicator under it, takes up. For example, 107 + 107 px trims 214 px from each tab.
     */
    public void setTablayoutIndicatorWidth(TabLayout tablayout, int left, int right) {
        Class<?> tabLayoutClass = tablayout.getClass();
       Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout llTab = (LinearLayout) tabStrip.get(tablayout);
        FrameLayout.LayoutParams mLayoutParams= (FrameLayout.LayoutParams) llTab.getLayoutParams();
        // The strip's height follows its tabs plus the 20 px bottom padding.
        mLayoutParams.height=FrameLayout.LayoutParams.WRAP_CONTENT;
        llTab.setPadding(0,0,0,20);
        Log.d(TAG, "setTablayoutIndicatorWidth: margin= "+mLayoutParams.bottomMargin+" padding= "+llTab.getPaddingBottom());
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                // Clears each tab's own padding so that only the margins set below shape its
                // width.
                child.setPadding(0, 0, 0, 0);
                //设置指示器长度
                LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) child.getLayoutParams();
                params.leftMargin=left;
                params.rightMargin=right;
                Log.d(TAG, "setTablayoutIndicatorWidth: paddingBottom= "+child.getPaddingBottom()+" margin= "+params.bottomMargin);
                child.getPaddingBottom();
                Log.d(TAG, "setTablayoutIndicatorWidth: left= "+left+" right= "+right);
                // Reassigning the params makes the new margins take effect on the next layout
                // pass.
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Log.d(TAG, "setTablayoutIndicatorWidth: error= "+e.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "setTablayoutIndicatorWidth: error2= "+e.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Every edit clears the results first, so stale rows never stay on screen while a new search
     * is pending.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        serachContent=String.valueOf(charSequence);
        Log.d(TAG, "onTextChanged: searchcoontent= "+serachContent);
        addressBeanArrayList.clear();
        if(addressAdapter!=null) {
            addressAdapter.update(addressBeanArrayList);
        }
        if(!TextUtils.isEmpty(serachContent)){
            flIntroduction.setVisibility(View.GONE);
            rvRecycler.setVisibility(View.VISIBLE);
            Log.d(TAG, "onTextChanged: not empty");
            doSearchQuery();
        }else {
            Log.d(TAG, "onTextChanged: empty");
            flIntroduction.setVisibility(View.VISIBLE);
            rvRecycler.setVisibility(View.GONE);
            // Clearing query makes any search still in flight drop its results, so the list stays
            // empty after the text is erased.
            query = null;
            addressBeanArrayList.clear();
            if(addressAdapter!=null) {
                addressAdapter.update(addressBeanArrayList);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
