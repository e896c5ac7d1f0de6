/*
 * A binder for LineActivity's layout, in the style of ButterKnife. The constructor finds 48
 * required views under a root view by resource id and stores each in a field of the activity. Some
 * are kept as plain View, others are cast to ImageView, TextView, LinearLayout or RelativeLayout.
 * Six of the TextViews get debouncing click listeners that all forward to the activity's single
 * onViewClicked. The binder keeps its own reference to those six views so that unbind, which may
 * run only once, can detach the listeners after clearing the activity's fields.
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

public class LineActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind nulls this field, which marks the binding as cleared.
   */
  private LineActivity target;

  /**
   * Separate copies of the six clickable views. They survive the nulling of the activity fields,
   * so unbind can still remove their listeners.
   */
  private View orderStatueNavigationView;

  private View orderTopPhoneView;

  private View orderLineAddressView;

  private View orderLinePhotoView;

  private View statusOrderView;

  private View orderCancelView;

  public LineActivity_ViewBinding(LineActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it. Any missing id or wrong view
   * class throws IllegalStateException, naming the field from its description string.
   */
  public LineActivity_ViewBinding(final LineActivity target, View source) {
    this.target = target;

    // A local that is reused for each clickable view. It is unrelated to target.view, which is an
    // activity field bound from R.id.view below.
    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Ids bound with findRequiredView and no cast are stored as plain View. Only their presence is
    // checked, not their class.
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewCenterLeft = Utils.findRequiredView(source, R.id.view_center_left, "field 'viewCenterLeft'");
    target.ivTopCenter = Utils.findRequiredViewAsType(source, R.id.iv_top_center, "field 'ivTopCenter'", ImageView.class);
    target.viewCenterRight = Utils.findRequiredView(source, R.id.view_center_right, "field 'viewCenterRight'");
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvOrderLineLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_line_left, "field 'tvOrderLineLeft'", TextView.class);
    target.tvOrderLineCenter = Utils.findRequiredViewAsType(source, R.id.tv_order_line_center, "field 'tvOrderLineCenter'", TextView.class);
    target.tvOrderLineRight = Utils.findRequiredViewAsType(source, R.id.tv_order_line_right, "field 'tvOrderLineRight'", TextView.class);
    target.llLineTop = Utils.findRequiredViewAsType(source, R.id.ll_line_top, "field 'llLineTop'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // This view is fetched raw, checked by castView, kept for unbind, and then given a listener.
    // The same four steps repeat for each of the six clickable views.
    view = Utils.findRequiredView(source, R.id.tv_order_statue_navigation, "field 'tvOrderStatueNavigation' and method 'onViewClicked'");
    target.tvOrderStatueNavigation = Utils.castView(view, R.id.tv_order_statue_navigation, "field 'tvOrderStatueNavigation'", TextView.class);
    orderStatueNavigationView = view;
    // Every click goes to the same onViewClicked, so the activity must tell the views apart by the
    // id of clickedView. The debouncing base class drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The time row's icon, text, hour, minute and second views are display-only. They are bound
    // with a combined lookup and cast, and nothing is kept here for them.
    target.ivLineTime = Utils.findRequiredViewAsType(source, R.id.iv_line_time, "field 'ivLineTime'", ImageView.class);
    target.tvOrderLineTime = Utils.findRequiredViewAsType(source, R.id.tv_order_line_time, "field 'tvOrderLineTime'", TextView.class);
    target.tvOrderLineHour = Utils.findRequiredViewAsType(source, R.id.tv_order_line_hour, "field 'tvOrderLineHour'", TextView.class);
    target.tvOrderLineMinute = Utils.findRequiredViewAsType(source, R.id.tv_order_line_minute, "field 'tvOrderLineMinute'", TextView.class);
    target.tvOrderLineSecond = Utils.findRequiredViewAsType(source, R.id.tv_order_line_second, "field 'tvOrderLineSecond'", TextView.class);
    target.llOrderTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_order_time_line, "field 'llOrderTimeLine'", LinearLayout.class);
    target.tvOrderTimeLine = Utils.findRequiredViewAsType(source, R.id.tv_order_time_line, "field 'tvOrderTimeLine'", TextView.class);
    target.ivLineAddress = Utils.findRequiredViewAsType(source, R.id.iv_line_address, "field 'ivLineAddress'", ImageView.class);
    target.tvLineAddress = Utils.findRequiredViewAsType(source, R.id.tv_line_address, "field 'tvLineAddress'", TextView.class);
    // Ids with the cb_ prefix are cast to ImageView. A layout that places a different widget class
    // at these ids makes the cast fail at bind time.
    target.cbFirst = Utils.findRequiredViewAsType(source, R.id.cb_first, "field 'cbFirst'", ImageView.class);
    target.viewOrderTop = Utils.findRequiredView(source, R.id.view_order_top, "field 'viewOrderTop'");
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopContent = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tvTopContent'", TextView.class);
    // The second clickable view. It follows the same pattern as the first and reports to the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.tv_order_top_phone, "field 'tvOrderTopPhone' and method 'onViewClicked'");
    target.tvOrderTopPhone = Utils.castView(view, R.id.tv_order_top_phone, "field 'tvOrderTopPhone'", TextView.class);
    orderTopPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlOrderLineTop = Utils.findRequiredViewAsType(source, R.id.rl_order_line_top, "field 'rlOrderLineTop'", RelativeLayout.class);
    target.cbCenter = Utils.findRequiredViewAsType(source, R.id.cb_center, "field 'cbCenter'", ImageView.class);
    target.viewOrderCenter = Utils.findRequiredView(source, R.id.view_order_center, "field 'viewOrderCenter'");
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvCenterContent = Utils.findRequiredViewAsType(source, R.id.tv_center_content, "field 'tvCenterContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_line_address, "field 'tvOrderLineAddress' and method 'onViewClicked'");
    target.tvOrderLineAddress = Utils.castView(view, R.id.tv_order_line_address, "field 'tvOrderLineAddress'", TextView.class);
    orderLineAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlOrderLineCenter = Utils.findRequiredViewAsType(source, R.id.rl_order_line_center, "field 'rlOrderLineCenter'", RelativeLayout.class);
    target.cbBot = Utils.findRequiredViewAsType(source, R.id.cb_bot, "field 'cbBot'", ImageView.class);
    target.viewOrderBot = Utils.findRequiredView(source, R.id.view_order_bot, "field 'viewOrderBot'");
    target.rlBot = Utils.findRequiredViewAsType(source, R.id.rl_bot, "field 'rlBot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_line_photo, "field 'tvOrderLinePhoto' and method 'onViewClicked'");
    target.tvOrderLinePhoto = Utils.castView(view, R.id.tv_order_line_photo, "field 'tvOrderLinePhoto'", TextView.class);
    orderLinePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBotTitle = Utils.findRequiredViewAsType(source, R.id.tv_bot_title, "field 'tvBotTitle'", TextView.class);
    target.tvBotContent = Utils.findRequiredViewAsType(source, R.id.tv_bot_content, "field 'tvBotContent'", TextView.class);
    target.rlOrderLineBottom = Utils.findRequiredViewAsType(source, R.id.rl_order_line_bottom, "field 'rlOrderLineBottom'", RelativeLayout.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
    // tvStatusOrder is clickable, while rlStatusOrder, bound just after it, gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_status_order, "field 'tvStatusOrder' and method 'onViewClicked'");
    target.tvStatusOrder = Utils.castView(view, R.id.tv_status_order, "field 'tvStatusOrder'", TextView.class);
    statusOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlStatusOrder = Utils.findRequiredViewAsType(source, R.id.rl_status_order, "field 'rlStatusOrder'", RelativeLayout.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    // The final binding and the sixth clickable view. A lookup failure anywhere earlier means this
    // line never runs.
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onViewClicked'");
    target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    orderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.viewRight = null;
    target.viewCenterLeft = null;
    target.ivTopCenter = null;
    target.viewCenterRight = null;
    target.ivRight = null;
    target.viewLeft = null;
    target.tvOrderLineLeft = null;
    target.tvOrderLineCenter = null;
    target.tvOrderLineRight = null;
    target.llLineTop = null;
    target.view = null;
    target.tvOrderStatueNavigation = null;
    target.ivLineTime = null;
    target.tvOrderLineTime = null;
    target.tvOrderLineHour = null;
    target.tvOrderLineMinute = null;
    target.tvOrderLineSecond = null;
    target.llOrderTimeLine = null;
    target.tvOrderTimeLine = null;
    target.ivLineAddress = null;
    target.tvLineAddress = null;
    target.cbFirst = null;
    target.viewOrderTop = null;
    target.rlFirst = null;
    target.tvTopTitle = null;
    target.tvTopContent = null;
    target.tvOrderTopPhone = null;
    target.rlOrderLineTop = null;
    target.cbCenter = null;
    target.viewOrderCenter = null;
    target.rlCenter = null;
    target.tvCenterTitle = null;
    target.tvCenterContent = null;
    target.tvOrderLineAddress = null;
    target.rlOrderLineCenter = null;
    target.cbBot = null;
    target.viewOrderBot = null;
    target.rlBot = null;
    target.tvOrderLinePhoto = null;
    target.tvBotTitle = null;
    target.tvBotContent = null;
    target.rlOrderLineBottom = null;
    target.tvLinePrice = null;
    target.tvStatusOrder = null;
    target.rlStatusOrder = null;
    target.llLine = null;
    target.tvOrderCancel = null;

    // Each setOnClickListener(null) releases the anonymous listener, and with it the activity it
    // captured, even if the view outlives this binder. Each kept view is then nulled.
    orderStatueNavigationView.setOnClickListener(null);
    orderStatueNavigationView = null;
    orderTopPhoneView.setOnClickListener(null);
    orderTopPhoneView = null;
    orderLineAddressView.setOnClickListener(null);
    orderLineAddressView = null;
    orderLinePhotoView.setOnClickListener(null);
    orderLinePhotoView = null;
    statusOrderView.setOnClickListener(null);
    statusOrderView = null;
    orderCancelView.setOnClickListener(null);
    orderCancelView = null;
  }
}
