/*
 * Shows a swipeable guide of five images in a ViewPager, with a row of dot indicators. initView
 * adds one dot per image and installs GuideAdapter, which creates an ImageView for each page when
 * the pager asks for one. A page change listener moves the highlighted dot and hides the dot row
 * on the last page. lastposition carries the previously selected page between callbacks so its dot
 * can be reset.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {
    private ArrayList<ImageView> list;
    /**
     * This array's length sets both the page count and the number of dots, so pages and dots stay
     * matched. Adding an image adds one of each.
     */
    private int[] imageIds = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4, R.drawable.guide_5};
    /**
     * Starts at 0, which matches the first dot being highlighted when the row is built.
     */
    private int lastposition;
    private ImageView[] dotViews;
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_splash;
    }


    @Override
    public void init() {
        innitImas();
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        // Each pass adds one dot. Every dot after the first gets a 20-pixel left margin, in raw
        // pixels, so five images give four gaps.
        for (int i = 0; i < imageIds.length; i++) {
            ImageView imageView = new ImageView(MlptApplication.context);
            imageView.setBackgroundResource(imageIds[i]);
            list.add(imageView);
            ImageView dotImg = new ImageView(MlptApplication.context);
            dotImg.setBackgroundResource(R.drawable.circle_yellow);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                layoutParams.leftMargin = 20;
            }
            dotImg.setLayoutParams(layoutParams);
            llGuide.addView(dotImg);
            // Only dot 0 ends up highlighted, matching page 0, which is shown first.
            if (i == 0) {
                dotImg.setBackgroundResource(R.drawable.circle_yellow);
            } else {
                dotImg.setBackgroundResource(R.drawable.circle_normal);
            }
        }

        GuideAdapter guideAdapter = new GuideAdapter();
        vpGuide.setAdapter(guideAdapter);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // hide the dot indicator on the last page
                if (i == vpGuide.getAdapter().getCount() - 1) {
                    llGuide.setVisibility(View.GONE);
                } else {
                    llGuide.setVisibility(View.VISIBLE);
                }


                // Highlights the new dot, then resets the old one. A dot's child index equals its
                // page index because dots were added in image order. For example, moving from page
                // 1 to page 2 turns child 2 yellow and child 1 normal, and lastposition becomes 2.
                llGuide.getChildAt(i).setBackgroundResource(R.drawable.circle_yellow);
                llGuide.getChildAt(lastposition).setBackgroundResource(R.drawable.circle_normal);
                lastposition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    private void innitImas() {


    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count is the image count, five here, so positions run from 0 to 4.
            return imageIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is built fresh when the pager asks for it, and destroyItem removes it
            // again once it leaves the pager's kept range.
            ImageView imageView = new ImageView(MlptApplication.context);
            imageView.setBackgroundResource(imageIds[position]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
}
