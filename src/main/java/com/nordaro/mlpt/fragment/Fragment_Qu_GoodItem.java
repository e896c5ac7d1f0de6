/*
 * Collects a pickup address and a receiving address for a send order. Both rows open
 * AddAddressActivity, and the chosen TaskOrderBean comes back in onActivityResult. The receiving
 * side is filled in advance from stored preferences: the login phone number and a JSON default
 * location. taskOrderBeanFrom and taskOrderBeanTo hold the current choices and are passed back
 * into the picker when a row is opened again.
 */
package com.nordaro.mlpt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.TaskOrderBean;
import com.nordaro.mlpt.ui.AddAddressActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发快递选取地址
 */
public class Fragment_Qu_GoodItem extends Fragment implements View.OnClickListener
{
    /**
     * Request code for the pickup row; the receiving row uses 2.
     */
    public static final int REQUSET=1;
    private static final String TAG = "Fragment_Send_GoodItem";
    TextView quAddress;
    TextView tvPhone;
    RelativeLayout rlQuAddress;//发快递

    TextView tvPhone2;
    @BindView(R.id.tv_take_address)
    TextView tvTakeAddress;

    RelativeLayout rlTakeAddress;
    @BindView(R.id.changyong)
    TextView changyong;
    /*地址信息类*/
    AddressBean addressBean;
    /**
     * Sent to AddAddressActivity as "type" from both rows, while "typeId" tells it which row was
     * opened.
     */
    int typeId = 3;


    /*取件信息*/

    TaskOrderBean taskOrderBeanFrom;
    /*收件信息*/

    TaskOrderBean taskOrderBeanTo;

    /**
     * Never assigned, so the unbind in onDestroy is skipped.
     */
    private Unbinder unbinder = null;

    public Fragment_Qu_GoodItem()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_qu_gooitem,container,false);
        ButterKnife.bind(this,view);
        // initView must run before initEvent and the prefill, because it sets the row views and
        // creates taskOrderBeanTo.
        initView(view);
        initEvent();
        //分析用户登录状态
        if (SharePreferenceUtils.getBoolean("isLogin"))
        {
            // The default "" is returned when no number is stored, in which case the phone row is
            // shown empty.
            String phone2 = (String) SharePreferenceUtils.get("phoneNumber","");
            if (phone2 !=null)
            {
                tvPhone2.setText(phone2);
                tvPhone2.setVisibility(View.VISIBLE);
                taskOrderBeanTo.setToAddressMobile(tvPhone2.getText().toString());
            }
        }
        //分析用户位置定位 获取初始位置。
        String defajson = SharePreferenceUtils.getString("defaultLocation");
        // Any missing key or bad JSON throws and ends the prefill early. Example: without
        // "areaId", address, detail, lat and lng are already set, but tvTakeAddress keeps its
        // placeholder.
        try {
            JSONObject obj = new JSONObject(defajson);
            taskOrderBeanTo.setToAddress(obj.getString("address"));
            taskOrderBeanTo.setToAddressDetail(obj.getString("addressDetail"));
            taskOrderBeanTo.setToLat(obj.getString("lat"));
            taskOrderBeanTo.setToLng(obj.getString("lng"));
            taskOrderBeanTo.setAreaId(obj.getString("areaId"));

            tvTakeAddress.setText(obj.getString("address"));
            tvTakeAddress.setTextColor(Color.BLACK);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event)
    {

    }

    private void initEvent()
    {
        rlQuAddress.setOnClickListener(this);
        rlTakeAddress.setOnClickListener(this);

    }

    /**
     * Looks up the views that are not bound by annotation, then starts a fresh empty
     * receiving-side order bean.
     */
    public void initView(View view)
    {
        quAddress = view.findViewById(R.id.tv_qu_address);
        tvPhone = view.findViewById(R.id.tv_phone);
        rlQuAddress = view.findViewById(R.id.rl_qu_address);
        rlTakeAddress = view.findViewById(R.id.rl_take_address);
        tvPhone2 = view.findViewById(R.id.tv_phone2);
        changyong = view.findViewById(R.id.changyong);
        taskOrderBeanTo = new TaskOrderBean();
    }

    @Override
    public void onClick(View v)
    {
        Bundle mBundle;
        switch (v.getId()) {
            case R.id.rl_qu_address:
                mBundle = new Bundle();
                // typeId 1 marks the pickup row, and the result comes back under REQUSET.
                mBundle.putInt("typeId", 1);
                mBundle.putInt("type", typeId);
                Intent intent = new Intent(getActivity(), AddAddressActivity.class);
                    /*传递过去的数据*/
                if (taskOrderBeanTo != null) {
                    mBundle.putParcelable("taskOrderBean2", taskOrderBeanTo);
                }
                intent.putExtras(mBundle);
                startActivityForResult(intent,REQUSET);
                break;
            case R.id.rl_take_address:
                mBundle = new Bundle();
                mBundle.putInt("type",typeId);
                mBundle.putInt("typeId", 2);

                Intent intent2= new Intent(getActivity(), AddAddressActivity.class);
                if (taskOrderBeanFrom != null) {
                    mBundle.putParcelable("taskOrderBean2", taskOrderBeanFrom);
                }
                intent2.putExtras(mBundle);
                // The receiving row is marked typeId 2, and its result comes back under request
                // code 2.
                startActivityForResult(intent2, 2);
                break;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (data != null) {
                // The "type" extra picks which bean is replaced: "1" stores addressFrom, anything
                // else stores addressTo, before resultCode is checked. A missing extra throws and
                // is caught below.
                if (data.getStringExtra("type").equals("1")) {

                    taskOrderBeanFrom = data.getParcelableExtra("addressFrom");
                } else {
                    taskOrderBeanTo = data.getParcelableExtra("addressTo");
                }

                // The screen only changes when the request code matches and the result is
                // RESULT_OK.
                if (requestCode == REQUSET && resultCode == Activity.RESULT_OK) {
                    if (taskOrderBeanFrom != null) {
                        tvPhone.setText(taskOrderBeanFrom.getFromAddressMobile());
                        quAddress.setText(taskOrderBeanFrom.getFromAddress());
                        quAddress.setTextColor(Color.BLACK);
                        tvPhone.setVisibility(View.VISIBLE);
                    }
                } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                    if (taskOrderBeanTo != null) {
                        tvPhone2.setText(taskOrderBeanTo.getToAddressMobile());
                        tvTakeAddress.setText(taskOrderBeanTo.getToAddress());
                        tvTakeAddress.setTextColor(Color.BLACK);
                        tvPhone2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }catch (Exception e)
        {
            // Any failure while reading the result is logged, and the previous choices stay as
            // they were.
            e.printStackTrace();
        }
    }

}
