/*
 * ButterKnife binding that assigns the fragment's rvGoodsItems from the given view on construction
 * and clears it in unbind. unbind works only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.nordaro.mlpt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CodeFragment_ViewBinding implements Unbinder {
  private CodeFragment target;

  @UiThread
  public CodeFragment_ViewBinding(CodeFragment target, View source) {
    this.target = target;

    target.rvGoodsItems = Utils.findRequiredViewAsType(source, R.id.rv_goods_items, "field 'rvGoodsItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsItems = null;
  }
}
