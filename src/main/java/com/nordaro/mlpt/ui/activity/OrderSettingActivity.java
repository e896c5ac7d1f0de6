/*
 * Lets the user switch two order settings stored in SPUtil: sb follows the boolean orderVoice, and
 * sbAuto follows hasBox as the string "1" or "0". initView sets both switches before attaching
 * listeners, so setting the starting state writes nothing back; after that, each toggle is saved
 * at once. initView first resets hasBox to "0", so sbAuto always opens unchecked.
 */
package com.nordaro.mlpt.ui.activity;

import butterknife.BindView;

import com.suke.widget.SwitchButton;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.SPUtil;

public class OrderSettingActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener{

    @BindView(R.id.sb)
    SwitchButton sb;
    @BindView(R.id.sb_auto)
    SwitchButton sbAuto;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_order_setting;
    }

    @Override
    public void init() {
        setTitleStr("接单设置");
    }

    @Override
    public void initView() {
        SPUtil.put("hasBox","0");
        if (SPUtil.getBoolean("orderVoice")){
            sb.setChecked(true);
        }else{
            sb.setChecked(false);
        }

        if ("0".equals(SPUtil.getString("hasBox"))){
            sbAuto.setChecked(false);
        }else{
            sbAuto.setChecked(true);
        }
        // Every toggle of sb writes its new state straight to orderVoice.
        sb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    SPUtil.put("orderVoice",true);
                }else {
                    SPUtil.put("orderVoice",false);
                }
            }
        });
         sbAuto.setOnCheckedChangeListener(this);



    }

    /**
     * Runs only for sbAuto, the one switch registered with this activity as its listener. It sets
     * the switch to the new state again and stores hasBox as "1" when checked and "0" otherwise.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked){
            sbAuto.setChecked(true);
            SPUtil.put("hasBox","1");
        }else {
            sbAuto.setChecked(false);
            SPUtil.put("hasBox","0");
        }
    }
}
