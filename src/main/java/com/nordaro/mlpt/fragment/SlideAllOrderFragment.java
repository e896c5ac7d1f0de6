/*
 * Lists the goods items of one type in a horizontal RecyclerView and tracks which one is selected.
 * onResume fetches the list for typeId through getType, retrying through RetryWhenTimer, and each
 * response replaces the list and selects the first item. Tapping an item opens a
 * BottomSelectDialog with that position and moves the selection there. The selection lives in the
 * entries' selected flags plus prePosition and goodsId, which setItemSelected keeps in step.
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

public class SlideAllOrderFragment extends Fragment {
    @BindView(R.id.rv_goods_itemss)
    RecyclerView rvGoodsItemss;

    GoodsItemsAdapter goodsItemsAdapter;
    LinearLayoutManager linearLayoutManager;
    HelpdoPresenter helpdoPresenter;
    /**
     * Last list received; setItemSelected indexes into it and pushes it to the adapter.
     */
    ArrayList<GoodsItemsEntry> goodsItemsEntriesList;
    /**
     * Type requested on every onResume; this class only ever uses 1.
     */
    int typeId = 1;
    /**
     * Index of the currently selected entry, or -1 when none is marked.
     */
    int prePosition = -1;
    /**
     * Id of the selected entry, updated by setItemSelected.
     */
    int goodsId;

    public SlideAllOrderFragment() {
        helpdoPresenter = new HelpdoPresenter((HelpdoConstract.HelpdoView) getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    private void initView() {
        helpdoPresenter.queryGoodsItems(1);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreateView reloads the list each time the fragment
        // returns to the foreground.
        queryGoodsItems(typeId);
    }

    /**
     * typeId goes to getType as given; the result arrives on the main thread and failures are only
     * logged.
     */
    public void queryGoodsItems(int typeId) {
        addCompositionDisposeable(
                RetrofitUtils.getInstance().apiService.getType(typeId), new RequestObserver<ArrayList<GoodsItemsEntry>>() {
                    @Override
                    public void saveDisponse(Disposable disposable) {

                    }

                    @Override
                    public void onSucess(UserResultEntry<ArrayList<GoodsItemsEntry>> enty) {
                        Log.d("RequestObserver", "onSucess: entry= " + enty.getData());
                        // The adapter is created on the first successful response only.
                        // Every response replaces the list and resets the selection.
                        if (null == goodsItemsAdapter) {
                            goodsItemsAdapter = new GoodsItemsAdapter(getActivity());
                            goodsItemsAdapter.setGoodsItemSelect(new OnGoodsItemSelect() {
                                @Override
                                public void onItemSelect(int position) {
                                    // The position reaches the dialog in its arguments under
                                    // "position"; the dialog is shown in this fragment's child
                                    // fragment manager.
                                    BottomSelectDialog bottomSelectDialog = new BottomSelectDialog();
                                    Bundle args = new Bundle();
                                    args.putInt("position", position);
                                    bottomSelectDialog.setArguments(args);
                                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                                    bottomSelectDialog.show(transaction, "bottomSelectDialog");
                                    setItemSelected(position);
                                }
                            });
                        }
                        // The layout manager and adapter are attached once, and later responses
                        // reuse them instead of rebuilding the layout on each resume.
                        if (rvGoodsItemss.getAdapter() != goodsItemsAdapter) {
                            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            rvGoodsItemss.setLayoutManager(linearLayoutManager);
                            rvGoodsItemss.setAdapter(goodsItemsAdapter);
                        }
                        goodsItemsEntriesList = enty.getData();
                        // Reset before selecting, because prePosition indexes the old list: with
                        // an old list of 5 and prePosition 4, a new list of 2 would otherwise make
                        // setItemSelected call get(4) and throw.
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

    public void addCompositionDisposeable(Observable observable, Observer observer) {
        // Retries run on the IO side before the switch to the main thread, so the observer sees
        // only the final outcome.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenTimer(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Marks position as selected and clears the previous one; position must be below the list
     * size, and a null or empty list does nothing.
     */
    public void setItemSelected(int position) {
        if(null!=goodsItemsEntriesList&&goodsItemsEntriesList.size()>0){
            GoodsItemsEntry curentGoodsItemA = goodsItemsEntriesList.get(position);
            curentGoodsItemA.setSeleced(true);
            // When position equals prePosition, this clears the flag just set, so the entry is
            // marked again below; for example, selecting index 2 twice leaves index 2 selected.
            if (prePosition != -1) {
                GoodsItemsEntry preGoodsItemsEntry = goodsItemsEntriesList.get(prePosition);
                preGoodsItemsEntry.setSeleced(false);
                goodsItemsEntriesList.set(prePosition, preGoodsItemsEntry);
            }

            GoodsItemsEntry curentGoodsItems = goodsItemsEntriesList.get(position);
            curentGoodsItems.setSeleced(true);
            goodsItemsEntriesList.set(position, curentGoodsItems);
            // goodsId follows the selection, so it always names the highlighted entry.
            goodsId = curentGoodsItems.getId();
            goodsItemsAdapter.setData(goodsItemsEntriesList);
            prePosition = position;
            goodsItemsAdapter.setData(goodsItemsEntriesList);

        }
    }
}
