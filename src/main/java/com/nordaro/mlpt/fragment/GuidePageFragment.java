/*
 * Shows a three-page swipeable introduction made of three drawable images, with a row of
 * radio-button dots that follows the current page. initView builds the dots first, then the image
 * views, then adds the page listener and the adapter, so the dots exist before any page change
 * tries to check one. Tapping the third image records in shared preferences that the guide was
 * seen and asks the hosting SplashActivity to switch to the client-choose screen.
 */
package com.nordaro.mlpt.fragment;

import android.annotation.SuppressLint;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordaro.mlpt.BaseFragment;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.adapter.SplashViewAdapter;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.ui.SplashActivity;

import java.util.ArrayList;

public class GuidePageFragment extends BaseFragment {
    @BindView(R.id.vp_introduction)
    ViewPager vpIntroduction;

    ArrayList<ImageView> imageViewArrayList;
    ArrayList<Integer> imgs;
    ImageView vp_iv;

    SplashViewAdapter splashViewAdapter;
    @BindView(R.id.rg_dot)
    RadioGroup rgDot;


    @Override
    protected void initData() {

    }

    /**
     * The lint suppression covers passing plain integers to RadioGroup.check, which expects view
     * ids.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void initView(View view) {
        setDot();
        // The dots are never given explicit ids, so this call and onPageSelected rely on the
        // group's ids for the three dots being 1, 2 and 3 in page order.
        rgDot.check(1);

        imgs = new ArrayList<>();
        imgs.add(R.drawable.guide1);
        imgs.add(R.drawable.guide2);
        imgs.add(R.drawable.guide3);
        imageViewArrayList = new ArrayList<>();
        // Builds one ImageView per entry of imgs; the bound of 3 must match the size of imgs,
        // since imgs.get(i) throws past the end.
        for (int i = 0; i < 3; i++) {
            vp_iv = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.vp_item_iv, null);
            vp_iv.setImageResource(imgs.get(i));
            imageViewArrayList.add(vp_iv);
        }
        // Index 2 is the last page, so only the final image leads out of the guide; the cast of
        // mContext requires the host to be a SplashActivity.
        imageViewArrayList.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("GuidePageFragment", "onClick: img[2]");
                //记录已看过引导页，并切换至ClientChooseFragment
                SharePreferenceUtils.put("FirstEnter", true);

                ((SplashActivity)mContext).showClientChooseFragment();
            }
        });

        vpIntroduction.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("TAG", "onPageSelected: position= " + position);
                // Page positions start at 0 while the dot ids are treated as starting at 1, so
                // page 2 checks dot 3.
                rgDot.check(position+1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        splashViewAdapter = new SplashViewAdapter(mContext, imageViewArrayList);
        vpIntroduction.setAdapter(splashViewAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_pager;
    }

    @Override
    public void updateUIFromBaseFragment(int code, AddressBean addressBean) {

    }

    @OnClick({R.id.tv_skip, R.id.iv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                break;
            case R.id.iv_enter:
                break;
        }
    }

    /**
     * Adds three dots; only the second and third get the shared layout params with a 25-pixel left
     * margin, so the first sits flush and the rest are spaced apart.
     */
    private void setDot(){
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 25;
        for (int i = 0; i< 3; i++){
            RadioButton rb = new RadioButton(mContext);
            rb.setPadding(10, 0, 10, 0);
            rb.setButtonDrawable(R.drawable.shape_radio_check);
            if (i == 0) {
                rgDot.addView(rb);
            }else {
                rgDot.addView(rb, layoutParams);
            }
        }

    }
}
