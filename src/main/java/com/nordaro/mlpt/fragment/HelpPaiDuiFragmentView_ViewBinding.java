/*
 * ButterKnife binding that fills the fragment's RecyclerView field from the inflated view and
 * clears it again on unbind.
 */
package com.nordaro.mlpt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class HelpPaiDuiFragmentView_ViewBinding implements Unbinder {
  private HelpPaiDuiFragmentView target;

  @UiThread
  public HelpPaiDuiFragmentView_ViewBinding(HelpPaiDuiFragmentView target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a RecyclerView.
    target.rvGoodsItemss = Utils.findRequiredViewAsType(source, R.id.rv_goods_itemss, "field 'rvGoodsItemss'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPaiDuiFragmentView target = this.target;
    // A second unbind throws, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsItemss = null;
  }
}
