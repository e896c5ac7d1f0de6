/*
 * Binding for OrderSettingActivity: finds the sb and sb_auto SwitchButtons under the decor view or
 * a given root and throws if either is missing or has another class. unbind nulls both fields and
 * throws if the bindings were already cleared.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.nordaro.mlpt.R;

public class OrderSettingActivity_ViewBinding implements Unbinder {
  private OrderSettingActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public OrderSettingActivity_ViewBinding(OrderSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSettingActivity_ViewBinding(OrderSettingActivity target, View source) {
    this.target = target;

    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchButton.class);
    target.sbAuto = Utils.findRequiredViewAsType(source, R.id.sb_auto, "field 'sbAuto'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    OrderSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb = null;
    target.sbAuto = null;
  }
}
