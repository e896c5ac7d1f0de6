/*
 * Connects the three text views and the summary row of TodayFragment, and routes clicks on that
 * row to onViewClicked. unbind clears the fields and detaches the listener.
 */
package com.nordaro.mlpt.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class TodayFragment_ViewBinding implements Unbinder {
  private TodayFragment target;

  /**
   * Kept so unbind can remove the click listener, whose anonymous class holds a reference to the
   * fragment.
   */
  private View llTodayView;

  public TodayFragment_ViewBinding(final TodayFragment target, View source) {
    this.target = target;

    View view;
    target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'tvTodayNum'", TextView.class);
    target.tvTodayDistance = Utils.findRequiredViewAsType(source, R.id.tv_today_distance, "field 'tvTodayDistance'", TextView.class);
    target.tvTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'tvTodayPrice'", TextView.class);
    // The row is looked up once as a plain View, so the same instance can be cast into the field,
    // given the listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
    target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    llTodayView = view;
    // DebouncingOnClickListener drops repeat clicks delivered before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TodayFragment target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodayNum = null;
    target.tvTodayDistance = null;
    target.tvTodayPrice = null;
    target.llToday = null;

    llTodayView.setOnClickListener(null);
    llTodayView = null;
  }
}
