/*
 * Shows prepared ImageViews as pages. instantiateItem adds the view at the position to the
 * container and returns it as the page key, isViewFromObject matches by identity, and destroyItem
 * removes the view. The context argument is not kept.
 */
package com.nordaro.mlpt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** Pages of the guide pager, one image view each. */
public class SplashViewAdapter extends PagerAdapter {
    private final ArrayList<ImageView> views;

    public SplashViewAdapter(Context context, ArrayList<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can sit in the container only once; the pager removes it through destroyItem
        // before the page is added again.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
