/*
 * Binds three of Fragment_Qu_GoodItem's view fields from the root view and clears them again.
 * findRequiredViewAsType throws when an id is missing or has the wrong type, and unbind nulls the
 * same three fields.
 */
package com.nordaro.mlpt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class Fragment_Qu_GoodItem_ViewBinding implements Unbinder {
  private Fragment_Qu_GoodItem target;

  @UiThread
  public Fragment_Qu_GoodItem_ViewBinding(Fragment_Qu_GoodItem target, View source) {
    this.target = target;

    // The description string becomes part of the error message when the view cannot be found or
    // cast.
    target.changyong = Utils.findRequiredViewAsType(source, R.id.changyong, "field 'changyong'", TextView.class);
    target.tvTakeAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_address, "field 'tvTakeAddress'", TextView.class);
    target.rlTakeAddress = Utils.findRequiredViewAsType(source, R.id.rl_take_address, "field 'rlTakeAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Qu_GoodItem target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changyong = null;
    target.tvTakeAddress = null;
    target.rlTakeAddress = null;
  }
}
