/*
 * Fills a HelpDoActivity1's view fields from a view tree and sends clicks on eight of those views
 * to the activity's onViewClicked, then undoes both in unbind. The constructor looks up each view
 * by id under the given root and casts it to the field's type. For each clickable view it keeps
 * the view in a private field so unbind can remove the listener later. unbind clears the target
 * reference before anything else, so it may run only once after construction; a second call throws
 * IllegalStateException.
 */
package com.nordaro.mlpt.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.view.ClearEditText;

/**
 * Holds the bound activity and the eight views that were given click listeners; those view fields
 * exist only so unbind can detach the listeners again.
 */
public class HelpDoActivity1_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HelpDoActivity1 target;

  /**
   * Each view field below is written once in the constructor and read once in unbind; none is ever
   * exposed.
   */
  private View view2131230994;

  private View view2131231035;

  private View view2131231472;

  private View view2131230995;

  private View view2131230864;

  private View view2131231356;

  private View view2131231444;

  private View view2131231462;

  /**
   * Binds against the activity window's decor view, so every id is searched in the whole window;
   * the content view must already be set, or the required lookups throw.
   */
  @UiThread
  public HelpDoActivity1_ViewBinding(HelpDoActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDoActivity1_ViewBinding(final HelpDoActivity1 target, View source) {
    this.target = target;

    View view;
    // A clickable view is found once, cast into its activity field, stored here for unbind, and
    // only then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mImageViewBack' and method 'onViewClicked'");
    target.mImageViewBack = Utils.castView(view, R.id.iv_back, "field 'mImageViewBack'", ImageView.class);
    view2131230994 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been reset,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked with the clicked view, so the activity
        // has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvUseNotice = Utils.findRequiredViewAsType(source, R.id.tv_use_notice, "field 'tvUseNotice'", TextView.class);
    target.sendToolbar = Utils.findRequiredViewAsType(source, R.id.send_toolbar, "field 'sendToolbar'", RelativeLayout.class);
    target.sendItems = Utils.findRequiredViewAsType(source, R.id.send_items, "field 'sendItems'", LinearLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_contacts, "field 'ivSendContacts' and method 'onViewClicked'");
    target.ivSendContacts = Utils.castView(view, R.id.iv_send_contacts, "field 'ivSendContacts'", ImageView.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSendNumber = Utils.findRequiredViewAsType(source, R.id.et_send_number, "field 'etSendNumber'", ClearEditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCommonSend = Utils.findRequiredViewAsType(source, R.id.tv_common_send, "field 'tvCommonSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_address, "field 'tvSendAddress' and method 'onViewClicked'");
    target.tvSendAddress = Utils.castView(view, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    view2131231472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSendInfo = Utils.findRequiredViewAsType(source, R.id.ll_send_info, "field 'llSendInfo'", LinearLayout.class);
    target.tvBringNumber = Utils.findRequiredViewAsType(source, R.id.tv_bring_number, "field 'tvBringNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bring_contacts, "field 'ivBringContacts' and method 'onViewClicked'");
    target.ivBringContacts = Utils.castView(view, R.id.iv_bring_contacts, "field 'ivBringContacts'", ImageView.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike etSendNumber, which is bound with no listener, this edit field also routes its clicks
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_bring_number, "field 'etBringNumber' and method 'onViewClicked'");
    target.etBringNumber = Utils.castView(view, R.id.et_bring_number, "field 'etBringNumber'", ClearEditText.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBring = Utils.findRequiredViewAsType(source, R.id.tv_bring, "field 'tvBring'", TextView.class);
    target.tvCommonBringAddress = Utils.findRequiredViewAsType(source, R.id.tv_common_bring_address, "field 'tvCommonBringAddress'", TextView.class);
    target.llBringInfo = Utils.findRequiredViewAsType(source, R.id.ll_bring_info, "field 'llBringInfo'", LinearLayout.class);
    target.tvBeizhuTitle = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_title, "field 'tvBeizhuTitle'", TextView.class);
    // Although the field is named like a text view, the view is cast to ClearEditText, so the
    // layout element with this id must be one.
    view = Utils.findRequiredView(source, R.id.tv_bring_address, "field 'tvBringAddress' and method 'onViewClicked'");
    target.tvBringAddress = Utils.castView(view, R.id.tv_bring_address, "field 'tvBringAddress'", ClearEditText.class);
    view2131231356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_send_time_title, "field 'tvSendTimeTitle'", TextView.class);
    target.tvTimeDetail = Utils.findRequiredViewAsType(source, R.id.tv_time_detail, "field 'tvTimeDetail'", TextView.class);
    target.ivSelectTime = Utils.findRequiredViewAsType(source, R.id.iv_select_time, "field 'ivSelectTime'", ImageView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131231444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receiver_address, "field 'tvReceiverAddress' and method 'onViewClicked'");
    target.tvReceiverAddress = Utils.castView(view, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    view2131231462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a repeated
    // call sees null and throws instead of clearing twice.
    HelpDoActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is set to null, so the activity no longer references the
    // view tree after unbind.
    target.mImageViewBack = null;
    target.tvUseNotice = null;
    target.sendToolbar = null;
    target.sendItems = null;
    target.tvSend = null;
    target.ivSendContacts = null;
    target.etSendNumber = null;
    target.tvAddress = null;
    target.tvCommonSend = null;
    target.tvSendAddress = null;
    target.llSendInfo = null;
    target.tvBringNumber = null;
    target.ivBringContacts = null;
    target.etBringNumber = null;
    target.tvBring = null;
    target.tvCommonBringAddress = null;
    target.llBringInfo = null;
    target.tvBeizhuTitle = null;
    target.tvBringAddress = null;
    target.tvSendTimeTitle = null;
    target.tvTimeDetail = null;
    target.ivSelectTime = null;
    target.tvTotalMoney = null;
    target.tvPay = null;
    target.tvReceiverAddress = null;

    // For each stored view the listener is removed and the reference dropped; this depends on the
    // constructor having assigned all eight fields, since any null one would throw here.
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231472.setOnClickListener(null);
    view2131231472 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131231356.setOnClickListener(null);
    view2131231356 = null;
    view2131231444.setOnClickListener(null);
    view2131231444 = null;
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
  }
}
