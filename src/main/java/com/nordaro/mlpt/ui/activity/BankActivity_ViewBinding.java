/*
 * Connects BankActivity's three input fields and save button to the layout, sending save clicks to
 * the no-argument onViewClicked. The constructor resolves each id under the supplied root, which
 * is the decor view by default. unbind nulls the fields, detaches the save listener and throws if
 * called twice.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class BankActivity_ViewBinding implements Unbinder {
  private BankActivity target;

  private View saveClickView;

  public BankActivity_ViewBinding(BankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankActivity_ViewBinding(final BankActivity target, View source) {
    this.target = target;

    View view;
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'etBankAddress'", EditText.class);
    // The save button is looked up once and used both as the bound field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_bank_save, "field 'tvBankSave' and method 'onViewClicked'");
    target.tvBankSave = Utils.castView(view, R.id.tv_bank_save, "field 'tvBankSave'", TextView.class);
    saveClickView = view;
    // The debouncing listener drops a second click that lands before the first one is handled, so
    // a double tap triggers a single save attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankCard = null;
    target.etBankNum = null;
    target.etBankAddress = null;
    target.tvBankSave = null;

    // Detaching the listener stops late clicks from reaching an unbound activity.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
