/*
 * Connects the four view fields of ReceivingOrdersFragment to views in its inflated layout and
 * clears them again on unbind.
 */
package com.nordaro.mlpt.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.nordaro.mlpt.R;

public class ReceivingOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ReceivingOrdersFragment target;

  public ReceivingOrdersFragment_ViewBinding(ReceivingOrdersFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // hold all four views.
    target.receivingOrder = Utils.findRequiredViewAsType(source, R.id.receiving_order, "field 'receivingOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReceivingOrdersFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receivingOrder = null;
    target.refreshLayout = null;
    target.tvOrder = null;
    target.llOrder = null;
  }
}
