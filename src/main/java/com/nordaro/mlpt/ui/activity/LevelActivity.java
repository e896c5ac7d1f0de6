/*
 * Builds a screen titled through setTitleStr with four tabs. Each tab is backed by its own
 * fragment, and a sliding tab strip tied to a ViewPager switches between them.
 */
package com.nordaro.mlpt.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.ui.fragment.GoodFragment;
import com.nordaro.mlpt.ui.fragment.IncomeFragment;
import com.nordaro.mlpt.ui.fragment.LevelOrderFragment;
import com.nordaro.mlpt.ui.fragment.RecommedFragment;

import java.util.ArrayList;

public class LevelActivity extends BaseActivity{
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Created fresh in initView, so the list and its fragments are rebuilt each time initView
     * runs.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Tab labels matched to mFragments by index. Adding or reordering a tab means changing both
     * the same way.
     */
    private final String[] mTitles = {
            "收入", "好评","订单","推荐"
    };

    @Override
    public void setThemeAndLayoutId() {
        // Picks the white theme and the activity_level layout. That layout must contain the tab
        // and viewpager ids bound above.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_level;
    }

    @Override
    public void init() {
        setTitleStr("星河快送·荣誉榜");
    }

    @Override
    public void initView() {
        mFragments = new ArrayList<>();
        mFragments.add(new IncomeFragment());
        mFragments.add(new GoodFragment());
        mFragments.add(new LevelOrderFragment());
        mFragments.add(new RecommedFragment());
        // Hands the labels and the fragment list to the tab strip, which builds the pager's
        // adapter with this activity as host. Both tab and viewpager must already be bound when
        // this runs.
        tab.setViewPager(viewpager,mTitles,this,mFragments);
    }


}
