/*
 * Looks up HealthyActivity's radio buttons, radio groups, edit text and order text view by id
 * under a root view and casts each into the matching activity field. It also attaches debounced
 * click listeners that forward to the activity's onViewClicked methods. The view carrying each
 * listener is kept in a field so unbind can detach it. unbind then nulls every field and may be
 * called only once per binding.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class HealthyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HealthyActivity target;

  /**
   * Kept only so unbind can clear the click listener on the same view it was set on.
   */
  private View radio0View;
  private View radio1View;
  private View radio2View;
  private View radio3View;
  private View tvItemOrderView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or each required lookup fails.
   */
  public HealthyActivity_ViewBinding(HealthyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthyActivity_ViewBinding(final HealthyActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the error raised when the id is missing from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.radio0, "field 'radio0' and method 'onViewClicked'");
    target.radio0 = Utils.castView(view, R.id.radio0, "field 'radio0'", RadioButton.class);
    radio0View = view;
    // Debouncing drops extra clicks fired in quick succession, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    radio1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    radio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onViewClicked'");
    target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", RadioButton.class);
    radio3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.etHealthy = Utils.findRequiredViewAsType(source, R.id.et_healthy, "field 'etHealthy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_item_order, "field 'tvItemOrder' and method 'onViewClicked'");
    target.tvItemOrder = Utils.castView(view, R.id.tv_item_order, "field 'tvItemOrder'", TextView.class);
    tvItemOrderView = view;
    // Unlike the four radio buttons, which pass the clicked view, this calls the no-argument
    // onViewClicked overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HealthyActivity target = this.target;
    // A second unbind on the same binding throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio0 = null;
    target.radio1 = null;
    target.radioGroup = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radioGroup1 = null;
    target.etHealthy = null;
    target.tvItemOrder = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer reference it.
    radio0View.setOnClickListener(null);
    radio0View = null;
    radio1View.setOnClickListener(null);
    radio1View = null;
    radio2View.setOnClickListener(null);
    radio2View = null;
    radio3View.setOnClickListener(null);
    radio3View = null;
    tvItemOrderView.setOnClickListener(null);
    tvItemOrderView = null;
  }
}
