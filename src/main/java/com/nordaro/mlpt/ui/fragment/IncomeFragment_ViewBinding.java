/*
 * Binds IncomeFragment's four view fields by id from the inflated source view, and nulls them on
 * unbind. No click listeners are attached, so unbind only clears fields. Calling unbind a second
 * time throws IllegalStateException.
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

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView; the string names the field in
    // that error.
    target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
    target.civIncomeHead = Utils.findRequiredViewAsType(source, R.id.civ_income_head, "field 'civIncomeHead'", CircleImageView.class);
    target.tvIncomeName = Utils.findRequiredViewAsType(source, R.id.tv_income_name, "field 'tvIncomeName'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the check above.
    this.target = null;

    target.rvIncome = null;
    target.civIncomeHead = null;
    target.tvIncomeName = null;
    target.llEmpty = null;
  }
}
