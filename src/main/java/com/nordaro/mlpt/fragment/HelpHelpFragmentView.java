/*
 * Shows goods items of type 5 in a horizontal list that is fetched again on every resume.
 * queryGoodsItems sends the request through addCompositionDisposeable, which runs it on an I/O
 * thread with retry and delivers the result on the main thread. The first successful response
 * creates the adapter and layout manager, and each response replaces goodsItemsEntriesList and
 * flags item 0 as selected. When the adapter reports a selection, a BottomSelectDialog opens with
 * the position and type, and setItemSelected moves the selected flag, using prePosition to find
 * the item to clear.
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

public class HelpHelpFragmentView extends Fragment {

    @BindView(R.id.rv_goods_itemss)
    RecyclerView rvGoodsItemss;
    ArrayList<GoodsItemsEntry> goodsItemsEntriesList;
    GoodsItemsAdapter goodsItemsAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Sent as the request type and passed to the dialog under the "tag" key.
     */
    int typeId = 5;//帮帮
    /**
     * Id of the currently flagged entry, kept up to date by setItemSelected.
     */
    int goodsId;
    HelpdoPresenter helpdoPresenter = new HelpdoPresenter((HelpdoConstract.HelpdoView) getActivity());
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot, container, false);
        ButterKnife.bind(this, view);
        rvGoodsItemss = view.findViewById(R.id.rv_goods_itemss);
        return view;
    }


    private void initView() {
        helpdoPresenter.queryGoodsItems(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this fragment reloads the list and moves the
        // selection back to item 0.
        queryGoodsItems(typeId);
    }

    /**
     * The parameter shadows the field, and the selection listener below captures this parameter
     * for the dialog's "tag" argument.
     */
    public void queryGoodsItems(final int typeId) {
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.getType(typeId), new RequestObserver<ArrayList<GoodsItemsEntry>>() {
            @Override
            public void saveDisponse(Disposable d) {

            }

            @Override
            public void onSucess(UserResultEntry<ArrayList<GoodsItemsEntry>> enty) {
                Log.d("RequestObserver", "onSucess: entry= " + enty.getData());
                // The adapter and layout manager are set up only on the first successful
                // response. Later responses replace the list and reset the selection.
                if(goodsItemsAdapter == null){
                    goodsItemsAdapter = new GoodsItemsAdapter(getActivity());
                    goodsItemsAdapter.setGoodsItemSelect(new OnGoodsItemSelect() {
                        @Override
                        public void onItemSelect(int position) {
                            // The dialog receives the selected index as "position" and the list's
                            // type as "tag".
                            BottomSelectDialog bottomSelectDialog = new BottomSelectDialog();
                            Bundle b = new Bundle();
                            b.putInt("position", position);
                            b.putInt("tag", typeId);
                            bottomSelectDialog.setArguments(b);
                            // The child fragment manager ties the dialog to this fragment rather
                            // than to the activity.
                            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                            bottomSelectDialog.show(ft, "bottomSelectDialog");
                            setItemSelected(position);
                        }
                    });
                    linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
                    rvGoodsItemss.setLayoutManager(linearLayoutManager);
                    rvGoodsItemss.setAdapter(goodsItemsAdapter);
                }
                goodsItemsEntriesList = enty.getData();
                // Clearing prePosition first stops setItemSelected from unflagging an index of the
                // old list. For example, with prePosition 5 and a new list of 3 entries, get(5)
                // would throw.
                prePosition = -1;
                // With a null or empty list setItemSelected does nothing, so no item is flagged
                // and goodsId keeps its old value.
                setItemSelected(0);
                goodsItemsAdapter.setData(goodsItemsEntriesList);
            }

            @Override
            public void onFailed(String msg) {
                // Failures are only logged, and the list on screen stays as it was.
                Log.d("RequestObserver", "onFailed222: msg= " + msg);

            }
        });
    }

    /**
     * Subscribes on an I/O scheduler and lets RetryWhenTimer(3) decide whether to resubscribe
     * after errors. It then switches to the main thread so the observer can touch views.
     */
    public void addCompositionDisposeable(Observable observable, Observer subscribe) {
        observable.subscribeOn(Schedulers.io()).retryWhen(new RetryWhenTimer(3)).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
    }
    /**
     * Index of the flagged item in goodsItemsEntriesList, or -1 when none is flagged.
     */
    int prePosition = -1;
    /**
     * The adapter must already exist, which holds because every caller here runs after onSucess
     * has created it, and position must be within the list. Example: prePosition 2 and position 4
     * flags item 4, clears item 2, flags item 4 again, sets goodsId to item 4's id and sets
     * prePosition to 4. When position equals prePosition, the clearing step undoes the first flag,
     * which is why the flag is set once more afterwards.
     */
    public void setItemSelected(int position){
        if(goodsItemsEntriesList!=null&& goodsItemsEntriesList.size()>0){
            GoodsItemsEntry goodsItemsEntry = goodsItemsEntriesList.get(position);
            goodsItemsEntry.setSeleced(true);

            if(prePosition!=-1){
                GoodsItemsEntry preGoodsItemsEntry = goodsItemsEntriesList.get(prePosition);
                preGoodsItemsEntry.setSeleced(false);
                goodsItemsEntriesList.set(prePosition,preGoodsItemsEntry);
            }
            GoodsItemsEntry goodsItemsEntry1 = goodsItemsEntriesList.get(position);
            goodsItemsEntry1.setSeleced(true);
            goodsItemsEntriesList.set(position,goodsItemsEntry1);
            goodsId = goodsItemsEntry1.getId();
            // Pushes the list to the adapter so the changed flags are redrawn.
            goodsItemsAdapter.setData(goodsItemsEntriesList);
            prePosition = position;
            goodsItemsAdapter.setData(goodsItemsEntriesList);
        }

    }
}
