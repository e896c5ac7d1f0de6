/*
 * Connects a HomeFragment to its inflated view tree. The constructor looks up each required child
 * of source by id and stores it, cast to the expected type, in the matching fragment field. Five
 * of these views also get debounced click listeners, and all of them forward to the fragment's
 * single onViewClicked handler. Those five views are kept here so unbind can detach their
 * listeners later. unbind must run at most once, because a second call throws after target has
 * been cleared.
 */
package com.nordaro.mlpt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.nordaro.mlpt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment's own field points at the same view.
   */
  private View orderSettingClickView;

  private View mainOrderStartClickView;

  private View homeStopClickView;

  private View homeScanClickView;

  private View checkClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // string names the field in that error message.
    target.civHomeHead = Utils.findRequiredViewAsType(source, R.id.civ_home_head, "field 'civHomeHead'", CircleImageView.class);
    target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
    target.tvHomeRefresh = Utils.findRequiredViewAsType(source, R.id.tv_home_refresh, "field 'tvHomeRefresh'", TextView.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
    View view;
    // Clickable views are fetched untyped first, so the same View can be cast into the fragment
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_order_setting, "field 'ivOrderSetting' and method 'onViewClicked'");
    target.ivOrderSetting = Utils.castView(view, R.id.iv_order_setting, "field 'ivOrderSetting'", ImageView.class);
    orderSettingClickView = view;
    // The debouncing listener drops a click that arrives right after one it has just handled, so a
    // quick double tap reaches onViewClicked once. Because every clickable view shares that one
    // handler, the fragment tells them apart by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMainOrder = Utils.findRequiredViewAsType(source, R.id.rl_main_order, "field 'rlMainOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_main_order_start, "field 'tvMainOrderStart' and method 'onViewClicked'");
    target.tvMainOrderStart = Utils.castView(view, R.id.tv_main_order_start, "field 'tvMainOrderStart'", TextView.class);
    mainOrderStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMainOrderStart = Utils.findRequiredViewAsType(source, R.id.rl_main_order_start, "field 'rlMainOrderStart'", RelativeLayout.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_stop, "field 'ivHomeStop' and method 'onViewClicked'");
    target.ivHomeStop = Utils.castView(view, R.id.iv_home_stop, "field 'ivHomeStop'", ImageView.class);
    homeStopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvHomeTime'", TextView.class);
    target.tvHomeTodayComplete = Utils.findRequiredViewAsType(source, R.id.tv_home_today_complete, "field 'tvHomeTodayComplete'", TextView.class);
    target.tvHomeProfit = Utils.findRequiredViewAsType(source, R.id.tv_home_profit, "field 'tvHomeProfit'", TextView.class);
    target.tvMainOrder = Utils.findRequiredViewAsType(source, R.id.tv_main_order, "field 'tvMainOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_scan, "field 'tvHomeScan' and method 'onViewClicked'");
    target.tvHomeScan = Utils.castView(view, R.id.tv_home_scan, "field 'tvHomeScan'", TextView.class);
    homeScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onViewClicked'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", TextView.class);
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, so a missing refresh layout is only reported after all earlier fields and
    // listeners have been set up.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Checking before clearing makes a second unbind fail with a clear message instead of a null
    // dereference on the click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old view tree be collected while the fragment
    // object itself stays alive.
    target.civHomeHead = null;
    target.tvHomeAddress = null;
    target.tvHomeRefresh = null;
    target.marquee = null;
    target.ivOrderSetting = null;
    target.rlMainOrder = null;
    target.tvMainOrderStart = null;
    target.rlMainOrderStart = null;
    target.rvHome = null;
    target.ivHomeStop = null;
    target.tvHomeTime = null;
    target.tvHomeTodayComplete = null;
    target.tvHomeProfit = null;
    target.tvMainOrder = null;
    target.tvHomeScan = null;
    target.check = null;
    target.refreshLayout = null;

    // Each anonymous listener holds the fragment, so leaving listeners attached would keep the
    // fragment reachable from these views.
    orderSettingClickView.setOnClickListener(null);
    orderSettingClickView = null;
    mainOrderStartClickView.setOnClickListener(null);
    mainOrderStartClickView = null;
    homeStopClickView.setOnClickListener(null);
    homeStopClickView = null;
    homeScanClickView.setOnClickListener(null);
    homeScanClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;
  }
}
