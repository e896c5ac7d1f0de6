/*
 * Adds page titles on top of ViewPagerFragmentAdapter; titles needs at least as many entries as
 * there are fragments, because each page reads titles[position].
 */
package com.nordaro.mlpt.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Pages of given fragments, titled by the titles of the same index. */
public class MyViewPagerAdapter extends ViewPagerFragmentAdapter {
    private final String[] titles;

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
