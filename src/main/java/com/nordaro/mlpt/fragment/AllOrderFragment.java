/*
 * Shows one tab of the customer's orders, chosen by a status int stored in the fragment arguments.
 * onCreateView builds a two-line list, requests that status's orders on an I/O thread and applies
 * the reply on the main thread. RequestObserver picks the branch: a code-200 reply fills the list,
 * while any other reply or a network error shows its message.
 */
package com.nordaro.mlpt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.CommonAdapter;
import com.nordaro.mlpt.adapter.CommonViewHolder;
import com.nordaro.mlpt.bean.QishouOrderEntry;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.login.RequestObserver;
import com.nordaro.mlpt.retrofit.RetrofitUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** A tab of the customer's orders: those of the status given (ApiService.getOrderList). */
public class AllOrderFragment extends Fragment {

    /**
     * Create tabs through this factory: onCreateView reads "status" from the arguments, and a
     * fragment made with the plain constructor has no arguments to read.
     */
    public static AllOrderFragment newInstance(int status) {
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        TextView tvStatus = view.findViewById(R.id.tv_status);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; update fills the list once the request answers.
        CommonAdapter<QishouOrderEntry> adapter = new CommonAdapter<QishouOrderEntry>(getContext(), android.R.layout.simple_list_item_2, null) {
            @Override
            protected void covert(CommonViewHolder holder, QishouOrderEntry order, int position) {
                // First line joins type, price and time, for example type "A", price "12" and time
                // "10:30" give "A  ¥12  10:30".
                holder.setText(android.R.id.text1, order.getType() + "  ¥" + order.getTotalPrice() + "  " + order.getTime())
                        .setText(android.R.id.text2, (order.getFromAddress() == null ? "" : order.getFromAddress() + " → ") + order.getToAddress());
            }
        };
        recycler.setAdapter(adapter);
        RetrofitUtils.getInstance().apiService.getOrderList(getArguments().getInt("status"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestObserver<ArrayList<QishouOrderEntry>>() {
                    @Override
                    public void saveDisponse(Disposable disposable) {
                    }

                    @Override
                    public void onSucess(UserResultEntry<ArrayList<QishouOrderEntry>> enty) {
                        adapter.update(enty.getData());
                        // An empty status text clears any earlier message once orders arrive.
                        tvStatus.setText(enty.getData().isEmpty() ? "暂无订单" : "");
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Both server refusals and transport errors arrive here, because
                        // RequestObserver routes both to onFailed.
                        tvStatus.setText(msg);
                    }
                });
        return view;
    }
}
