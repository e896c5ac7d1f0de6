/*
 * Shows a horizontal list of goods categories fetched from the server, keeps one of them marked
 * selected, and opens a bottom selection dialog when one is tapped. Each onResume runs
 * queryGoodsItems with typeId, and the request runs off the main thread with retries before its
 * result is delivered back on it. On success the new list replaces the previous one and the
 * selection resets to the first entry. setItemSelected then moves the selected flag, keeping the
 * previous index in prePosition and the chosen item's id in goodsId.
 */
package com.nordaro.mlpt.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.GoodsItemsAdapter;
import com.nordaro.mlpt.bean.GoodsItemsEntry;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.callback.OnGoodsItemSelect;
import com.nordaro.mlpt.login.RequestObserver;
import com.nordaro.mlpt.retrofit.RetrofitUtils;
import com.nordaro.mlpt.retrofit.RetryWhenTimer;
import com.nordaro.mlpt.ui.HelpdoConstract;
import com.nordaro.mlpt.ui.HelpdoPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 代买
 */

public class HelpBuyFragmentView extends Fragment {
    @BindView(R.id.rv_goods_itemss)
    RecyclerView rvGoodsItemss;
    @BindView(R.id.ll_gougou)
    LinearLayout llgougou;

    GoodsItemsAdapter goodsItemsAdapter;
    ArrayList<GoodsItemsEntry> goodsItemsEntriesList;

    LinearLayoutManager linearLayoutManager;

    /**
     * Type sent to the server on every onResume; nothing in this class changes it.
     */
    int typeId = 1;
    int goodsId;

    /**
     * Index of the item currently marked selected, or -1 when none has been marked since the last
     * load.
     */
    int prePosition = -1;

    HelpdoPresenter helpdoPresenter = new HelpdoPresenter((HelpdoConstract.HelpdoView) getActivity());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot, container, false);
        ButterKnife.bind(this, view);
        rvGoodsItemss = view.findViewById(R.id.rv_goods_itemss);
        return view;
    }

    /**
     * Opens the dialog without arguments, unlike the item tap, and moves the selection to the
     * first item.
     */
    @OnClick(R.id.ll_gougou)
    public void onViewClicked() {
        BottomSelectDialog bottomSelectDialog = new BottomSelectDialog();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        bottomSelectDialog.show(transaction, "bottomSelectDialog");
        setItemSelected(0);

    }

    private void initView() {
        helpdoPresenter.queryGoodsItems(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        queryGoodsItems(typeId);
    }

    public void queryGoodsItems(final int typeId) {
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.getType(typeId), new RequestObserver<ArrayList<GoodsItemsEntry>>() {
            @Override
            public void saveDisponse(Disposable disp) {

            }

            @Override
            public void onSucess(UserResultEntry<ArrayList<GoodsItemsEntry>> entry) {
                Log.d("RequestObserver", "onSucess: entry= " + entry.getData());
                // The adapter and layout manager are set up only on the first success. Later
                // responses replace the list and reset the selection.
                if (goodsItemsAdapter == null) {
                    goodsItemsAdapter = new GoodsItemsAdapter(getActivity());
                    // The listener is created only on the first success, so the typeId it puts
                    // under "tag" is the one from that first query.
                    goodsItemsAdapter.setGoodsItemSelect(new OnGoodsItemSelect() {
                        @Override
                        public void onItemSelect(int position) {
                            BottomSelectDialog bottomSelectDialog = new BottomSelectDialog();
                            Bundle bundle=new Bundle();
                            bundle.putInt("position",position);
                            bundle.putInt("tag", typeId);
                            bottomSelectDialog.setArguments(bundle);
                            FragmentManager fragmentManager = getChildFragmentManager();

                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            bottomSelectDialog.show(transaction, "bottomSelectDialog");
                            setItemSelected(position);

                        }
                    });
                    linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    rvGoodsItemss.setLayoutManager(linearLayoutManager);
                    rvGoodsItemss.setAdapter(goodsItemsAdapter);
                }
                goodsItemsEntriesList = entry.getData();
                // Resetting prePosition first keeps setItemSelected from indexing the new list
                // with a position from the old one; with an empty response nothing is selected and
                // the adapter gets the empty list.
                prePosition = -1;
                setItemSelected(0);
                goodsItemsAdapter.setData(goodsItemsEntriesList);

            }

            @Override
            public void onFailed(String msg) {
                Log.d("RequestObserver", "onFailed222: msg= " + msg);
            }
        });
    }

    /**
     * Subscribes on the io scheduler, retries as RetryWhenTimer(3) decides, and delivers results
     * on the Android main thread, so the observer may touch views.
     */
    public void addCompositionDisposeable(Observable observable, Observer subscriber) {
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenTimer(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Precondition: position must be below the list size and the adapter must already exist.
     * Example: with prePosition 0 and position 2, item 0 is cleared, item 2 is set, goodsId takes
     * item 2's id and prePosition becomes 2.
     */
    public void setItemSelected(int position) {
        if (goodsItemsEntriesList!=null&&goodsItemsEntriesList.size()>0) {
            GoodsItemsEntry item = goodsItemsEntriesList.get(position);
            item.setSeleced(true);

            // Skipped right after a load, when prePosition is -1 and no earlier item needs
            // clearing.
            if (prePosition != -1) {
                GoodsItemsEntry preItem = goodsItemsEntriesList.get(prePosition);
                preItem.setSeleced(false);
                goodsItemsEntriesList.set(prePosition, preItem);
            }

            GoodsItemsEntry nowItem = goodsItemsEntriesList.get(position);
            nowItem.setSeleced(true);
            goodsItemsEntriesList.set(position, nowItem);
            goodsId = nowItem.getId();
            goodsItemsAdapter.setData(goodsItemsEntriesList);

            prePosition = position;
            goodsItemsAdapter.setData(goodsItemsEntriesList);


        }
    }
}
