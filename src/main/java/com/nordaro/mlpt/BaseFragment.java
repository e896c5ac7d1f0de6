/*
 * Gives page fragments one creation order: the host is kept in mContext on attach, then
 * onCreateView inflates the subclass's layout, binds its annotated views, and calls initView
 * before initData, so loading data can rely on bound views.
 */
package com.nordaro.mlpt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nordaro.mlpt.bean.AddressBean;

import butterknife.ButterKnife;

/**
 * Base of the old-version page fragments: inflates getLayoutId(), binds the views, then runs
 * initView and initData. mContext is the host activity.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() is read after super.onAttach, once the fragment is attached to its host.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    protected abstract void initData();

    protected abstract void initView(View view);

    public abstract int getLayoutId();

    /**
     * Lets a host push an update of a given type and address into any page without knowing its
     * subclass.
     */
    public abstract void updateUIFromBaseFragment(int type, AddressBean addressBean);
}
