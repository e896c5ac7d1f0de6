/*
 * Lists addresses near the stored current location and lets the user star one or pick one. On
 * every resume the fragment reads latitude, longitude and city from shared preferences and queries
 * NearlyAddressUtils. A non-empty result replaces the adapter, whose rows show each address with a
 * star toggle and a row click. The star toggle asks AddAddressModel to store the address, and the
 * row click posts a "choose_area" MessageEvent on EventBus. The fragment registers with EventBus
 * when the view is created and unregisters in onDestroy, where it also cancels the query and
 * clears a reference held by InputMethodManager. The model is released in onDestroyView.
 */
package com.nordaro.mlpt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.NearlyAddressUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.adapter.CommonAdapter;
import com.nordaro.mlpt.adapter.CommonViewHolder;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.callback.NetworkCallBack;
import com.nordaro.mlpt.callback.onRquest;
import com.nordaro.mlpt.model.AddAddressModel;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearAddressFragment extends Fragment {
    private static final String TAG = "NearAddressFragment";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    ArrayList<AddressBean> nearlyAddressList;
    CommonAdapter<AddressBean> addressBeanBaseAdapter;
    AddAddressModel addAddressModel;
    /**
     * Holds the activity weakly, and update refreshes it before each adapter is built.
     */
    WeakReference<Activity> activityWeakReference;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityWeakReference = new WeakReference<Activity>(getActivity());
        View view = inflater.inflate(R.layout.fragment_nearly_address, container, false);
        ButterKnife.bind(this, view);
        // EventBus requires a registered object to have at least one @Subscribe method, which
        // onMessageEvent provides. The registration is removed in onDestroy.
        EventBus.getDefault().register(this);
        addAddressModel = new AddAddressModel();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setAutoMeasureEnabled(true);
        recycler.setLayoutManager(llm);
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        return view;
    }

    /**
     * Because the subscription is sticky, the last sticky MessageEvent is delivered on the main
     * thread when the fragment registers. The body ignores it.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }


    private void queryNearlyAddress() {
        // parseDouble throws if the stored value is missing or is not a number, so current_lat and
        // current_lng must be saved before this fragment resumes.
        double lat = Double.parseDouble(SharePreferenceUtils.getString("current_lat"));
        double lng = Double.parseDouble(SharePreferenceUtils.getString("current_lng"));
        String city = SharePreferenceUtils.getString("cityName");
        Log.d(TAG, "queryNearlyAddress: lat= " + lat + " lng= " + lng);
        // The callbacks change views directly, so they must be called on the main thread.
        NearlyAddressUtils.getInstance().query("", "", lat, lng, 3000, city, new onRquest<ArrayList<AddressBean>>() {
            @Override
            public void onSucess(ArrayList<AddressBean> addresses) {
                // The progress spinner is hidden after both success and failure.
                progress.setVisibility(View.GONE);
                // A null or empty result leaves the empty layout visible and keeps any adapter set
                // by an earlier call.
                if (addresses != null && addresses.size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                    Log.d(TAG, "onSucess: size= " + addresses.size());
                    nearlyAddressList = addresses;
                    update(nearlyAddressList);
                }
            }

            @Override
            public void onFailed(String msg) {
                progress.setVisibility(View.GONE);
                // Only the failure message "1804" changes the status text, to the no-network
                // string. Any other message leaves the text as it was.
                if (msg.equals("1804")) {
                    tvStatus.setText(R.string.no_network);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume repeats the query and, when the result is non-empty, replaces the adapter.
        queryNearlyAddress();
    }

    /**
     * Builds a new CommonAdapter over the given list each time instead of updating the old one.
     * Each row reads its bean from that list by position.
     */
    private void update(final ArrayList<AddressBean> nearlyAddressList) {
        activityWeakReference = new WeakReference<Activity>(getActivity());
        addressBeanBaseAdapter = new CommonAdapter<AddressBean>(activityWeakReference.get(), R.layout.rv_address_item, nearlyAddressList) {
            @Override
            protected void covert(final CommonViewHolder holder, AddressBean data, final int position) {
                holder.setText(R.id.ll_address_title, nearlyAddressList.get(position).getAddress())
                        .setText(R.id.ll_address_detail,nearlyAddressList.get(position).getDetailAddress())
                        .setOnClickListener(R.id.fl_collection, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ImageView imageView = holder.getView(R.id.iv_star);
                                Log.d(TAG, "onClick: imageView= " + imageView.isSelected());
                                // The request status is the inverse of the star's current state: a
                                // starred row sends 0 and an unstarred row sends 1.
                                int status = imageView.isSelected() ? 0 : 1;
                                addAddressCollection(position, status, view);
                            }
                        }).setSelected(R.id.iv_star, nearlyAddressList.get(position).getIsStar()).setOnClickListener(R.id.rl_rv_container, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Selecting a row posts a "choose_area" MessageEvent that carries
                                // the AddressBean as a Parcelable under the same key, for any
                                // subscriber to pick up.
                                AddressBean addressBean = nearlyAddressList.get(position);
                                if (addressBean != null) {
                                    MessageEvent messageEvent = new MessageEvent();
                                    messageEvent.setType("choose_area");
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("choose_area", addressBean);
                                    messageEvent.setBundle(bundle);
                                    EventBus.getDefault().post(messageEvent);
                                }
                            }
                        });
            }
        };
        recycler.setAdapter(addressBeanBaseAdapter);
    }

    /**
     * Sends the bean at position to the model. status is not passed on; it only decides the
     * selected state that is applied on success.
     */
    private void addAddressCollection(final int position, final int status, final View view) {
        Log.d(TAG, "addCommonAddressCollection: position= " + position);
        addAddressModel.addCollection(nearlyAddressList.get(position), new NetworkCallBack<String>() {
            @Override
            public void onSucess(String s) {
                ToastUtils.showShortToast(s);
                // Status 1 selects the clicked view and status 0 deselects it. On failure the view
                // is left unchanged and only the message is shown.
                view.setSelected(status == 0 ? false : true);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The model is released along with the view, and onCreateView creates a new one if the
        // view is built again.
        addAddressModel.onDestory();
        addAddressModel = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending address query before the fragment goes away.
        NearlyAddressUtils.getInstance().cancelQuery();
        EventBus.getDefault().unregister(this);
        cancelInputManager();
    }

    /**
     * Reads the private mCurRootView field through reflection and nulls it only when that view
     * belongs to this fragment's activity, so a view of another activity is left alone. If the
     * field does not exist or cannot be accessed, the exception is printed and nothing changes.
     */
    private void cancelInputManager(){//清除 InputMethodManager 对当前 Activity 视图的引用，避免内存泄漏
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        //反射InputMethodManager中的属性
        try {
            Field mmCurRootViewField = InputMethodManager.class.getDeclaredField("mCurRootView");
            mmCurRootViewField.setAccessible(true);
            View mmCurRootView = (View) mmCurRootViewField.get(imm);

            if(mmCurRootView!=null){
                Context viewContext = mmCurRootView.getContext();
                if(viewContext == getActivity()){
                    mmCurRootViewField.set(imm,null);
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
