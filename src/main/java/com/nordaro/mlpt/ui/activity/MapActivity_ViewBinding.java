/*
 * Binds the views of the map screen's layout to fields on a MapActivity, wires a single click
 * handler, and releases all of them again in unbind. The one-argument constructor passes the
 * window's decor view as the search root. The two-argument constructor finds each required id
 * under that root, checks its class and assigns the matching field. Only the tv_map_order view
 * gets a listener, which forwards to target.onViewClicked(); that view is also kept in a field so
 * unbind can detach the listener. unbind may run once per instance, and a second call throws.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.nordaro.mlpt.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to reject a
   * repeated call.
   */
  private MapActivity target;

  /**
   * Kept separately from target.tvMapOrder because unbind clears the activity's fields and still
   * needs this reference to remove the listener.
   */
  private View tvMapOrderClickView;

  /**
   * The decor view covers the whole window, so any id in the activity's content can be found, but
   * only after the layout has been set. Before that, every required lookup fails.
   */
  public MapActivity_ViewBinding(MapActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws if the id is missing under source or the view is not of the
   * given class. The quoted text names the field in that error. Because fields are assigned one by
   * one, a failure partway leaves the earlier fields set.
   */
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.tvOrderMapTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_map_title, "field 'tvOrderMapTitle'", TextView.class);
    target.tvOrderMapPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_map_price, "field 'tvOrderMapPrice'", TextView.class);
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
    target.tvOrderMapFirstDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_map_first_distance, "field 'tvOrderMapFirstDistance'", TextView.class);
    target.ivQu = Utils.findRequiredViewAsType(source, R.id.iv_qu, "field 'ivQu'", ImageView.class);
    target.tvOrderMapSecondDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_map_second_distance, "field 'tvOrderMapSecondDistance'", TextView.class);
    target.ivShou = Utils.findRequiredViewAsType(source, R.id.iv_shou, "field 'ivShou'", ImageView.class);
    target.tvOrderMapFirstAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_map_first_address, "field 'tvOrderMapFirstAddress'", TextView.class);
    target.tvOrderMapSecondAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_map_second_address, "field 'tvOrderMapSecondAddress'", TextView.class);
    target.tvOrderMapRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_map_remarks, "field 'tvOrderMapRemarks'", TextView.class);
    target.tfl = Utils.findRequiredViewAsType(source, R.id.tfl, "field 'tfl'", TagFlowLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.mLlRoot1 = Utils.findRequiredViewAsType(source, R.id.ll_root1, "field 'mLlRoot1'", LinearLayout.class);
    target.mTvItemReceivingTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_receiving_title, "field 'mTvItemReceivingTitle'", TextView.class);
    target.mTvItemReceivingPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_receiving_price, "field 'mTvItemReceivingPrice'", TextView.class);
    target.mTvItemReceivingFirstDistance = Utils.findRequiredViewAsType(source, R.id.tv_item_receiving_first_distance, "field 'mTvItemReceivingFirstDistance'", TextView.class);
    target.mTvItemReceivingSecondAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_receiving_second_address, "field 'mTvItemReceivingSecondAddress'", TextView.class);
    target.mIvItemReceivingNavigation = Utils.findRequiredViewAsType(source, R.id.iv_item_receiving_navigation, "field 'mIvItemReceivingNavigation'", ImageView.class);
    target.mTvItemReceivingRemarks = Utils.findRequiredViewAsType(source, R.id.tv_item_receiving_remarks, "field 'mTvItemReceivingRemarks'", TextView.class);
    target.mLlRoot2 = Utils.findRequiredViewAsType(source, R.id.ll_root2, "field 'mLlRoot2'", LinearLayout.class);
    target.mStatus1 = Utils.findRequiredViewAsType(source, R.id.status1, "field 'mStatus1'", TextView.class);
    target.mStatus2 = Utils.findRequiredViewAsType(source, R.id.status2, "field 'mStatus2'", TextView.class);
    target.ivShouAddress = Utils.findRequiredViewAsType(source, R.id.iv_shou_address, "field 'ivShouAddress'", ImageView.class);
    // Looked up as a plain View first because one object serves two purposes: castView checks it
    // and stores it as a TextView field, and the same reference becomes the click source.
    View view = Utils.findRequiredView(source, R.id.tv_map_order, "field 'tvMapOrder' and method 'onViewClicked'");
    target.tvMapOrder = Utils.castView(view, R.id.tv_map_order, "field 'tvMapOrder'", TextView.class);
    tvMapOrderClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivMapQu = Utils.findRequiredViewAsType(source, R.id.iv_map_qu, "field 'ivMapQu'", ImageView.class);
    target.tvMapPickTitle = Utils.findRequiredViewAsType(source, R.id.tv_map_pick_title, "field 'tvMapPickTitle'", TextView.class);
    target.ivMapShou = Utils.findRequiredViewAsType(source, R.id.iv_map_shou, "field 'ivMapShou'", ImageView.class);
    target.tvMapSendTitle = Utils.findRequiredViewAsType(source, R.id.tv_map_send_title, "field 'tvMapSendTitle'", TextView.class);
    target.tvItemReceivingAddressPickTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_receiving_address_pick_title, "field 'tvItemReceivingAddressPickTitle'", TextView.class);
    target.ivShouPai = Utils.findRequiredViewAsType(source, R.id.iv_shou_pai, "field 'ivShouPai'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so the activity keeps no references
    // into the view tree. A new bound field needs a matching line in this list.
    target.mMapView = null;
    target.tvOrderMapTitle = null;
    target.tvOrderMapPrice = null;
    target.ivMe = null;
    target.tvOrderMapFirstDistance = null;
    target.ivQu = null;
    target.tvOrderMapSecondDistance = null;
    target.ivShou = null;
    target.tvOrderMapFirstAddress = null;
    target.tvOrderMapSecondAddress = null;
    target.tvOrderMapRemarks = null;
    target.tfl = null;
    target.slidingLayout = null;
    target.mLlRoot1 = null;
    target.mTvItemReceivingTitle = null;
    target.mTvItemReceivingPrice = null;
    target.mTvItemReceivingFirstDistance = null;
    target.mTvItemReceivingSecondAddress = null;
    target.mIvItemReceivingNavigation = null;
    target.mTvItemReceivingRemarks = null;
    target.mLlRoot2 = null;
    target.mStatus1 = null;
    target.mStatus2 = null;
    target.ivShouAddress = null;
    target.tvMapOrder = null;
    target.ivMapQu = null;
    target.tvMapPickTitle = null;
    target.ivMapShou = null;
    target.tvMapSendTitle = null;
    target.tvItemReceivingAddressPickTitle = null;
    target.ivShouPai = null;

    // The anonymous listener captures target. Removing it stops the view from keeping the activity
    // reachable after unbind.
    tvMapOrderClickView.setOnClickListener(null);
    tvMapOrderClickView = null;
  }
}
