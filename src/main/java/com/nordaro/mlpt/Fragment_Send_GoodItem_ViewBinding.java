/*
 * ButterKnife binding for the fragment's two annotated fields, changyong and rlTakeAddress. It
 * assigns them from the source view on construction and clears them in unbind. The fragment's own
 * initView also looks up both views with findViewById. unbind works once; a second call throws
 * IllegalStateException since target is already null.
 */
package com.nordaro.mlpt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Fragment_Send_GoodItem_ViewBinding implements Unbinder {
  private Fragment_Send_GoodItem target;

  @UiThread
  public Fragment_Send_GoodItem_ViewBinding(Fragment_Send_GoodItem target, View source) {
    this.target = target;

    target.changyong = Utils.findRequiredViewAsType(source, R.id.changyong, "field 'changyong'", TextView.class);
    target.rlTakeAddress = Utils.findRequiredViewAsType(source, R.id.rl_take_address, "field 'rlTakeAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Send_GoodItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changyong = null;
    target.rlTakeAddress = null;
  }
}
