/*
 * Fetches the goods items for one type over Retrofit each time the fragment resumes and shows them
 * in a horizontal RecyclerView with one item marked as selected. The request runs on an IO thread
 * and reports on the main thread. The first successful response builds the adapter and layout
 * manager, and every success moves the selection to the first item. Tapping an item opens a
 * BottomSelectDialog as a child fragment, passing the tapped position, and moves the selection
 * there. The selected entry's index and id are kept in prePosition and goodsId.
 */
package com.nordaro.mlpt.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class SlideWaitPayFragment extends Fragment {
    @BindView(R.id.rv_goods_itemss)
    RecyclerView rvGoodsItemss;
    /**
     * The type sent on every resume; nothing in this class changes it from 1.
     */
    int typeId = 1;
    HelpdoPresenter helpdoPresenter = new HelpdoPresenter((HelpdoConstract.HelpdoView) getActivity());
    GoodsItemsAdapter goodsItemsAdapter;
    LinearLayoutManager linearLayoutManager;
    ArrayList<GoodsItemsEntry> goodsItemsEntriesList;
    /**
     * Index of the currently selected entry in goodsItemsEntriesList, or -1 when none is marked;
     * setItemSelected reads it to clear the old mark and then stores the new index.
     */
    int prePosition = -1;
    int goodsId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot, container, false);
        // Fills rvGoodsItemss from the inflated fragment_hot layout; the success callback relies
        // on it, and onResume, which starts the request, comes after onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        helpdoPresenter.queryGoodsItems(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this fragment fetches the list
        // again and resets the selection to item 0.
        queryGoodsItems(typeId);
    }

    public void queryGoodsItems(int typeId) {
        // The callbacks below are delivered on the main thread by addCompositionDisposeable, which
        // lets onSucess touch the RecyclerView directly.
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.getType(typeId), new RequestObserver<ArrayList<GoodsItemsEntry>>() {
            @Override
            public void onSucess(UserResultEntry<ArrayList<GoodsItemsEntry>> enty) {
                Log.d("RequestObserver", "onSucess: entry= " + enty.getData());
                // Adapter and layout manager are set up only on the first successful
                // response. Every response replaces the list.
                if (goodsItemsAdapter == null) {
                    goodsItemsAdapter = new GoodsItemsAdapter(getActivity());
                    goodsItemsAdapter.setGoodsItemSelect(new OnGoodsItemSelect() {
                        @Override
                        public void onItemSelect(int position) {
                            BottomSelectDialog bottomSelectDialog = new BottomSelectDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", position);
                            bottomSelectDialog.setArguments(bundle);
                            FragmentTransaction ft = SlideWaitPayFragment.this.getChildFragmentManager().beginTransaction();
                            bottomSelectDialog.show(ft, "bottomSelectDialog");
                            // Runs after the dialog is started, so the mark moves to the tapped
                            // position and goodsId takes that entry's id.
                            setItemSelected(position);
                        }
                    });
                    linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    rvGoodsItemss.setLayoutManager(linearLayoutManager);
                    rvGoodsItemss.setAdapter(goodsItemsAdapter);
                }
                goodsItemsEntriesList = enty.getData();
                // Drops the old index before selecting, because it pointed into the replaced list;
                // keeping it would clear an entry of the new list at a stale index, or go out of
                // range if the new list is shorter.
                prePosition = -1;
                // Selects the first entry; on a null or empty list setItemSelected does nothing
                // and no item is marked.
                setItemSelected(0);
                goodsItemsAdapter.setData(goodsItemsEntriesList);
            }

            @Override
            public void onFailed(String msg) {
                Log.d("RequestObserver", "onFailed222: msg= " + msg);

            }

            @Override
            public void saveDisponse(Disposable d) {
            }
        });
    }

    /**
     * Subscribes on the IO scheduler so the network call leaves the main thread, routes errors
     * through RetryWhenTimer(3) before they reach the observer, and delivers results on the
     * Android main thread.
     */
    public void addCompositionDisposeable(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenTimer(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Marks position as selected and clears the previous mark. Example: with prePosition 2 and a
     * tap on 5, entry 2 becomes unselected, entry 5 selected, goodsId takes entry 5's id and
     * prePosition becomes 5. The position must lie within the list; the guard skips only null or
     * empty lists.
     */
    public void setItemSelected(int position) {
        if (goodsItemsEntriesList != null && goodsItemsEntriesList.size() > 0) {
            GoodsItemsEntry goodsItemsEntry = goodsItemsEntriesList.get(position);
            goodsItemsEntry.setSeleced(true);

            // -1 means nothing is marked yet, so there is no old mark to clear. When position
            // equals prePosition, the entry is cleared here and set again below, so it ends up
            // selected.
            if (prePosition != -1) {
                GoodsItemsEntry preGoodsItemsEntry = goodsItemsEntriesList.get(prePosition);
                preGoodsItemsEntry.setSeleced(false);
                goodsItemsEntriesList.set(prePosition, preGoodsItemsEntry);
            }
            GoodsItemsEntry preGoodsItemsEntry = goodsItemsEntriesList.get(position);
            preGoodsItemsEntry.setSeleced(true);
            goodsItemsEntriesList.set(position, preGoodsItemsEntry);
            goodsId = preGoodsItemsEntry.getId();
            goodsItemsAdapter.setData(goodsItemsEntriesList);
            prePosition = position;
            goodsItemsAdapter.setData(goodsItemsEntriesList);
        }
    }
}
