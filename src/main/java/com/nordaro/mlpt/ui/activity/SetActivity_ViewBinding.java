/*
 * Wires a SetActivity to its layout. The constructor finds eight required views by id and stores
 * each in the activity's matching field. It gives every one of them a debouncing click listener
 * that calls the activity's onViewClicked. The views are also kept in this object's fields so
 * unbind can detach the listeners and release them. Construct this after the layout is set, and
 * call unbind no more than once, since a second call throws IllegalStateException.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null here marks the bindings as already cleared.
   */
  private SetActivity target;

  /**
   * There is one field per clickable view. Each is assigned just before its listener is attached
   * and is cleared only in unbind.
   */
  private View view2131231149;

  private View view2131231147;

  private View view2131231148;

  private View view2131231151;

  private View view2131231146;

  private View view2131231150;

  private View view2131231466;

  private View view2131231465;

  /**
   * Searches from the decor view, which covers the whole window, so any id in the content layout
   * can be reached.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The description text ends up in the exception message if the id is missing, naming both the
    // field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.rl_set_pwd, "field 'rlSetPwd' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and fails with the field name if the
    // type differs.
    target.rlSetPwd = Utils.castView(view, R.id.rl_set_pwd, "field 'rlSetPwd'", RelativeLayout.class);
    view2131231149 = view;
    // All eight listeners share onViewClicked, so the activity's switch on the view id chooses the
    // action. The debouncing base class turns rapid repeat taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_card, "field 'rlSetCard' and method 'onViewClicked'");
    target.rlSetCard = Utils.castView(view, R.id.rl_set_card, "field 'rlSetCard'", RelativeLayout.class);
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_apply, "field 'rlSetApply' and method 'onViewClicked'");
    target.rlSetApply = Utils.castView(view, R.id.rl_set_apply, "field 'rlSetApply'", RelativeLayout.class);
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_clean, "field 'rlSetClean' and method 'onViewClicked'");
    target.rlSetClean = Utils.castView(view, R.id.rl_set_clean, "field 'rlSetClean'", RelativeLayout.class);
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_about, "field 'rlSetAbout' and method 'onViewClicked'");
    target.rlSetAbout = Utils.castView(view, R.id.rl_set_about, "field 'rlSetAbout'", RelativeLayout.class);
    view2131231146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_agreement, "field 'rlSetAgreement' and method 'onViewClicked'");
    target.rlSetAgreement = Utils.castView(view, R.id.rl_set_agreement, "field 'rlSetAgreement'", RelativeLayout.class);
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_logout, "field 'tvSetLogout' and method 'onViewClicked'");
    target.tvSetLogout = Utils.castView(view, R.id.tv_set_logout, "field 'tvSetLogout'", TextView.class);
    view2131231466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_clean, "field 'tvSetClean' and method 'onViewClicked'");
    target.tvSetClean = Utils.castView(view, R.id.tv_set_clean, "field 'tvSetClean'", TextView.class);
    view2131231465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes target into a local and nulls the field before clearing, so a repeat call hits the
    // exception rather than state that is half cleared.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so it no longer holds the old hierarchy after
    // unbinding.
    target.rlSetPwd = null;
    target.rlSetCard = null;
    target.rlSetApply = null;
    target.rlSetClean = null;
    target.rlSetAbout = null;
    target.rlSetAgreement = null;
    target.tvSetLogout = null;
    target.tvSetClean = null;

    // Listeners are removed before the view fields are dropped. Each listener holds the activity,
    // and leaving them attached would keep it reachable from the views.
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
    view2131231465.setOnClickListener(null);
    view2131231465 = null;
  }
}
