/*
 * Shows the cancel-order form for one order and sends the chosen reason to the server. The order
 * id enters through getInstance's arguments and is read back in initView. The four reason
 * checkboxes act as a single choice, and mCheckBoxContent holds the label of the checked one. On
 * confirm, the detail text is appended and cancelTask is sent through addCompositionDisposeable.
 * On success the reason goes to the CancelOrderCallBack and the screen pops, while onDestroyView
 * disposes any request still pending.
 */
package com.nordaro.mlpt.fragment;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordaro.mlpt.BaseFragment;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.login.RequestObserver;
import com.nordaro.mlpt.retrofit.RetrofitUtils;
import com.nordaro.mlpt.retrofit.RetryWhenTimer;
import com.nordaro.mlpt.waitorder.UserWaitForOrderActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderFragment extends BaseFragment
{

    Unbinder unbinder;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_nocancel)
    TextView tvNocancel;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.cb_item1)
    CheckBox cbItem1;
    @BindView(R.id.cb_item2)
    CheckBox cbItem2;
    @BindView(R.id.cb_item3)
    CheckBox cbItem3;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cb_item4)
    CheckBox cbItem4;
    private String orderId;
    private View rootView;
    /**
     * Label of the one checked reason box, or null when none is checked; confirming the cancel
     * requires it to be non-null.
     */
    private String mCheckBoxContent;
    /**
     * The four reason checkboxes, used only to uncheck all but the clicked one, so their order in
     * the list does not matter.
     */
    private List<CheckBox> mCheckbox;
    private CancelOrderCallBack cancelOrderCallBack;
    /**
     * Handle of the running cancel request, handed over through saveDisponse so onDestroyView can
     * stop it.
     */
    private Disposable cancelDisposable;

    public CancelOrderFragment()
    {
        // Required empty public constructor
    }

    /**
     * Stores orderId in the arguments bundle under "orderId", which is where initView reads it
     * back from.
     */
    public static CancelOrderFragment getInstance(String orderId)
    {
        CancelOrderFragment cancelOrderFragment = new CancelOrderFragment();

        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);

        cancelOrderFragment.setArguments(bundle);
        return cancelOrderFragment;
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void initView(View view)
    {
        // The host activity is cast to UserWaitForOrderActivity to install this toolbar as the
        // action bar, so hosting the fragment in any other activity throws ClassCastException.
        toolbar = view.findViewById(R.id.toolbar);
        rootView = view;
        mCheckbox = new ArrayList<>();

        ((UserWaitForOrderActivity) getActivity()).setSupportActionBar(toolbar);
        // Without this, the toolbar's home button would never reach onOptionsItemSelected.
        setHasOptionsMenu(true);

        // getArguments() is only filled when the fragment comes from getInstance; a plain
        // constructor call leaves it null and this line fails.
        orderId = getArguments().getString("orderId");
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_cancel_order;
    }

    @Override
    public void updateUIFromBaseFragment(int code, AddressBean addres)
    {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the system back button.
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // mCheckbox is created only in initView, so that method must already have run inside the
        // superclass onCreateView before these adds.
        mCheckbox.add(cbItem1);
        mCheckbox.add(cbItem4);
        mCheckbox.add(cbItem3);
        mCheckbox.add(cbItem2);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Disposing here stops a late success from calling getActivity() or the callback after the
        // view is gone.
        if (cancelDisposable != null) {
            cancelDisposable.dispose();
            cancelDisposable = null;
        }
        unbinder.unbind();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_nocancel, R.id.cb_item1, R.id.cb_item3, R.id.cb_item4, R.id.et_detail,R.id.cb_item2})
    public void onViewClicked(View view)
    {
        CheckBox checkBox;
        switch (view.getId()) {
            case R.id.tv_cancel:
                // No reason box is checked, so the request is not sent and the user is asked to
                // pick one.
                if (mCheckBoxContent == null) {
                    ToastUtils.showShortToast("请至少选择一个原因！");
                } else {
                    // The detail text is appended with no separator, e.g. label "Too slow" plus
                    // detail "wait" gives "Too slowwait".
                    mCheckBoxContent = mCheckBoxContent + etDetail.getText().toString();
                    Log.d("LoginPresenter", "onViewClicked: orderId= " + orderId);
                    // cancelTask runs off the main thread with retries, and its outcome comes back
                    // to this observer on the main thread.
                    addCompositionDisposeable(RetrofitUtils.getInstance().apiService.cancelTask(orderId, mCheckBoxContent),
                            new RequestObserver()
                            {
                                @Override
                                public void saveDisponse(Disposable disposable)
                                {
                                    cancelDisposable = disposable;
                                }

                                @Override
                                public void onSucess(UserResultEntry enty)
                                {
                                    ToastUtils.showShortToast("取消成功");

                                    // setOrderCallBack must have been called before the request
                                    // succeeds, or this call throws NullPointerException.
                                    cancelOrderCallBack.cancelSucess(mCheckBoxContent);
                                    getActivity().onBackPressed();
                                }

                                @Override
                                public void onFailed(String msg)
                                {
                                    ToastUtils.showShortToast(msg);
                                }
                            });
                }
                break;
            case R.id.tv_nocancel:
                getActivity().onBackPressed();
                break;
            case R.id.cb_item1:
            case R.id.cb_item2:
            case R.id.cb_item3:
            case R.id.cb_item4:
                mCheckBoxContent = null;
                // The clicked box is looked up again under the saved root view, after the click
                // has already toggled it.
                checkBox = rootView.findViewById(view.getId());
                Log.d("LoginPresenter", "onViewClicked: checked checkBox==null " + (checkBox == null) + " isChecked= " + checkBox
                        .isChecked());
                // All other boxes are unchecked first, so at most one stays checked. Example: with
                // item1 checked, clicking item3 unchecks item1 and stores item3's label; clicking
                // item3 again unchecks it and leaves null.
                clearOtherCheckBoxChecked(view.getId());
                if (checkBox.isChecked()) {
                    Log.d("LoginPresenter", "onViewClicked: checked");
                    mCheckBoxContent = checkBox.getText().toString();
                } else {
                    mCheckBoxContent = null;
                }
                break;
        }
    }

    private void clearOtherCheckBoxChecked(int id)
    {
        for (CheckBox checkBox : mCheckbox) {
            if (checkBox.getId() != id) {
                checkBox.setChecked(false);
            }
        }
    }

    public void setOrderCallBack(CancelOrderCallBack callBack)
    {
        cancelOrderCallBack = callBack;
    }

    /**
     * Lets the host learn the final reason text after the server has accepted the cancel.
     */
    public interface CancelOrderCallBack
    {
        void cancelSucess(String reason);
    }

    public void addCompositionDisposeable(Observable observable, Observer observer)
    {
        // Subscribes on the IO scheduler, retries failures through RetryWhenTimer, and delivers
        // results on the Android main thread, where the observer shows toasts and navigates.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenTimer(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
