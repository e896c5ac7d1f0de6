/*
 * Links GoodFragment's five view fields to views found by id under a root view, and clears them
 * again in unbind. The constructor assigns every field at once, so all of them are set before any
 * fragment code reads them.
 */
package com.nordaro.mlpt.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodFragment_ViewBinding implements Unbinder {
    private GoodFragment target;

    public GoodFragment_ViewBinding(GoodFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class,
        // naming the field in the message.
        target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
        target.civIncomeHead = Utils.findRequiredViewAsType(source, R.id.civ_income_head, "field 'civIncomeHead'", CircleImageView.class);
        target.tvIncomeName = Utils.findRequiredViewAsType(source, R.id.tv_income_name, "field 'tvIncomeName'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GoodFragment target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so this binding no longer refers to the fragment.
        this.target = null;

        target.rvIncome = null;
        target.civIncomeHead = null;
        target.tvIncomeName = null;
        target.tvOrder = null;
        target.llEmpty = null;
    }
}
