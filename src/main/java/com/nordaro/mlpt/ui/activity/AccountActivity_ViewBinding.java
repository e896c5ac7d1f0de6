/*
 * Connects AccountActivity's labels, list and two clickable text views to the layout, and routes
 * both clicks to onViewClicked(View). The constructor finds each view by id under the given root
 * and fails if a required view is missing or has the wrong type. It keeps the two clickable views
 * so unbind can detach their listeners later. unbind nulls the activity's view fields and removes
 * those listeners, and it may run only once.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View depositRefundClickView;

  private View withdrawalClickView;

  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccountDeposit = Utils.findRequiredViewAsType(source, R.id.tv_account_deposit, "field 'tvAccountDeposit'", TextView.class);
    // The same view serves as both a bound field and a click source, so it is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_account_deposit_refund, "field 'tvAccountDepositRefund' and method 'onViewClicked'");
    target.tvAccountDepositRefund = Utils.castView(view, R.id.tv_account_deposit_refund, "field 'tvAccountDepositRefund'", TextView.class);
    depositRefundClickView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through; onViewClicked tells the two buttons apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvAccountCanWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_account_can_Withdrawal, "field 'tvAccountCanWithdrawal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_Withdrawal, "field 'tvAccountWithdrawal' and method 'onViewClicked'");
    target.tvAccountWithdrawal = Utils.castView(view, R.id.tv_account_Withdrawal, "field 'tvAccountWithdrawal'", TextView.class);
    withdrawalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountDeposit = null;
    target.tvAccountDepositRefund = null;
    target.tvAccountCanWithdrawal = null;
    target.tvAccountWithdrawal = null;
    target.rvAccount = null;

    // Removing the listeners stops them from calling back into the activity after unbinding.
    depositRefundClickView.setOnClickListener(null);
    depositRefundClickView = null;
    withdrawalClickView.setOnClickListener(null);
    withdrawalClickView = null;
  }
}
