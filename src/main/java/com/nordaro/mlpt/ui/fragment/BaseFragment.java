/*
 * Base class for the app's fragments: it fixes the order of setup and offers a shared loading
 * dialog and date picker. onCreateView asks the subclass for layoutId through setLayoutId and
 * inflates it. onViewCreated then binds views, builds the presenter, and runs init, initView and
 * initData. Later hooks can therefore rely on bound fields and a presenter. The hidden flag is
 * saved in onSaveInstanceState and applied again in onCreate after recreation.
 */
package com.nordaro.mlpt.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.dialog.CustomDialogLoading;
import com.nordaro.mlpt.utils.debug.DebugUtil;

public class BaseFragment extends Fragment implements InitFrag {

    /**
     * Zero means no layout was set; subclasses assign it in setLayoutId.
     */
    protected int layoutId;
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * Holds the state bundle passed to onCreateView, which is null on first creation.
     */
    protected Bundle bundle;
    private boolean isPrepared = false;
    /**
     * The one loading dialog shared by showLoading and dismissLoading.
     */
    private CustomDialogLoading dialog;

    @Override
    public void setLayoutId() {

    }

    @Override
    public void loadData() {
    }

    @Override
    public void freshData() {
    }

    public void tabClick() {
        DebugUtil.logTest("tabClick", "tab4");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // restore the hidden state saved in onSaveInstanceState
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            // Applies the saved flag in a transaction of its own, so a fragment hidden before
            // recreation is hidden again.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so the flag is part of the bundle onCreate later reads.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
        super.onSaveInstanceState(outState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        bundle = savedInstanceState;
        setLayoutId();
        // With no layout id, creation of the view is left to Fragment's own onCreateView.
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // The view is inflated without a parent; the fragment manager attaches the returned
            // view.
            return inflater.inflate(layoutId, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first so @BindView fields are set before initView uses them. bindMVP
        // precedes initData so a presenter exists when requests start.
        bindButter(view);
        bindMVP();
        init();
        initView();
        initData();
    }

    protected void bindMVP() {

    }

    protected void bindButter(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    /**
     * Expects year, month and day as decimal strings with a 1-based month, converted to the
     * 0-based month DatePickerDialog uses. For example, month "1" becomes 0. A non-numeric part
     * throws NumberFormatException, and fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    public void showCalendarDialog(String[] sourceStrArray, boolean minToday, DatePickerDialog.OnDateSetListener listener) {
        int year = Integer.parseInt(sourceStrArray[0]);
        int month = Integer.parseInt(sourceStrArray[1]) - 1;
        int day = Integer.parseInt(sourceStrArray[2]);
        DatePickerDialog datePicker = new DatePickerDialog(getContext(), R.style.date_dialog_style, listener, year, month, day);
        datePicker.getDatePicker().setCalendarViewShown(false);
        // When true, the current moment is the earliest pickable date; when false, it is the
        // latest.
        if (minToday) {
            datePicker.getDatePicker().setMinDate(System.currentTimeMillis());
        } else {
            datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        datePicker.show();
    }

    public void showLoading() {
        // Prevents stacking a second dialog while one is visible; a dismissed dialog is replaced
        // by a new instance.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new CustomDialogLoading(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismissLoading() {
        // Does nothing when no dialog exists or it is already closed, so callers may call it
        // unconditionally.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
