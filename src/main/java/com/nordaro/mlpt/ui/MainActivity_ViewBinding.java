/*
 * Binds MainActivity's views to its fields and puts click listeners on twelve of them, then undoes
 * both in unbind. The constructor looks up each view in the given root, checks its type and stores
 * it in the activity. Each clickable view is also kept in a private field so that unbind can
 * detach its listener later. Clicks go to one of three activity methods, onViewClicked,
 * onHelpClicked or onHelpClicked1. Each of these receives the tapped view and must tell its
 * sources apart itself. The binding must be built after the layout is set, and unbound only once,
 * because a second unbind throws.
 */
package com.nordaro.mlpt.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

/**
 * Holds the bound activity plus one reference per view that got a listener. target becomes null
 * once unbind has run, and that null is what marks the binding as spent.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each view field below is kept only so unbind can remove its listener. The activity's own
   * fields are nulled separately.
   */
  private View view2131231115;

  private View view2131231116;

  private View view2131231126;

  private View view2131231122;

  private View view2131231124;

  private View view2131231123;

  private View view2131231075;

  private View view2131231074;

  private View view2131230960;

  private View view2131231071;

  private View view2131230829;

  private View view2131231091;

  /**
   * This form searches the activity's whole window through its decor view, so setContentView must
   * already have run or the required lookups fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A view missing from source makes Butter Knife throw an
   * IllegalStateException naming the field, and castView throws the same way for a view of the
   * wrong class. Either failure leaves the fields assigned before it still set on the activity.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both a typed field and a listener.
    View view;
    target.slipeOnmoreview = Utils.findRequiredView(source, R.id.slipeOnmoreview, "field 'slipeOnmoreview'");
    target.other_menu = Utils.findRequiredViewAsType(source, R.id.other_menu, "field 'other_menu'", LinearLayout.class);
    // Clickable views take two steps: findRequiredView fetches the raw View for the listener, then
    // castView checks and casts it for the typed field. The raw view is also stored so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.logo_city, "field 'logo_city' and method 'onViewClicked'");
    target.logo_city = Utils.castView(view, R.id.logo_city, "field 'logo_city'", LinearLayout.class);
    view2131231115 = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next loop pass, so a
    // fast double tap delivers a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.threeMenu = Utils.findRequiredViewAsType(source, R.id.three_menu, "field 'threeMenu'", LinearLayout.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.mCenterCursor = Utils.findRequiredViewAsType(source, R.id.center_cursor, "field 'mCenterCursor'", ImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    // main_account, main_location, click_to_alarm and ll_order_status all share onHelpClicked1, so
    // that method has to branch on the id of the view it is passed.
    view = Utils.findRequiredView(source, R.id.main_account, "field 'main_account' and method 'onHelpClicked1'");
    target.main_account = Utils.castView(view, R.id.main_account, "field 'main_account'", ImageView.class);
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_location, "field 'mLocation' and method 'onHelpClicked1'");
    target.mLocation = Utils.castView(view, R.id.main_location, "field 'mLocation'", ImageView.class);
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked1(p0);
      }
    });
    target.mCenterInfo = Utils.findRequiredViewAsType(source, R.id.main_center_info, "field 'mCenterInfo'", RelativeLayout.class);
    // The five help entries (main_help_buy, main_help_take, main_help_send, ll_help_paidui and
    // ll_help_help) all route to onHelpClicked with the tapped view.
    view = Utils.findRequiredView(source, R.id.main_help_buy, "field 'mHelpBuy' and method 'onHelpClicked'");
    target.mHelpBuy = Utils.castView(view, R.id.main_help_buy, "field 'mHelpBuy'", TextView.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_help_take, "field 'mHelpTake' and method 'onHelpClicked'");
    target.mHelpTake = Utils.castView(view, R.id.main_help_take, "field 'mHelpTake'", TextView.class);
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_help_send, "field 'mhelpSend' and method 'onHelpClicked'");
    target.mhelpSend = Utils.castView(view, R.id.main_help_send, "field 'mhelpSend'", TextView.class);
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_paidui, "field 'mHelpPaidui' and method 'onHelpClicked'");
    target.mHelpPaidui = Utils.castView(view, R.id.ll_help_paidui, "field 'mHelpPaidui'", TextView.class);
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_help, "field 'mHelpHelpdui' and method 'onHelpClicked'");
    target.mHelpHelpdui = Utils.castView(view, R.id.ll_help_help, "field 'mHelpHelpdui'", TextView.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked(p0);
      }
    });
    // The count tags and the views down to tvMainLocation are display-only and are bound without
    // listeners.
    target.tv_countag = Utils.findRequiredViewAsType(source, R.id.tv_count_tag, "field 'tv_countag'", TextView.class);
    target.tv_counttag2 = Utils.findRequiredViewAsType(source, R.id.tv_count_tag2, "field 'tv_counttag2'", TextView.class);
    target.tv_counttag3 = Utils.findRequiredViewAsType(source, R.id.tv_count_tag3, "field 'tv_counttag3'", TextView.class);
    target.tv_counttag4 = Utils.findRequiredViewAsType(source, R.id.tv_count_tag4, "field 'tv_counttag4'", TextView.class);
    target.tv_counttag5 = Utils.findRequiredViewAsType(source, R.id.tv_count_tag5, "field 'tv_counttag5'", TextView.class);
    target.mainTotalRunman = Utils.findRequiredViewAsType(source, R.id.main_totalrunman, "field 'mainTotalRunman'", TextView.class);
    target.mainCenterInfoError = Utils.findRequiredViewAsType(source, R.id.main_center_info_error, "field 'mainCenterInfoError'", LinearLayout.class);
    target.center_totalContainer = Utils.findRequiredViewAsType(source, R.id.rl_center_total_container, "field 'center_totalContainer'", RelativeLayout.class);
    target.mainCenterProgress = Utils.findRequiredViewAsType(source, R.id.main_center_progress, "field 'mainCenterProgress'", LinearLayout.class);
    target.tvMainLocation = Utils.findRequiredViewAsType(source, R.id.main_mylocation, "field 'tvMainLocation'", TextView.class);
    // gift and ll_get_hongbao join logo_city on onViewClicked.
    view = Utils.findRequiredView(source, R.id.gift, "field 'ivGift' and method 'onViewClicked'");
    target.ivGift = Utils.castView(view, R.id.gift, "field 'ivGift'", ImageView.class);
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_hongbao, "field 'llgGetHongbao' and method 'onViewClicked'");
    target.llgGetHongbao = Utils.castView(view, R.id.ll_get_hongbao, "field 'llgGetHongbao'", LinearLayout.class);
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sendItems is typed as a LinearLayout and buyItems as a HorizontalScrollView. If either
    // element changes type in the layout, the type check here throws.
    target.sendItems = Utils.findRequiredViewAsType(source, R.id.ll_send_items, "field 'sendItems'", LinearLayout.class);
    target.buyItems = Utils.findRequiredViewAsType(source, R.id.scrollview_items, "field 'buyItems'", HorizontalScrollView.class);
    target.quAddress = Utils.findRequiredViewAsType(source, R.id.tv_qu_address, "field 'quAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_to_alarm, "field 'clickToAlarm' and method 'onHelpClicked1'");
    target.clickToAlarm = Utils.castView(view, R.id.click_to_alarm, "field 'clickToAlarm'", TextView.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked1(p0);
      }
    });
    target.homeCityname = Utils.findRequiredViewAsType(source, R.id.home_cityname, "field 'homeCityname'", TextView.class);
    target.tvHongbaaoInfo = Utils.findRequiredViewAsType(source, R.id.tv_hongbaao_info, "field 'tvHongbaaoInfo'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_status, "field 'llOrderStatus' and method 'onHelpClicked1'");
    target.llOrderStatus = Utils.castView(view, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked1(p0);
      }
    });
    // The remaining views are plain bindings with no listener.
    target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_description, "field 'tvOrderDesc'", TextView.class);
    target.translation = Utils.findRequiredViewAsType(source, R.id.translation, "field 'translation'", ImageView.class);
    target.rlTakeaddress = Utils.findRequiredViewAsType(source, R.id.rl_take_address, "field 'rlTakeaddress'", RelativeLayout.class);
    target.ll_try = Utils.findRequiredViewAsType(source, R.id.ll_try, "field 'll_try'", LinearLayout.class);
    target.rlBuyAddress = Utils.findRequiredViewAsType(source, R.id.rl_buy_address, "field 'rlBuyAddress'", RelativeLayout.class);
  }

  /**
   * Reads target and nulls it before clearing anything, so any later call sees null and throws
   * instead of running twice. Subclasses that override this must call super, as CallSuper
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity drops its view references. Using any of these fields
    // afterwards gives a NullPointerException.
    target.slipeOnmoreview = null;
    target.other_menu = null;
    target.logo_city = null;
    target.threeMenu = null;
    target.bottomMenu = null;
    target.mCenterCursor = null;
    target.mDrawerLayout = null;
    target.main_account = null;
    target.mLocation = null;
    target.mCenterInfo = null;
    target.mHelpBuy = null;
    target.mHelpTake = null;
    target.mhelpSend = null;
    target.mHelpPaidui = null;
    target.mHelpHelpdui = null;
    target.tv_countag = null;
    target.tv_counttag2 = null;
    target.tv_counttag3 = null;
    target.tv_counttag4 = null;
    target.tv_counttag5 = null;
    target.mainTotalRunman = null;
    target.mainCenterInfoError = null;
    target.center_totalContainer = null;
    target.mainCenterProgress = null;
    target.tvMainLocation = null;
    target.ivGift = null;
    target.llgGetHongbao = null;
    target.sendItems = null;
    target.buyItems = null;
    target.quAddress = null;
    target.tvPhone = null;
    target.clickToAlarm = null;
    target.homeCityname = null;
    target.tvHongbaaoInfo = null;
    target.tvRemainTime = null;
    target.llOrderStatus = null;
    target.tvOrderDesc = null;
    target.translation = null;
    target.rlTakeaddress = null;
    target.ll_try = null;
    target.rlBuyAddress = null;

    // Each listener is detached before its view reference is dropped, so a view that outlives the
    // binding no longer calls back into the activity.
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
  }
}
