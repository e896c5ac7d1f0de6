/*
 * Binds the QdDialogFragment views found in the inflated layout to the fragment's fields and
 * routes the grab and cancel image clicks to onViewClicked. The constructor does all the lookups
 * and wiring at once, and unbind reverses them by nulling each field and removing both click
 * listeners. The two clicked views are also kept in their own fields, so unbind can still detach
 * their listeners after the fragment's fields are cleared. Utils here is ButterKnife's internal
 * helper, not the app's class of the same name.
 */
package com.nordaro.mlpt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class QdDialogFragment_ViewBinding implements Unbinder {
  private QdDialogFragment target;

  /**
   * Held only so unbind can clear its click listener.
   */
  private View qiangdanView;
  private View cancelView;

  @UiThread
  public QdDialogFragment_ViewBinding(final QdDialogFragment target, View source) {
    this.target = target;

    target.tvBuyAddress = Utils.findRequiredViewAsType(source, R.id.tv_buy_address, "field 'tvBuyAddress'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    View view;
    // Looked up as a plain View first because the same view is both cast into ivQiangdan and given
    // a click listener; the description names both uses for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_qiangdan, "field 'ivQiangdan' and method 'onViewClicked'");
    target.ivQiangdan = Utils.castView(view, R.id.iv_qiangdan, "field 'ivQiangdan'", ImageView.class);
    qiangdanView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQuAddress = Utils.findRequiredViewAsType(source, R.id.tv_qu_address, "field 'tvQuAddress'", TextView.class);
    target.llQu = Utils.findRequiredViewAsType(source, R.id.ll_qu, "field 'llQu'", LinearLayout.class);
    target.llMai = Utils.findRequiredViewAsType(source, R.id.ll_mai, "field 'llMai'", LinearLayout.class);
    target.tvShouReceiver = Utils.findRequiredViewAsType(source, R.id.tv_shou_receiver, "field 'tvShouReceiver'", TextView.class);
    target.llShou = Utils.findRequiredViewAsType(source, R.id.ll_shou, "field 'llShou'", LinearLayout.class);
    target.tvPaiReceiver = Utils.findRequiredViewAsType(source, R.id.tv_pai_receiver, "field 'tvPaiReceiver'", TextView.class);
    target.llPai = Utils.findRequiredViewAsType(source, R.id.ll_pai, "field 'llPai'", LinearLayout.class);
    target.tvHelpReceiver = Utils.findRequiredViewAsType(source, R.id.tv_help_receiver, "field 'tvHelpReceiver'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    target.tvFaAddress = Utils.findRequiredViewAsType(source, R.id.tv_fa_address, "field 'tvFaAddress'", TextView.class);
    target.llFa = Utils.findRequiredViewAsType(source, R.id.ll_fa, "field 'llFa'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QdDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyAddress = null;
    target.tvTotalPrice = null;
    target.ivQiangdan = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvDistance = null;
    target.tvBeizhu = null;
    target.ivCancel = null;
    target.tvTime = null;
    target.tvQuAddress = null;
    target.llQu = null;
    target.llMai = null;
    target.tvShouReceiver = null;
    target.llShou = null;
    target.tvPaiReceiver = null;
    target.llPai = null;
    target.tvHelpReceiver = null;
    target.llHelp = null;
    target.tvFaAddress = null;
    target.llFa = null;

    // The listeners are removed through the saved views, because ivQiangdan and ivCancel were
    // already set to null above.
    qiangdanView.setOnClickListener(null);
    qiangdanView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
