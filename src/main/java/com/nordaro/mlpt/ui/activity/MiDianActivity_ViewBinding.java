/*
 * Assigns MiDianActivity's RecyclerView field by looking up its id under a root view, by default
 * the window's decor view, and clears the field in unbind. The lookup throws if the view is
 * missing or not a RecyclerView, and a second unbind throws as well.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class MiDianActivity_ViewBinding implements Unbinder {
  private MiDianActivity target;

  public MiDianActivity_ViewBinding(MiDianActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public MiDianActivity_ViewBinding(MiDianActivity target, View source) {
    this.target = target;

    target.rvMi = Utils.findRequiredViewAsType(source, R.id.rv_mi, "field 'rvMi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MiDianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMi = null;
  }
}
