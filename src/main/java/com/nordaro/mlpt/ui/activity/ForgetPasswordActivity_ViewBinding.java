/*
 * Binds ForgetPasswordActivity's four input fields and three clickable text views found under the
 * given root. Each clickable view gets a debounced listener that calls the activity's shared
 * onViewClicked with that view. The clickable views are also kept in this object, so unbind can
 * remove their listeners after it nulls the activity's fields. unbind may run only once: it clears
 * target first, so a second call throws.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Keeps the send-code view so unbind can remove its listener.
   */
  private View forgetCodeView;

  private View forgetSureView;

  private View forgetRegisterView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The decor view contains these views only after the activity's layout is set;
    // findRequiredView fails if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", EditText.class);
    View view;
    // The description names both the field and the method and is used in the error message if the
    // id is not found.
    view = Utils.findRequiredView(source, R.id.tv_forget_code, "field 'tvForgetCode' and method 'onViewClicked'");
    target.tvForgetCode = Utils.castView(view, R.id.tv_forget_code, "field 'tvForgetCode'", TextView.class);
    forgetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which tells them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.etForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd, "field 'etForgetPwd'", EditText.class);
    target.etForgetPwd2 = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd2, "field 'etForgetPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_sure, "field 'tvForgetSure' and method 'onViewClicked'");
    target.tvForgetSure = Utils.castView(view, R.id.tv_forget_sure, "field 'tvForgetSure'", TextView.class);
    forgetSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_register, "field 'tvForgetRegister' and method 'onViewClicked'");
    target.tvForgetRegister = Utils.castView(view, R.id.tv_forget_register, "field 'tvForgetRegister'", TextView.class);
    forgetRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetPhone = null;
    target.etForgetCode = null;
    target.tvForgetCode = null;
    target.etForgetPwd = null;
    target.etForgetPwd2 = null;
    target.tvForgetSure = null;
    target.tvForgetRegister = null;

    // The listeners are removed after the activity's fields are cleared, using this object's own
    // references, which still point at the views.
    forgetCodeView.setOnClickListener(null);
    forgetCodeView = null;
    forgetSureView.setOnClickListener(null);
    forgetSureView = null;
    forgetRegisterView.setOnClickListener(null);
    forgetRegisterView = null;
  }
}
