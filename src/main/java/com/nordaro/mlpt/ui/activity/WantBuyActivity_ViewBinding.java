/*
 * Binds a WantBuyActivity's view fields to views found in a layout and connects six clickable
 * views to the activity's single onViewClicked handler, and unbind later reverses both. The
 * constructor looks up each view under the given source, checks it against the field's type and
 * writes it straight into the target's fields, so those fields cannot be private. For each of the
 * six click targets it also keeps the view in a field of its own so that unbind can detach the
 * listener. Construct once after the layout is in place, then call unbind once, when the views are
 * no longer used.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

/**
 * Holds the target only between construction and unbind, and a null target means the bindings were
 * already cleared.
 */
public class WantBuyActivity_ViewBinding implements Unbinder {
  private WantBuyActivity target;

  /**
   * Holds the tv_order_statue_navigation view so unbind can remove its listener; the other five
   * View fields do the same for their own click targets.
   */
  private View view2131296457;

  private View view2131296441;

  private View view2131296443;

  private View view2131296448;

  private View view2131296450;

  private View view2131296446;

  /**
   * Searches the whole window's decor view, so the activity's layout must already be set, or the
   * required lookups below fail.
   */
  public WantBuyActivity_ViewBinding(WantBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its ID is absent from source, and the quoted string names the field (and
   * method) in that error, so a layout that lacks any of these views fails here rather than at
   * first use.
   */
  public WantBuyActivity_ViewBinding(final WantBuyActivity target, View source) {
    this.target = target;

    // Scratch reference reused for the six views that get both a field and a click listener.
    View view;
    // findRequiredViewAsType checks the view's class as well as finding it, so a layout that gives
    // iv_left a different widget type throws here, naming ivLeft, instead of failing later with a
    // bare ClassCastException.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewCenterLeft = Utils.findRequiredView(source, R.id.view_center_left, "field 'viewCenterLeft'");
    target.ivTopCenter = Utils.findRequiredViewAsType(source, R.id.iv_top_center, "field 'ivTopCenter'", ImageView.class);
    target.viewCenterRight = Utils.findRequiredView(source, R.id.view_center_right, "field 'viewCenterRight'");
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvOrderBuyLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_left, "field 'tvOrderBuyLeft'", TextView.class);
    target.tvOrderBuyCenter = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_center, "field 'tvOrderBuyCenter'", TextView.class);
    target.tvOrderBuyRight = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_right, "field 'tvOrderBuyRight'", TextView.class);
    target.llBuyTop = Utils.findRequiredViewAsType(source, R.id.ll_buy_top, "field 'llBuyTop'", LinearLayout.class);
    // Assigns the activity's field called view, not the local variable of the same name declared
    // above.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Found as a plain View first so that one reference serves the typed field, the stored
    // listener field and the setOnClickListener call.
    view = Utils.findRequiredView(source, R.id.tv_order_statue_navigation, "field 'tvOrderStatueNavigation' and method 'onViewClicked'");
    target.tvOrderStatueNavigation = Utils.castView(view, R.id.tv_order_statue_navigation, "field 'tvOrderStatueNavigation'", TextView.class);
    view2131296457 = view;
    // A debouncing listener drops a click that arrives before the previous one's re-enable has run
    // on the main thread, and the flag is shared by every such listener, so a fast second tap on
    // any of these six views is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click targets forward here with the tapped view, so the activity has to tell
        // them apart itself, for example by p0's ID.
        target.onViewClicked(p0);
      }
    });
    target.ivBuyTime = Utils.findRequiredViewAsType(source, R.id.iv_buy_time, "field 'ivBuyTime'", ImageView.class);
    target.tvOrderBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_time, "field 'tvOrderBuyTime'", TextView.class);
    target.tvOrderBuyHour = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_hour, "field 'tvOrderBuyHour'", TextView.class);
    target.tvOrderBuyMinute = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_minute, "field 'tvOrderBuyMinute'", TextView.class);
    target.tvOrderBuySecond = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_second, "field 'tvOrderBuySecond'", TextView.class);
    target.llOrderTimeBuy = Utils.findRequiredViewAsType(source, R.id.ll_order_time_buy, "field 'llOrderTimeBuy'", LinearLayout.class);
    target.tvOrderTimeBuy = Utils.findRequiredViewAsType(source, R.id.tv_order_time_buy, "field 'tvOrderTimeBuy'", TextView.class);
    target.ivBuyAddress = Utils.findRequiredViewAsType(source, R.id.iv_buy_address, "field 'ivBuyAddress'", ImageView.class);
    target.tvBuyAddress = Utils.findRequiredViewAsType(source, R.id.tv_buy_address, "field 'tvBuyAddress'", TextView.class);
    target.cbFirst = Utils.findRequiredViewAsType(source, R.id.cb_first, "field 'cbFirst'", ImageView.class);
    target.viewOrderTop = Utils.findRequiredView(source, R.id.view_order_top, "field 'viewOrderTop'");
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopContent = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tvTopContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_top_phone, "field 'tvOrderTopPhone' and method 'onViewClicked'");
    target.tvOrderTopPhone = Utils.castView(view, R.id.tv_order_top_phone, "field 'tvOrderTopPhone'", TextView.class);
    view2131296450 = view;
    // Same pattern as above: the phone view is stored, cast and given a forwarding listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOrderBuyTop = Utils.findRequiredViewAsType(source, R.id.rl_order_buy_top, "field 'rlOrderBuyTop'", RelativeLayout.class);
    target.cbCenter = Utils.findRequiredViewAsType(source, R.id.cb_center, "field 'cbCenter'", ImageView.class);
    target.viewOrderCenter = Utils.findRequiredView(source, R.id.view_order_center, "field 'viewOrderCenter'");
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvCenterContent = Utils.findRequiredViewAsType(source, R.id.tv_center_content, "field 'tvCenterContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_buy_address, "field 'tvOrderBuyAddress' and method 'onViewClicked'");
    target.tvOrderBuyAddress = Utils.castView(view, R.id.tv_order_buy_address, "field 'tvOrderBuyAddress'", TextView.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOrderBuyCenter = Utils.findRequiredViewAsType(source, R.id.rl_order_buy_center, "field 'rlOrderBuyCenter'", RelativeLayout.class);
    target.cbBot = Utils.findRequiredViewAsType(source, R.id.cb_bot, "field 'cbBot'", ImageView.class);
    target.viewOrderBot = Utils.findRequiredView(source, R.id.view_order_bot, "field 'viewOrderBot'");
    target.rlBot = Utils.findRequiredViewAsType(source, R.id.rl_bot, "field 'rlBot'", RelativeLayout.class);
    // The photo view follows the same store, cast and listen sequence, and its reference goes to
    // the field unbind clears fourth.
    view = Utils.findRequiredView(source, R.id.tv_order_buy_photo, "field 'tvOrderBuyPhoto' and method 'onViewClicked'");
    target.tvOrderBuyPhoto = Utils.castView(view, R.id.tv_order_buy_photo, "field 'tvOrderBuyPhoto'", TextView.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBotTitle = Utils.findRequiredViewAsType(source, R.id.tv_bot_title, "field 'tvBotTitle'", TextView.class);
    target.tvBotContent = Utils.findRequiredViewAsType(source, R.id.tv_bot_content, "field 'tvBotContent'", TextView.class);
    target.rlOrderBuyBottom = Utils.findRequiredViewAsType(source, R.id.rl_order_buy_bottom, "field 'rlOrderBuyBottom'", RelativeLayout.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_order, "field 'tvStatusOrder' and method 'onViewClicked'");
    target.tvStatusOrder = Utils.castView(view, R.id.tv_status_order, "field 'tvStatusOrder'", TextView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStatusOrder = Utils.findRequiredViewAsType(source, R.id.rl_status_order, "field 'rlStatusOrder'", RelativeLayout.class);
    // The rlBuy field receives the ll_buy view cast to LinearLayout, so its declared type in the
    // activity must be LinearLayout or a supertype.
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'rlBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onViewClicked'");
    target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    view2131296443 = view;
    // The cancel view is the last click target, and its listener is removed last in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing, so any later unbind call
    // reaches the exception below instead of touching the activity again.
    WantBuyActivity target = this.target;
    // Unbinding twice throws, so callers must unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree, and any
    // activity code that reads these fields after unbind gets null.
    target.ivLeft = null;
    target.viewRight = null;
    target.viewCenterLeft = null;
    target.ivTopCenter = null;
    target.viewCenterRight = null;
    target.ivRight = null;
    target.viewLeft = null;
    target.tvOrderBuyLeft = null;
    target.tvOrderBuyCenter = null;
    target.tvOrderBuyRight = null;
    target.llBuyTop = null;
    target.view = null;
    target.tvOrderStatueNavigation = null;
    target.ivBuyTime = null;
    target.tvOrderBuyTime = null;
    target.tvOrderBuyHour = null;
    target.tvOrderBuyMinute = null;
    target.tvOrderBuySecond = null;
    target.llOrderTimeBuy = null;
    target.tvOrderTimeBuy = null;
    target.ivBuyAddress = null;
    target.tvBuyAddress = null;
    target.cbFirst = null;
    target.viewOrderTop = null;
    target.rlFirst = null;
    target.tvTopTitle = null;
    target.tvTopContent = null;
    target.tvOrderTopPhone = null;
    target.rlOrderBuyTop = null;
    target.cbCenter = null;
    target.viewOrderCenter = null;
    target.rlCenter = null;
    target.tvCenterTitle = null;
    target.tvCenterContent = null;
    target.tvOrderBuyAddress = null;
    target.rlOrderBuyCenter = null;
    target.cbBot = null;
    target.viewOrderBot = null;
    target.rlBot = null;
    target.tvOrderBuyPhoto = null;
    target.tvBotTitle = null;
    target.tvBotContent = null;
    target.rlOrderBuyBottom = null;
    target.tvBuyPrice = null;
    target.tvStatusOrder = null;
    target.rlStatusOrder = null;
    target.rlBuy = null;
    target.tvOrderCancel = null;

    // Each anonymous listener captured the target activity, so the listeners are removed too, and
    // each stored view is then released so this binding holds no views.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
