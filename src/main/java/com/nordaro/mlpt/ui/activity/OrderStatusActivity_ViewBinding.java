/*
 * Binds an OrderStatusActivity's view fields to views found under a root view, and sends clicks on
 * six of those views to the activity's onViewClicked. The constructor looks up each required view
 * by id, casts it to a specific type where the field needs one, and writes it straight into the
 * activity's field. The six clickable views are also kept in this object so their listeners can be
 * removed later. unbind may succeed only once after construction: it nulls every field the
 * constructor filled, then detaches and drops the six listeners.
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
 * Implements ButterKnife's Unbinder, so the activity holds an instance and calls unbind during
 * teardown to reverse what the constructor did.
 */
public class OrderStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  private OrderStatusActivity target;

  /**
   * This and the next five fields each hold one view that got a click listener. They are read only
   * in unbind, which needs the exact views to detach their listeners.
   */
  private View view2131296563;

  private View view2131296599;

  private View view2131296606;

  private View view2131296605;

  private View view2131296614;

  private View view2131296430;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in its window.
   * Otherwise each required lookup below fails.
   */
  public OrderStatusActivity_ViewBinding(OrderStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it. They keep calling this
   * activity instance until unbind removes them.
   */
  public OrderStatusActivity_ViewBinding(final OrderStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Fields declared as plain View use findRequiredView, which checks that the view is present
    // but casts nothing.
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewCenterLeft = Utils.findRequiredView(source, R.id.view_center_left, "field 'viewCenterLeft'");
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvOrderStatusLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_status_left, "field 'tvOrderStatusLeft'", TextView.class);
    target.tvOrderStatusCenter = Utils.findRequiredViewAsType(source, R.id.tv_order_status_center, "field 'tvOrderStatusCenter'", TextView.class);
    target.tvOrderStatusRight = Utils.findRequiredViewAsType(source, R.id.tv_order_status_right, "field 'tvOrderStatusRight'", TextView.class);
    target.llStatusTop = Utils.findRequiredViewAsType(source, R.id.ll_status_top, "field 'llStatusTop'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivStatusTime = Utils.findRequiredViewAsType(source, R.id.iv_status_time, "field 'ivStatusTime'", ImageView.class);
    target.tvOrderStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_order_status_time, "field 'tvOrderStatusTime'", TextView.class);
    target.ivStatusAddress = Utils.findRequiredViewAsType(source, R.id.iv_status_address, "field 'ivStatusAddress'", ImageView.class);
    target.tvStatusAddress = Utils.findRequiredViewAsType(source, R.id.tv_status_address, "field 'tvStatusAddress'", TextView.class);
    target.cbFirst = Utils.findRequiredViewAsType(source, R.id.cb_first, "field 'cbFirst'", ImageView.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.rlOrderStatusTop = Utils.findRequiredViewAsType(source, R.id.rl_order_status_top, "field 'rlOrderStatusTop'", RelativeLayout.class);
    target.cbCenter = Utils.findRequiredViewAsType(source, R.id.cb_center, "field 'cbCenter'", ImageView.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    // Views that need both a field and a listener take two steps. The view is fetched untyped so
    // it can keep its View type for the listener, then castView checks the type for the field. The
    // description names the method too, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_order_status_address, "field 'tvOrderStatusAddress' and method 'onViewClicked'");
    target.tvOrderStatusAddress = Utils.castView(view, R.id.tv_order_status_address, "field 'tvOrderStatusAddress'", TextView.class);
    // Kept so unbind can later clear this view's listener. The shared local variable view is
    // overwritten by the next clickable lookup.
    view2131296563 = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, so one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this single handler and pass the clicked view. The
        // activity must tell them apart by the view itself, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.rlOrderStatusCenter = Utils.findRequiredViewAsType(source, R.id.rl_order_status_center, "field 'rlOrderStatusCenter'", RelativeLayout.class);
    target.cbBot = Utils.findRequiredViewAsType(source, R.id.cb_bot, "field 'cbBot'", ImageView.class);
    target.rlBot = Utils.findRequiredViewAsType(source, R.id.rl_bot, "field 'rlBot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_status_photo, "field 'tvOrderStatusPhoto' and method 'onViewClicked'");
    target.tvOrderStatusPhoto = Utils.castView(view, R.id.tv_order_status_photo, "field 'tvOrderStatusPhoto'", TextView.class);
    // Same pattern as the address view: look up, cast into the field, remember the view, attach a
    // listener to the shared handler.
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOrderStatusBottom = Utils.findRequiredViewAsType(source, R.id.rl_order_status_bottom, "field 'rlOrderStatusBottom'", RelativeLayout.class);
    target.tvStatusPrice = Utils.findRequiredViewAsType(source, R.id.tv_status_price, "field 'tvStatusPrice'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopContent = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tvTopContent'", TextView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvCenterContent = Utils.findRequiredViewAsType(source, R.id.tv_center_content, "field 'tvCenterContent'", TextView.class);
    target.tvBotTitle = Utils.findRequiredViewAsType(source, R.id.tv_bot_title, "field 'tvBotTitle'", TextView.class);
    target.tvBotContent = Utils.findRequiredViewAsType(source, R.id.tv_bot_content, "field 'tvBotContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_top_phone, "field 'tvOrderTopPhone' and method 'onViewClicked'");
    target.tvOrderTopPhone = Utils.castView(view, R.id.tv_order_top_phone, "field 'tvOrderTopPhone'", TextView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_statue_navigation, "field 'tvOrderStatueNavigation' and method 'onViewClicked'");
    target.tvOrderStatueNavigation = Utils.castView(view, R.id.tv_order_statue_navigation, "field 'tvOrderStatueNavigation'", TextView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderStatusHour = Utils.findRequiredViewAsType(source, R.id.tv_order_status_hour, "field 'tvOrderStatusHour'", TextView.class);
    target.tvOrderStatusMinute = Utils.findRequiredViewAsType(source, R.id.tv_order_status_minute, "field 'tvOrderStatusMinute'", TextView.class);
    target.tvOrderStatusSecond = Utils.findRequiredViewAsType(source, R.id.tv_order_status_second, "field 'tvOrderStatusSecond'", TextView.class);
    target.llOrderTimeStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_time_status, "field 'llOrderTimeStatus'", LinearLayout.class);
    target.tvOrderTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_time_status, "field 'tvOrderTimeStatus'", TextView.class);
    target.viewOrderTop = Utils.findRequiredView(source, R.id.view_order_top, "field 'viewOrderTop'");
    target.viewOrderCenter = Utils.findRequiredView(source, R.id.view_order_center, "field 'viewOrderCenter'");
    target.viewOrderBot = Utils.findRequiredView(source, R.id.view_order_bot, "field 'viewOrderBot'");
    target.ivTopCenter = Utils.findRequiredViewAsType(source, R.id.iv_top_center, "field 'ivTopCenter'", ImageView.class);
    target.viewCenterRight = Utils.findRequiredView(source, R.id.view_center_right, "field 'viewCenterRight'");
    view = Utils.findRequiredView(source, R.id.tv_status_order, "field 'tvStatusOrder' and method 'onViewClicked'");
    target.tvStatusOrder = Utils.castView(view, R.id.tv_status_order, "field 'tvStatusOrder'", TextView.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStatusOrder = Utils.findRequiredViewAsType(source, R.id.rl_status_order, "field 'rlStatusOrder'", RelativeLayout.class);
    // The field rlBuy is looked up under ll_buy and cast to LinearLayout. The activity's declared
    // type for rlBuy must accept a LinearLayout or the cast check fails.
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'rlBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onViewClicked'");
    target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's bound fields and detaches every listener this object attached. A second
   * call throws instead of repeating the work.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first, so the activity is still reachable for the clearing
    // below after the field itself is set to null.
    OrderStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes means any later unbind hits the exception above.
    this.target = null;

    // Nulls the same fields the constructor assigned, so the activity keeps no view references.
    // Code that reads these fields after unbind will see null.
    target.ivLeft = null;
    target.viewRight = null;
    target.viewCenterLeft = null;
    target.ivRight = null;
    target.viewLeft = null;
    target.tvOrderStatusLeft = null;
    target.tvOrderStatusCenter = null;
    target.tvOrderStatusRight = null;
    target.llStatusTop = null;
    target.view = null;
    target.ivStatusTime = null;
    target.tvOrderStatusTime = null;
    target.ivStatusAddress = null;
    target.tvStatusAddress = null;
    target.cbFirst = null;
    target.rlFirst = null;
    target.rlOrderStatusTop = null;
    target.cbCenter = null;
    target.rlCenter = null;
    target.tvOrderStatusAddress = null;
    target.rlOrderStatusCenter = null;
    target.cbBot = null;
    target.rlBot = null;
    target.tvOrderStatusPhoto = null;
    target.rlOrderStatusBottom = null;
    target.tvStatusPrice = null;
    target.tvTopTitle = null;
    target.tvTopContent = null;
    target.tvCenterTitle = null;
    target.tvCenterContent = null;
    target.tvBotTitle = null;
    target.tvBotContent = null;
    target.tvOrderTopPhone = null;
    target.tvOrderStatueNavigation = null;
    target.tvOrderStatusHour = null;
    target.tvOrderStatusMinute = null;
    target.tvOrderStatusSecond = null;
    target.llOrderTimeStatus = null;
    target.tvOrderTimeStatus = null;
    target.viewOrderTop = null;
    target.viewOrderCenter = null;
    target.viewOrderBot = null;
    target.ivTopCenter = null;
    target.viewCenterRight = null;
    target.tvStatusOrder = null;
    target.rlStatusOrder = null;
    target.rlBuy = null;
    target.tvOrderCancel = null;

    // Removing each listener matters because the anonymous listeners captured the activity
    // directly. Clearing target alone would not stop later clicks from reaching onViewClicked.
    // Each view reference is then dropped.
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    // The cancel view is detached last. These six pairs must stay in step with the six listeners
    // attached in the constructor, or a listener stays attached.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
