/*
 * Lists the user's common addresses and reports which one the user picks. The list is fetched
 * lazily: only once the view exists and the page becomes visible to the user, and at most once per
 * fragment instance. Rows bind address text and a star, where tapping the star adds or removes the
 * address as a favourite on the server. Tapping a row posts a "choose_area" MessageEvent on
 * EventBus that carries the AddressBean. Registration with EventBus and the AddAddressModel both
 * live between onCreateView and onDestroyView.
 */
package com.nordaro.mlpt.fragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.adapter.CommonAdapter;
import com.nordaro.mlpt.adapter.CommonViewHolder;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.callback.NetworkCallBack;
import com.nordaro.mlpt.model.AddAddressModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragtment为常用地址
 */
public class CommonAddressFragment extends Fragment
{
    private static final String TAG = "CommonAddressFragment";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    CommonAdapter<AddressBean> commonAdapter;
    ArrayList<AddressBean> addressBeanArrayList;
    /**
     * True only while the view exists, so a visibility hint never triggers a fetch into a missing
     * RecyclerView.
     */
    boolean layoutVisibity = false;
    /**
     * Set after the first fetch and never cleared, so later visibility changes do not reload the
     * list.
     */
    boolean hasFetchData = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        layoutVisibity = true;
        // Paired with the unregister in onDestroyView; registering twice without it would make
        // EventBus throw.
        EventBus.getDefault().register(this);
        addAddressModel = new AddAddressModel();
        View view = inflater.inflate(R.layout.fragment_common_address, container, false);
        ButterKnife.bind(this, view);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible starts a fetch; a hint that arrives before onCreateView does
        // nothing, because layoutVisibity is still false.
        if (isVisibleToUser) {
            lazyFetchData();
        }
    }

    private void lazyFetchData()
    {
        if (!hasFetchData && layoutVisibity) {
            getData();
            hasFetchData = true;
        }
    }

    private void getData()
    {
        // Recreated here in case the model is missing when a fetch starts.
        if (addAddressModel == null) {
            addAddressModel = new AddAddressModel();
        }
        addAddressModel.getCommonAddress(new NetworkCallBack<ArrayList<AddressBean>>()
        {
            @Override
            public void onSucess(ArrayList<AddressBean> addressBeanArrayList)
            {
                Log.d(TAG, "onSucess: addressBeanArrayList= " + (addressBeanArrayList == null ? null : addressBeanArrayList.size()));
                CommonAddressFragment.this.addressBeanArrayList = addressBeanArrayList;
                // A null or empty result leaves llEmpty and recycler as they are and creates no
                // adapter.
                if (addressBeanArrayList != null && addressBeanArrayList.size() != 0) {
                    updateData(CommonAddressFragment.this.addressBeanArrayList);
                }
            }

            @Override
            public void onFailed(String msg)
            {

            }
        });
    }

    private void updateData(ArrayList<AddressBean> addressBeanArrayList)
    {
        llEmpty.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        // The first non-empty result builds the adapter around the stored list; later results are
        // passed to update instead.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<AddressBean>(getActivity(), R.layout.rv_address_item, this.addressBeanArrayList)
            {
                @Override
                protected void covert(CommonViewHolder holder, AddressBean data, final int position)
                {
                    holder.setText(R.id.ll_address_title, addressBeanArrayList.get(position).getAddress())
                            .setText(R.id.ll_address_detail, addressBeanArrayList.get(position).getDetailAddress())
                            .setOnClickListener(R.id.fl_collection, new View.OnClickListener()
                            {
                                @Override
                                public void onClick(final View view)
                                {
                                    ImageView imageView = holder.getView(R.id.iv_star);
                                    Log.d(TAG, "onClick: imageView= " + imageView.isSelected());
                                    // The star's current selection picks the request: selected
                                    // sends 0 to remove the favourite, unselected sends 1 to add
                                    // it.
                                    final int type = (imageView.isSelected()) ? 0 : 1;//type:1为添加收藏  0为取消收藏
                                    addCommonAddressCollection(position, type, view);
                                }
                            })
                            .setSelected(R.id.iv_star, addressBeanArrayList.get(position).getIsStar())
                            .setOnClickListener(R.id.rl_rv_container, new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    AddressBean addressBean = addressBeanArrayList.get(position);
                                    if (addressBean != null) {
                                        //发送消息，选择了位置
                                        Log.d(TAG, "onClick: addressBean= " + addressBean.toString());
                                        // The same string serves as both the event's name and its
                                        // type, and the address goes into the bundle under that
                                        // key for subscribers to read.
                                        MessageEvent messageEvent = new MessageEvent("choose_area");
                                        messageEvent.setType("choose_area");
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("choose_area",addressBean);
                                        messageEvent.setBundle(bundle);
                                        EventBus.getDefault().post(messageEvent);
                                    }
                                }
                            });
                }
            };
            recycler.setAdapter(commonAdapter);
        } else {
            commonAdapter.update(addressBeanArrayList);
        }
    }

    private void addCommonAddressCollection(int position, final int type, final View view)
    {
        Log.d(TAG, "addCommonAddressCollection: position= " + position);
        // The address id is taken from the stored list at the row position, so that list must
        // still hold the row that was bound.
        addAddressModel.addCommonAddressCollection(addressBeanArrayList.get(position).getId(), type, new NetworkCallBack<String>()
        {
            @Override
            public void onSucess(String s)
            {
                ToastUtils.showShortToast(s);
                // Only a successful reply changes the selection, following the type sent: 1
                // selects the view and 0 clears it.
                view.setSelected(type != 0);
            }

            @Override
            public void onFailed(String msg)
            {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    AddAddressModel addAddressModel;

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Cleared so a later visibility hint does not try to fetch with no view.
        layoutVisibity = false;
        EventBus.getDefault().unregister(this);
        // Lets the model release its pending work along with the view.
        addAddressModel.onDestory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent)
    {

    }
}
