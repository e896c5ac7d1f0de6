/*
 * Shows a horizontal list of goods items fetched from the server and tracks which one is selected.
 * Each onResume calls queryGoodsItems, which runs the request on an IO thread through
 * addCompositionDisposeable and handles the answer on the main thread. The first successful answer
 * builds the adapter and supplies the list that later selection changes edit, and every answer
 * then selects the first item. Tapping an item opens a BottomSelectDialog for that position and
 * moves the selection flag through setItemSelected, which keeps the previous position and the
 * selected item's id in fields.
 */
package com.nordaro.mlpt;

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

import com.nordaro.mlpt.adapter.GoodsItemsAdapter;
import com.nordaro.mlpt.bean.GoodsItemsEntry;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.callback.OnGoodsItemSelect;
import com.nordaro.mlpt.fragment.BottomSelectDialog;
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

public class HotFragment extends Fragment {
    @BindView(R.id.rv_goods_itemss)
    RecyclerView rvGoodsItemss;
    GoodsItemsAdapter goodsItemsAdapter;
    ArrayList<GoodsItemsEntry> goodsItemsEntriesList;
    /**
     * Item type requested on every resume; nothing in this class changes it from 1.
     */
    int typeId=1;
    LinearLayoutManager linearLayoutManager;
    /**
     * Index of the entry currently flagged as selected, or -1 before any selection, so
     * setItemSelected knows which flag to clear.
     */
    int prePosition=-1;
    /**
     * Id of the entry most recently passed to setItemSelected.
     */
    int goodsId;
    HelpdoPresenter helpdoPresenter=new HelpdoPresenter((HelpdoConstract.HelpdoView) getActivity());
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


    /**
     * Requesting here rather than in onCreateView refreshes the list each time the fragment
     * returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        queryGoodsItems(typeId);
    }

    /**
     * Runs on every onResume. The adapter is built only on the first successful response; the
     * layout manager and adapter are attached whenever the RecyclerView is new.
     */
    public void queryGoodsItems(int typeId) {
        // The observer is typed to the list of entries so onSucess receives them decoded; its
        // disposable hook stores nothing.
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.getType(typeId), new RequestObserver<ArrayList<GoodsItemsEntry>>() {
            @Override
            public void saveDisponse(Disposable disposable) {

            }

            @Override
            public void onSucess(UserResultEntry<ArrayList<GoodsItemsEntry>> enty) {
                // Logs only the first entry, and only when the response carries a non-empty list.
                if (enty.getData() != null && !enty.getData().isEmpty()) {
                    Log.d("RequestObserver", "onSucess: entry= " + enty.getData().get(0).toString());
                }

                // Building the adapter once keeps the listener and the list from that first
                // response; later responses reuse both.
                if (goodsItemsAdapter == null) {
                    goodsItemsAdapter = new GoodsItemsAdapter(getActivity());
                    goodsItemsAdapter.setGoodsItemSelect(new OnGoodsItemSelect() {
                        @Override
                        public void onItemSelect(int position) {
                            // Each tap creates a new dialog whose arguments carry the tapped index
                            // under "position", shown through the child fragment manager so it
                            // belongs to this fragment.
                            BottomSelectDialog bottomSelectDialog=new BottomSelectDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("position",position);
                            bottomSelectDialog.setArguments(bundle);
                            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                            bottomSelectDialog.show(fragmentTransaction,"bottomSelectDialog");
                            setItemSelected(position);
                        }
                    });
                    goodsItemsEntriesList = enty.getData();
                }
                // The layout manager and adapter are set only when the RecyclerView does not
                // already hold this adapter, as after onCreateView inflates a new view.
                if (rvGoodsItemss.getAdapter() != goodsItemsAdapter) {
                    linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    rvGoodsItemss.setLayoutManager(linearLayoutManager);
                    rvGoodsItemss.setAdapter(goodsItemsAdapter);
                }
                // Every response resets the selection to the first entry.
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
     * Subscribes on the IO scheduler, retries failures through RetryWhenTimer, and delivers to the
     * observer on the main thread so its callbacks may touch views.
     */
    public void addCompositionDisposeable(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io()).retryWhen(new RetryWhenTimer(3)).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /**
     * Moves the selection flag to position and pushes the list to the adapter. Example: with
     * prePosition -1, setItemSelected(0) flags only entry 0; a later setItemSelected(2) clears
     * entry 0, flags entry 2, stores its id in goodsId and sets prePosition to 2. A null or empty
     * list does nothing, and position and prePosition must be valid indices.
     */
    public void setItemSelected(int position) {
        if (goodsItemsEntriesList != null && goodsItemsEntriesList.size() > 0) {
            GoodsItemsEntry goodsItemsEntry = goodsItemsEntriesList.get(position);
            goodsItemsEntry.setSeleced(true);
            if (prePosition != -1) {
                GoodsItemsEntry preGoodsItemsEntry = goodsItemsEntriesList.get(prePosition);
                preGoodsItemsEntry.setSeleced(false);
                goodsItemsEntriesList.set(prePosition, preGoodsItemsEntry);
            }
            GoodsItemsEntry goodsItemsEntry1 = goodsItemsEntriesList.get(position);
            goodsItemsEntry1.setSeleced(true);
            goodsItemsEntriesList.set(position, goodsItemsEntry1);
            goodsId=goodsItemsEntry1.getId();
            goodsItemsAdapter.setData(goodsItemsEntriesList);
            // Recorded only after the old flag is cleared, so the next call unflags this entry.
            prePosition = position;
            goodsItemsAdapter.setData(goodsItemsEntriesList);
        }
    }


}
