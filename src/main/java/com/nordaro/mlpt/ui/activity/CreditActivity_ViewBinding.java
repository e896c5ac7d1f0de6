/*
 * Finds the credit RecyclerView under the given root and assigns it to rvCredit. unbind clears
 * that field and throws if called a second time.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  public CreditActivity_ViewBinding(CreditActivity target) {
    // Searches the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreditActivity_ViewBinding(CreditActivity target, View source) {
    this.target = target;

    target.rvCredit = Utils.findRequiredViewAsType(source, R.id.rv_credit, "field 'rvCredit'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCredit = null;
  }
}
