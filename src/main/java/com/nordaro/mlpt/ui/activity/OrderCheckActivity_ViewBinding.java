/*
 * Wires the views of the order-check layout into fields of OrderCheckActivity and routes clicks on
 * thirteen of them to its one onViewClicked method, then undoes both on unbind. The constructor
 * looks up each view by resource id under the given root, checks its class, and stores it on the
 * activity. Clickable views are also kept here so their listeners can be removed later. Because
 * every click handler calls the same method, the activity must tell the views apart by the View it
 * receives. unbind may be called only once.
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

public class OrderCheckActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OrderCheckActivity target;

  /**
   * Each ...ClickView field keeps a view that got a click listener, so unbind can detach that
   * listener after the activity's own field for the view has been cleared.
   */
  private View tvStartClickView;
  private View iv1ClickView;
  private View status1ClickView;
  private View status2ClickView;
  private View status3ClickView;
  private View status4ClickView;
  private View status6ClickView;
  private View status7ClickView;
  private View iv2ClickView;
  private View status8ClickView;
  private View status9ClickView;
  private View status10ClickView;
  private View status5ClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public OrderCheckActivity_ViewBinding(OrderCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order: each status view, then its loading container, with status5 and
   * loading5 bound after status10, then the views that take no clicks. If an id is missing or a
   * view has the wrong class, the constructor stops with an exception naming the field, and the
   * fields bound before it stay assigned.
   */
  public OrderCheckActivity_ViewBinding(final OrderCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.tv_start is not under source; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it, so a layout that uses
    // another widget class for this id fails here rather than at first use.
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    tvStartClickView = view;
    // DebouncingOnClickListener ignores a click that comes before the main-thread message posted
    // by the previous accepted click has re-enabled it. That flag is shared by all such listeners,
    // so a quick second tap on any bound view reaches onViewClicked only once. doClick passes the
    // tapped view through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv1, "field 'mIv1' and method 'onViewClicked'");
    target.mIv1 = Utils.castView(view, R.id.iv1, "field 'mIv1'", ImageView.class);
    iv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status1, "field 'mStatus1' and method 'onViewClicked'");
    target.mStatus1 = Utils.castView(view, R.id.status1, "field 'mStatus1'", TextView.class);
    status1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Loading containers get no listener, so they have no ClickView counterpart and unbind only
    // nulls their fields.
    target.mLoading1 = Utils.findRequiredViewAsType(source, R.id.loading1, "field 'mLoading1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.status2, "field 'mStatus2' and method 'onViewClicked'");
    target.mStatus2 = Utils.castView(view, R.id.status2, "field 'mStatus2'", TextView.class);
    status2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading2 = Utils.findRequiredViewAsType(source, R.id.loading2, "field 'mLoading2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.status3, "field 'mStatus3' and method 'onViewClicked'");
    target.mStatus3 = Utils.castView(view, R.id.status3, "field 'mStatus3'", TextView.class);
    status3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading3 = Utils.findRequiredViewAsType(source, R.id.loading3, "field 'mLoading3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.status4, "field 'mStatus4' and method 'onViewClicked'");
    target.mStatus4 = Utils.castView(view, R.id.status4, "field 'mStatus4'", TextView.class);
    status4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading4 = Utils.findRequiredViewAsType(source, R.id.loading4, "field 'mLoading4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.status6, "field 'mStatus6' and method 'onViewClicked'");
    target.mStatus6 = Utils.castView(view, R.id.status6, "field 'mStatus6'", TextView.class);
    status6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading6 = Utils.findRequiredViewAsType(source, R.id.loading6, "field 'mLoading6'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.status7, "field 'mStatus7' and method 'onViewClicked'");
    target.mStatus7 = Utils.castView(view, R.id.status7, "field 'mStatus7'", TextView.class);
    status7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading7 = Utils.findRequiredViewAsType(source, R.id.loading7, "field 'mLoading7'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv2, "field 'mIv2' and method 'onViewClicked'");
    target.mIv2 = Utils.castView(view, R.id.iv2, "field 'mIv2'", ImageView.class);
    iv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status8, "field 'mStatus8' and method 'onViewClicked'");
    target.mStatus8 = Utils.castView(view, R.id.status8, "field 'mStatus8'", TextView.class);
    status8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading8 = Utils.findRequiredViewAsType(source, R.id.loading8, "field 'mLoading8'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.status9, "field 'mStatus9' and method 'onViewClicked'");
    target.mStatus9 = Utils.castView(view, R.id.status9, "field 'mStatus9'", TextView.class);
    status9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading9 = Utils.findRequiredViewAsType(source, R.id.loading9, "field 'mLoading9'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.status10, "field 'mStatus10' and method 'onViewClicked'");
    target.mStatus10 = Utils.castView(view, R.id.status10, "field 'mStatus10'", TextView.class);
    status10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading10 = Utils.findRequiredViewAsType(source, R.id.loading10, "field 'mLoading10'", LinearLayout.class);
    // status5 follows the same click wiring and unbind steps as the other status views even though
    // it is bound last.
    view = Utils.findRequiredView(source, R.id.status5, "field 'mStatus5' and method 'onViewClicked'");
    target.mStatus5 = Utils.castView(view, R.id.status5, "field 'mStatus5'", TextView.class);
    status5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading5 = Utils.findRequiredViewAsType(source, R.id.loading5, "field 'mLoading5'", LinearLayout.class);
    // From here on the bindings are plain field lookups with no click handling.
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);
    target.mRlBg2 = Utils.findRequiredViewAsType(source, R.id.rl_bg2, "field 'mRlBg2'", RelativeLayout.class);
    target.mRl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'mRl1'", RelativeLayout.class);
  }

  /**
   * Clears the activity's view fields, then removes every click listener, so the views no longer
   * hold listeners that reference the activity.
   */
  @Override
  public void unbind() {
    OrderCheckActivity target = this.target;
    // A second call finds target already null and throws, so callers must keep track of whether
    // they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStart = null;
    target.mIv1 = null;
    target.mStatus1 = null;
    target.mLoading1 = null;
    target.mStatus2 = null;
    target.mLoading2 = null;
    target.mStatus3 = null;
    target.mLoading3 = null;
    target.mStatus4 = null;
    target.mLoading4 = null;
    target.mStatus6 = null;
    target.mLoading6 = null;
    target.mStatus7 = null;
    target.mLoading7 = null;
    target.mIv2 = null;
    target.mStatus8 = null;
    target.mLoading8 = null;
    target.mStatus9 = null;
    target.mLoading9 = null;
    target.mStatus10 = null;
    target.mLoading10 = null;
    target.mStatus5 = null;
    target.mLoading5 = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.mIvBg = null;
    target.mIvStatus = null;
    target.mRlBg = null;
    target.mRlBg2 = null;
    target.mRl1 = null;

    // Each listener is detached through the saved view, because target's field for that view was
    // set to null just above.
    tvStartClickView.setOnClickListener(null);
    tvStartClickView = null;
    iv1ClickView.setOnClickListener(null);
    iv1ClickView = null;
    status1ClickView.setOnClickListener(null);
    status1ClickView = null;
    status2ClickView.setOnClickListener(null);
    status2ClickView = null;
    status3ClickView.setOnClickListener(null);
    status3ClickView = null;
    status4ClickView.setOnClickListener(null);
    status4ClickView = null;
    status6ClickView.setOnClickListener(null);
    status6ClickView = null;
    status7ClickView.setOnClickListener(null);
    status7ClickView = null;
    iv2ClickView.setOnClickListener(null);
    iv2ClickView = null;
    status8ClickView.setOnClickListener(null);
    status8ClickView = null;
    status9ClickView.setOnClickListener(null);
    status9ClickView = null;
    status10ClickView.setOnClickListener(null);
    status10ClickView = null;
    status5ClickView.setOnClickListener(null);
    status5ClickView = null;
  }
}
