/*
 * Fragment that fetches goods categories from the API and shows them in a horizontal list with one
 * item marked as selected. initData creates an empty TaskOrderBean and requests type 0. On success
 * the new list replaces goodsItemsEntriesList, the adapter is created on the first success only,
 * and setItemSelected(0) marks the first entry. Taps reported through onItemSelect move the
 * selection, and prePosition remembers the last selected index. initView registers with EventBus
 * and asks a HelpdoPresenter for type 1; onDestroy unregisters.
 */
package com.nordaro.mlpt;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.nordaro.mlpt.Utils.DistanceUtils;
import com.nordaro.mlpt.adapter.GoodsItemsAdapter;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.ContactBean;
import com.nordaro.mlpt.bean.GoodsItemsEntry;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.PriceEntry;
import com.nordaro.mlpt.bean.TaskOrderBean;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.callback.OnGoodsItemSelect;
import com.nordaro.mlpt.fragment.HelpDoBaseFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeFragment extends HelpDoBaseFragment implements OnGoodsItemSelect {

    private static final String TAG = "HelpBuyFragment";
    private String selectPayType = PayType.wechat.name();
    @BindView(R.id.rv_goods_items)
    RecyclerView rvGoodsItems;
    GoodsItemsAdapter goodsItemsAdapter;
    ArrayList<GoodsItemsEntry> goodsItemsEntriesList;
    LinearLayoutManager linearLayoutManager;
    TaskOrderBean taskOrderBean;
    PriceEntry priceEntry;
    /**
     * -1 means nothing is selected yet. It is reset on each successful load so an old index is not
     * applied to the new list.
     */
    int prePosition = -1;
    int goodsId;
    String selectTime = "0";
    HelpdoPresenter helpdoPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_buy;
    }

    @Override
    protected void initData() {
        taskOrderBean = new TaskOrderBean();
        queryGoodsItems(0);
    }

    @Override
    public void updateContact(int type, ContactBean entry) {

    }

    @Override
    public void updateUIFromBaseFragment(int type, AddressBean addressBean) {

    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        // The host activity must implement HelpdoConstract.HelpdoView, or this cast throws
        // ClassCastException.
        helpdoPresenter=new HelpdoPresenter((HelpdoConstract.HelpdoView)getActivity());
        helpdoPresenter.queryGoodsItems(1);
    }


    @Override
    public void goToPayMoney(String payMethod) {

    }

    public void queryGoodsItems(int typeId) {
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.getType(typeId), new RequestObserver<ArrayList<GoodsItemsEntry>>() {

            @Override
            public void saveDisponse(Disposable disposable) {

            }

            @Override
            public void onSucess(UserResultEntry<ArrayList<GoodsItemsEntry>> userResultEntry) {
                Log.d("RequestObserver", "onSucess: entry= "+userResultEntry.getData());
                goodsItemsEntriesList = userResultEntry.getData();
                prePosition = -1;

                // A null payload leaves goodsItemsEntriesList null, and an existing adapter keeps
                // showing its previous data.
                if (goodsItemsEntriesList != null) {
                    // The adapter and layout manager are created once. Later loads reuse them and
                    // push the new data only through setItemSelected.
                    if (goodsItemsAdapter == null) {
                        goodsItemsAdapter = new GoodsItemsAdapter(mActivity);
                        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
                        rvGoodsItems.setLayoutManager(linearLayoutManager);
                        rvGoodsItems.setAdapter(goodsItemsAdapter);
                    }
                        // Selecting index 0 also hands the new list to the adapter. On an empty
                        // list setItemSelected does nothing.
                        setItemSelected(0);
                }
            }

            @Override
            public void onFailed(String msg) {

                Log.d("RequestObserver", "onFailed: msg= "+msg);
            }
        });
    }


    /**
     * Each call builds a new chain: the request runs on the io scheduler, RetryWhenTimer(3)
     * governs retries, and the observer is called on the main thread, where views may be touched.
     */
    public void addCompositionDisposeable(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenTimer(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops any distance calculation in DistanceUtils before the fragment is torn down.
        DistanceUtils.getInstance().cancelCalculate();
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    public void onItemSelect(int position) {
        setItemSelected(position);
    }


    public void setItemSelected(int position) {
        // position must be inside the list; an out-of-range index throws IndexOutOfBoundsException
        // from get.
        if (goodsItemsEntriesList != null && goodsItemsEntriesList.size() > 0) {
            goodsItemsEntriesList.get(position).setSeleced(true);
            // Example: selecting 2 after 0 clears entry 0, sets entry 2, and prePosition becomes
            // 2. Selecting the same index twice clears and then re-sets that entry, so it stays
            // selected.
            if (prePosition != -1) {
                GoodsItemsEntry preGoodsItemsEntry = goodsItemsEntriesList.get(prePosition);
                preGoodsItemsEntry.setSeleced(false);
                goodsItemsEntriesList.set(prePosition, preGoodsItemsEntry);
            }
            GoodsItemsEntry selectedGoodsItemsEntry = goodsItemsEntriesList.get(position);
            selectedGoodsItemsEntry.setSeleced(true);
            goodsItemsEntriesList.set(position, selectedGoodsItemsEntry);
            // goodsId follows the id of the currently selected entry.
            goodsId = selectedGoodsItemsEntry.getId();
            goodsItemsAdapter.setData(goodsItemsEntriesList);
            prePosition = position;
            goodsItemsAdapter.setData(goodsItemsEntriesList);

        }
    }


}
