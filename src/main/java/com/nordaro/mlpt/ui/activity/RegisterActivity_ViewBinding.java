/*
 * Connects a RegisterActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in the activity's field. Six of the views also get a debouncing click
 * listener that forwards to the activity's onViewClicked. Those six views are also held here so
 * unbind can later detach their listeners. The constructor must run after the layout is set, and
 * unbind may run at most once, since a second call throws IllegalStateException.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and a null here is how a
   * repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Each of these view fields keeps one clickable view from the constructor until unbind, so its
   * listener can be removed later.
   */
  private View view2131230919;

  private View view2131230926;

  private View view2131230881;

  private View view2131231098;

  private View view2131231390;

  private View view2131231388;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be in
   * place or the required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    // For clickable views the lookup and the cast are separate steps, so the same View object can
    // both fill the activity field and be kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'tvRegisterCode' and method 'onViewClicked'");
    target.tvRegisterCode = Utils.castView(view, R.id.tv_register_code, "field 'tvRegisterCode'", TextView.class);
    view2131230919 = view;
    // All six listeners call the same onViewClicked, so the activity must tell them apart by v's
    // id. The debouncing base class suppresses repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    target.etRegisterOtherPhone = Utils.findRequiredViewAsType(source, R.id.et_register_other_phone, "field 'etRegisterOtherPhone'", EditText.class);
    target.etRegisterCb = Utils.findRequiredViewAsType(source, R.id.et_register_cb, "field 'etRegisterCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_register_login, "field 'etRegisterLogin' and method 'onViewClicked'");
    target.etRegisterLogin = Utils.castView(view, R.id.et_register_login, "field 'etRegisterLogin'", TextView.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_province, "field 'rlRegisterProvince' and method 'onViewClicked'");
    target.rlRegisterProvince = Utils.castView(view, R.id.rl_register_province, "field 'rlRegisterProvince'", RelativeLayout.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mAreaName is bound as a plain field with no listener, so taps on it are not forwarded.
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'mAreaName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_fwxy, "field 'tvRegisterFwxy' and method 'onViewClicked'");
    target.tvRegisterFwxy = Utils.castView(view, R.id.tv_register_fwxy, "field 'tvRegisterFwxy'", TextView.class);
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_ysxy, "field 'tvRegisterYsxy' and method 'onViewClicked'");
    target.tvRegisterYsxy = Utils.castView(view, R.id.tv_register_ysxy, "field 'tvRegisterYsxy'", TextView.class);
    view2131231388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and then nulls the field before any clearing. A second call
    // therefore throws instead of touching views that were already released.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the old hierarchy. Any later use
    // of these fields in the activity would hit a NullPointerException.
    target.etRegisterPhone = null;
    target.etRegisterCode = null;
    target.tvRegisterCode = null;
    target.etRegisterPwd = null;
    target.etRegisterOtherPhone = null;
    target.etRegisterCb = null;
    target.tvRegister = null;
    target.etRegisterLogin = null;
    target.rlRegisterProvince = null;
    target.mAreaName = null;
    target.tvRegisterFwxy = null;
    target.tvRegisterYsxy = null;

    // Each anonymous listener captures target, so removing the listener before dropping the view
    // stops the views from keeping the activity reachable.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
  }
}
