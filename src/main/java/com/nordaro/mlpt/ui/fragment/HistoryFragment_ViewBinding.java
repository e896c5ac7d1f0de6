/*
 * Links HistoryFragment's three text views and its ll_history container to views under a root
 * view. It also attaches a click listener on ll_history that forwards to onViewClicked. unbind
 * clears the fields and removes that listener, so the view keeps no path back to the fragment.
 */
package com.nordaro.mlpt.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    /**
     * Keeps the clicked view so unbind can detach its listener.
     */
    private View view2131231022;

    public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
        this.target = target;

        target.tvHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_history_num, "field 'tvHistoryNum'", TextView.class);
        target.tvHistoryDistance = Utils.findRequiredViewAsType(source, R.id.tv_history_distance, "field 'tvHistoryDistance'", TextView.class);
        target.tvHistoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_history_price, "field 'tvHistoryPrice'", TextView.class);
        View view;
        // The same view serves as a field and as a click source, so it is looked up once and then
        // cast. The error text names both uses.
        view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onViewClicked'");
        target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        view2131231022 = view;
        // DebouncingOnClickListener drops rapid repeat clicks. target is final so the anonymous
        // listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHistoryNum = null;
        target.tvHistoryDistance = null;
        target.tvHistoryPrice = null;
        target.llHistory = null;

        // Removing the listener drops the anonymous listener's reference to target.
        view2131231022.setOnClickListener(null);
        view2131231022 = null;
    }
}
