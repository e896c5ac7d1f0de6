/*
 * Binds and unbinds the RecyclerView field of SlideWaitPayFragment for ButterKnife, holding the
 * fragment as target until unbind.
 */
package com.nordaro.mlpt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class SlideWaitPayFragment_ViewBinding implements Unbinder {
  private SlideWaitPayFragment target;

  @UiThread
  public SlideWaitPayFragment_ViewBinding(SlideWaitPayFragment target, View source) {
    this.target = target;

    // Throws if the source view has no rv_goods_itemss child of type RecyclerView, so a layout
    // without it fails at bind time.
    target.rvGoodsItemss = Utils.findRequiredViewAsType(source, R.id.rv_goods_itemss, "field 'rvGoodsItemss'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideWaitPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    this.target = null;

    target.rvGoodsItemss = null;
  }
}
