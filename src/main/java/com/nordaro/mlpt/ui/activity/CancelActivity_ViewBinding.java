/*
 * Wires a CancelActivity's views once its layout exists. It finds the list, the two order buttons
 * and the description field by id and stores them in the activity's fields. Clicks on both buttons
 * go to the activity's single onViewClicked, which tells them apart by the view passed in. unbind
 * reverses all of this once; a second call throws.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class CancelActivity_ViewBinding implements Unbinder {
  private CancelActivity target;

  /**
   * Kept so unbind can detach the cancel button's listener after the activity's own field has been
   * nulled.
   */
  private View cancelView;

  private View applyView;

  public CancelActivity_ViewBinding(CancelActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CancelActivity_ViewBinding(final CancelActivity target, View source) {
    this.target = target;

    target.rvCancel = Utils.findRequiredViewAsType(source, R.id.rv_cancel, "field 'rvCancel'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_item_order_cancel, "field 'tvItemOrderCancel' and method 'onViewClicked'");
    target.tvItemOrderCancel = Utils.castView(view, R.id.tv_item_order_cancel, "field 'tvItemOrderCancel'", TextView.class);
    cancelView = view;
    // Debounced listener that passes the clicked view through, so the shared handler can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_order_apply, "field 'tvItemOrderApply' and method 'onViewClicked'");
    target.tvItemOrderApply = Utils.castView(view, R.id.tv_item_order_apply, "field 'tvItemOrderApply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etItemOrderDesc = Utils.findRequiredViewAsType(source, R.id.et_item_order_desc, "field 'etItemOrderDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    CancelActivity target = this.target;
    // The target doubles as a bound flag: it is nulled right after this check, so only the first
    // unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCancel = null;
    target.tvItemOrderCancel = null;
    target.tvItemOrderApply = null;
    target.etItemOrderDesc = null;

    // The views are still reachable here through this object's own fields, even though the
    // activity's fields were cleared above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
