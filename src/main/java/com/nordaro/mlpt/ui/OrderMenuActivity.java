/*
 * Shows orders in seven tabs, one per status title, by paging AllOrderFragment instances in a
 * ViewPager linked to a TabLayout. onCreate builds the fragments in title order and hands them,
 * together with the titles, to MyViewPagerAdapter. It then links the tab bar to the pager. The
 * back icon closes the screen.
 */
package com.nordaro.mlpt.ui;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.MyViewPagerAdapter;
import com.nordaro.mlpt.fragment.AllOrderFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderMenuActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate. Taps on it also reach onViewClick.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.OrderRecycler)
    RecyclerView OrderRecycler;
    /**
     * Looked up directly with findViewById in onCreate rather than through Butter Knife.
     */
    private TabLayout tabLayout = null;
    private ViewPager viewpager = null;

    private static final String TAG = MainActivity.class.getName();

    /**
     * Tab titles: index i labels the fragment built with newInstance(i). Adding a status means
     * adding both a title and a fragment at the same position.
     */
    String[] title = {"全部", "待支付", "待接单", "进行中", "待收货", "已完成", "已取消"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_menu);
        // Must follow setContentView, since binding searches the inflated layout.
        ButterKnife.bind(this);
        tabLayout = findViewById(R.id.tabLayout);
        viewpager = findViewById(R.id.viewpager);
        List<Fragment> fragments = new ArrayList<>();

        // One fragment per title, seven in all, each told the status (its title's index) it shows.
        fragments.add(AllOrderFragment.newInstance(0));
        fragments.add(AllOrderFragment.newInstance(1));
        fragments.add(AllOrderFragment.newInstance(2));
        fragments.add(AllOrderFragment.newInstance(3));
        fragments.add(AllOrderFragment.newInstance(4));
        fragments.add(AllOrderFragment.newInstance(5));
        fragments.add(AllOrderFragment.newInstance(6));

        // The adapter receives the fragment list and the title array together, so their lengths
        // must match (seven each here).
        MyViewPagerAdapter adapter= new MyViewPagerAdapter(getSupportFragmentManager(),fragments,title);
        viewpager.setAdapter(adapter);
        // Opens on the first title's tab.
        viewpager.setCurrentItem(0);
        // Called after setAdapter so the TabLayout builds its tabs from the adapter's pages and
        // stays in step with both swipes and tab taps.
        tabLayout.setupWithViewPager(viewpager);


    }
    /**
     * Only iv_back is wired to this method, so the switch has a single case. Tapping it finishes
     * the activity and returns to the previous screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;

        }
    }

    private void setTablayoutIndicatorWidth(TabLayout tabLayout,int leftDip,int rightDip){
        Class<?> tablayout=tabLayout.getClass();
        Field tabStrip= null;
        try {
            // TabLayout keeps its tab container in a private field
            tabStrip = tablayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_Tab=(LinearLayout) tabStrip.get(tabLayout);
            FrameLayout.LayoutParams vlp=(FrameLayout.LayoutParams)ll_Tab.getLayoutParams();
            // The strip also gets a 20 px bottom padding.
            vlp.height=FrameLayout.LayoutParams.WRAP_CONTENT;
            ll_Tab.setPadding(0,0,0,20);
            Log.d(TAG, "setTablayoutIndicatorWidth: margin= "+vlp.bottomMargin+" padding= "
            +ll_Tab.getPaddingBottom() );
            for(int i=0;i<ll_Tab.getChildCount();i++){
                View child_tb=ll_Tab.getChildAt(i);
                child_tb.setPadding(0,0,0,0);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child_tb.getLayoutParams();
                lp.leftMargin=leftDip;
                lp.rightMargin=rightDip;
                Log.d(TAG, "setTablayoutIndicatorWidth: paddingBottom= "+child_tb.getPaddingBottom()+" margin= "+lp.bottomMargin);
                child_tb.getPaddingBottom();
                Log.d(TAG, "setTablayoutIndicatorWidth: left= "+leftDip+" right= "+rightDip);

                child_tb.setLayoutParams(lp);
                child_tb.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Log.d(TAG, "setTablayoutIndicatorWidth: error= "+e.toString());
        }
        catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, "setTablayoutIndicatorWidth: error2= "+e.toString());
        }
    }


}
