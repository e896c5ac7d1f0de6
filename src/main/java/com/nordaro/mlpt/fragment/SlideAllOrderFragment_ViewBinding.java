/*
 * Binds the fragment's single RecyclerView from the inflated layout by id and clears it in unbind.
 * A second unbind finds no target and throws IllegalStateException, so each binding is released
 * once.
 */
package com.nordaro.mlpt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class SlideAllOrderFragment_ViewBinding implements Unbinder {
  private SlideAllOrderFragment target;

  @UiThread
  public SlideAllOrderFragment_ViewBinding(SlideAllOrderFragment target, View source) {
    this.target = target;

    target.rvGoodsItemss = Utils.findRequiredViewAsType(source, R.id.rv_goods_itemss, "field 'rvGoodsItemss'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideAllOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsItemss = null;
  }
}
