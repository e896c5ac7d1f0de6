/*
 * Fragment for entering the pick-up and delivery addresses of an express item. onCreateView finds
 * the views, wires both address rows to onClick, registers for EventBus, and fills in the sender
 * phone from preferences when the user is logged in. A sticky "defaultLoc" event fills in the
 * pick-up address and copies its fields into taskOrderBeanFrom. Tapping a row opens
 * AddAddressActivity with request code 1 for pick-up or 2 for delivery, passing along the other
 * side's bean. onActivityResult stores the returned bean and updates the matching row.
 */
package com.nordaro.mlpt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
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
 * 快件
 */

public class Fragment_Send_GoodItem extends Fragment implements View.OnClickListener {
    private static final String TAG = "Fragment_Send_GoodItem";
    TextView quAddress;
    TextView takeAddress;

    AddressBean addressBean;

    RelativeLayout rlBuyAddress;

    @BindView(R.id.rl_take_address)
    RelativeLayout rlTakeAddress;
    TextView tvPhone;
    TextView tvPhone2;

    TaskOrderBean taskOrderBeanFrom;
    TaskOrderBean taskOrderBeanTo;

    @BindView(R.id.changyong)
    TextView changyong;

    /**
     * Sent as the "type" extra to both address screens, while each row sends its own "typeId" of 1
     * or 2.
     */
    int typeId=2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_gooitem, container, false);
        initView(view);
        initEvent();
        // Registered once per view creation, after initView as a sticky event arrives at once, and
        // unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        if (SharePreferenceUtils.getBoolean("isLogin")) {

            String phoneNumber = (String) SharePreferenceUtils.get("phoneNumber", "");
                    // Only null is skipped; an empty string is still shown and copied into the
                    // bean.
                    if (phoneNumber != null) {
                        tvPhone.setText(phoneNumber);
                        tvPhone.setVisibility(View.VISIBLE);
                        // The sender mobile is read back from the view, so the bean holds the same
                        // text that is shown.
                        taskOrderBeanFrom.setFromAddressMobile(tvPhone.getText().toString());
                    }

        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only defaultLoc events are handled. A missing key throws JSONException, which is only
        // printed. The address text may then already be shown while the bean stays partly filled,
        // for example when only addressDetail is missing.
        if (messageEvent.getType().equals("defaultLoc")) {
            try {
                JSONObject json = new JSONObject(messageEvent.getMessage());
                quAddress.setText(json.getString("address"));
                quAddress.setTextColor(Color.BLACK);
                Log.d(TAG, "json data>>>" + json.get("address") + json.getString("lat") + json.get("lng") + json.getString("areaId"));
                taskOrderBeanFrom.setFromAddress(json.getString("address"));
                taskOrderBeanFrom.setFromLat(json.getString("lat"));
                taskOrderBeanFrom.setFromLng(json.getString("lng"));
                taskOrderBeanFrom.setAreaId(json.getString("areaId"));
                taskOrderBeanFrom.setFromAddressDetail(json.getString("addressDetail"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initEvent() {
        rlBuyAddress.setOnClickListener(this);
        rlTakeAddress.setOnClickListener(this);

    }

    public void initView(View view) {
        quAddress = view.findViewById(R.id.tv_qu_address);
        tvPhone = view.findViewById(R.id.tv_phone);
        rlBuyAddress = view.findViewById(R.id.rl_buy_address);
        rlTakeAddress = view.findViewById(R.id.rl_take_address);
        takeAddress = view.findViewById(R.id.tv_take_address);
        tvPhone2 = view.findViewById(R.id.tv_phone2);
        changyong= view.findViewById(R.id.changyong);
        taskOrderBeanFrom = new TaskOrderBean();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_buy_address:
                Bundle mBundle = new Bundle();
                mBundle.putInt("typeId", 1);
                mBundle.putInt("type", typeId);
                // Saves the pick-up coordinates as strings before opening the picker, but only
                // once a latitude is known.
                if (taskOrderBeanFrom.getFromLat() != null) {
                    SharePreferenceUtils.put("current_lat", "" + taskOrderBeanFrom.getFromLat());
                    SharePreferenceUtils.put("current_lng", "" + taskOrderBeanFrom.getFromLng());
                }
                Intent intent = new Intent(getActivity(), AddAddressActivity.class);
                intent.putExtras(mBundle);
                // putExtras copies the bundle when it is called, so only the second putExtras
                // below carries taskOrderBean2 to the activity.
                if (taskOrderBeanTo != null) {
                    mBundle.putParcelable("taskOrderBean2", taskOrderBeanTo);
                }
                intent.putExtras(mBundle);

                startActivityForResult(intent, REQUSET);
                break;
            case R.id.rl_take_address:
                Bundle mBundle2 = new Bundle();
                mBundle2.putInt("typeId", 2);
                mBundle2.putInt("type", typeId);
                Intent intent2 = new Intent(getActivity(), AddAddressActivity.class);
                intent2.putExtras(mBundle2);
                if (taskOrderBeanFrom != null) {
                    mBundle2.putParcelable("taskOrderBean2", taskOrderBeanFrom);

                }
                intent2.putExtras(mBundle2);
                // Request code 2 matches REQUSET + 1 in onActivityResult.
                startActivityForResult(intent2, 2);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request code for the pick-up picker; the delivery picker uses REQUSET + 1.
     */
    public static final int REQUSET = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data != null) {

                // The "type" extra alone decides which bean is replaced, whatever the requestCode.
                // If the extra is missing, equals throws NullPointerException, which the catch
                // below swallows, and nothing is updated.
                if ((data.getStringExtra("type")).equals("1")) {
                    // A result without addressFrom sets this to null, and the update below is then
                    // skipped.
                    taskOrderBeanFrom = data.getParcelableExtra("addressFrom");
                } else {
                    taskOrderBeanTo = data.getParcelableExtra("addressTo");

                }

                //change name of address
                if (requestCode == REQUSET && resultCode == Activity.RESULT_OK&&taskOrderBeanFrom != null) {
                    // TODO: API 数据设置进去
                    tvPhone.setText(taskOrderBeanFrom.getFromAddressMobile());
                    quAddress.setText(taskOrderBeanFrom.getFromAddress());
                    quAddress.setTextColor(Color.BLACK);
                    tvPhone.setVisibility(View.VISIBLE);
                    addressBean=new AddressBean();
                    addressBean.setAddress(taskOrderBeanFrom.getFromAddress());
                    addressBean.setDetailAddress(taskOrderBeanFrom.getFromAddressDetail());
                    // Double.valueOf throws if lat or lng is null or not numeric. The outer catch
                    // swallows it, leaving the views updated but defaultLocation not saved.
                    addressBean.setLatitude(Double.valueOf(taskOrderBeanFrom.getFromLat()));
                    addressBean.setLongitude(Double.valueOf(taskOrderBeanFrom.getFromLng()));
                    // The pick-up address, its detail and its coordinates are stored as JSON under
                    // defaultLocation.
                    SharePreferenceUtils.put("defaultLocation",new Gson().toJson(addressBean));
                } else if (requestCode == REQUSET + 1 && resultCode == Activity.RESULT_OK&&taskOrderBeanTo != null) {
                    // TODO: API 数据设置进去
                    tvPhone2.setText(taskOrderBeanTo.getToAddressMobile());
                    takeAddress.setText(taskOrderBeanTo.getToAddress());
                    takeAddress.setTextColor(Color.BLACK);
                    tvPhone2.setVisibility(View.VISIBLE);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
