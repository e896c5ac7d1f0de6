/*
 * Finds the countdown label in the given root, stores it in tvGuideTime, and makes taps on it call
 * the no-argument onViewClicked through a debounced listener. unbind, allowed once, nulls the
 * field and removes the listener through the view kept in timeView.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Holds the label so unbind can remove its listener after tvGuideTime is cleared.
   */
  private View timeView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_guide_time, "field 'tvGuideTime' and method 'onViewClicked'");
    target.tvGuideTime = Utils.castView(view, R.id.tv_guide_time, "field 'tvGuideTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view because only this one view is bound to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuideTime = null;

    timeView.setOnClickListener(null);
    timeView = null;
  }
}
