/*
 * Links AllmessageFragment's three view fields to views found by id under a root view, and clears
 * them again in unbind.
 */
package com.nordaro.mlpt.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class AllmessageFragment_ViewBinding implements Unbinder {
    private AllmessageFragment target;

    public AllmessageFragment_ViewBinding(AllmessageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class, so the
        // fragment never receives a null field.
        target.rvFmAll = Utils.findRequiredViewAsType(source, R.id.rv_fm_all, "field 'rvFmAll'", RecyclerView.class);
        target.llFmAll = Utils.findRequiredViewAsType(source, R.id.ll_fm_all, "field 'llFmAll'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AllmessageFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFmAll = null;
        target.llFmAll = null;
        target.llEmpty = null;
    }
}
