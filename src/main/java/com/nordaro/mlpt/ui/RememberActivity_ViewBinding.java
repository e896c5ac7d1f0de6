/*
 * Binds the views of a RememberActivity layout to that activity's fields and sends taps on the
 * next button to its onViewClicked method. The constructor fills the fields; unbind later sets
 * them to null and detaches the click listener.
 */
package com.nordaro.mlpt.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class RememberActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private RememberActivity target;

  /**
   * Kept so that unbind can remove the click listener from the next button.
   */
  private View view2131230792;

  @UiThread
  public RememberActivity_ViewBinding(RememberActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RememberActivity_ViewBinding(final RememberActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.ivRememberBack = Utils.findRequiredViewAsType(source, R.id.iv_remember_back, "field 'ivRememberBack'", ImageView.class);
    target.ivRememberLogo = Utils.findRequiredViewAsType(source, R.id.iv_remember_logo, "field 'ivRememberLogo'", ImageView.class);
    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
    target.etRememberPhone = Utils.findRequiredViewAsType(source, R.id.et_remember_phone, "field 'etRememberPhone'", EditText.class);
    // Fetched as a plain View so the same reference can be cast into the field and also stored for
    // the listener.
    view = Utils.findRequiredView(source, R.id.bt_remember_next, "field 'btRememberNext' and method 'onViewClicked'");
    target.btRememberNext = Utils.castView(view, R.id.bt_remember_next, "field 'btRememberNext'", TextView.class);
    view2131230792 = view;
    // The debouncing listener merges rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRememberInfo = Utils.findRequiredViewAsType(source, R.id.ll_remember_info, "field 'llRememberInfo'", LinearLayout.class);
    target.llRememberTitle = Utils.findRequiredViewAsType(source, R.id.ll_remember_title, "field 'llRememberTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RememberActivity target = this.target;
    // A second unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRememberBack = null;
    target.ivRememberLogo = null;
    target.tvRegisterTitle = null;
    target.etRememberPhone = null;
    target.btRememberNext = null;
    target.llRememberInfo = null;
    target.llRememberTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
