/*
 * Connects AddAddressActivity2's annotated view fields and its click handler to the layout. The
 * constructor finds each view by id under the given root, casts it to the field's type and assigns
 * it, and fails if a view is missing. Both the city and the cancel views get click listeners that
 * call onViewCliked. unbind nulls every field and detaches those listeners, and it may be called
 * only once.
 */
package com.nordaro.mlpt.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class AddAddressActivity2_ViewBinding implements Unbinder {
  private AddAddressActivity2 target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View tvAddressCityView;
  private View tvAddressCancelView;

  @UiThread
  public AddAddressActivity2_ViewBinding(AddAddressActivity2 target) {
    // Uses the window's decor view as the root for the id lookups, so setContentView must have run
    // before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity2_ViewBinding(final AddAddressActivity2 target, View source) {
    this.target = target;

    View view;
    target.etAddAddress = Utils.findRequiredViewAsType(source, R.id.et_address_input, "field 'etAddAddress'", EditText.class);
    target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
    // Looked up as a plain View first because it both fills a field and receives a click listener.
    view = Utils.findRequiredView(source, R.id.tv_address_city, "field 'tvAddressCity' and method 'onViewCliked'");
    target.tvAddressCity = Utils.castView(view, R.id.tv_address_city, "field 'tvAddressCity'", TextView.class);
    tvAddressCityView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap invokes onViewCliked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_cancel, "field 'tvAddressCancel' and method 'onViewCliked'");
    target.tvAddressCancel = Utils.castView(view, R.id.tv_address_cancel, "field 'tvAddressCancel'", TextView.class);
    tvAddressCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.flIntroduction = Utils.findRequiredViewAsType(source, R.id.fl_introduction, "field 'flIntroduction'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity2 target = this.target;
    // A cleared target marks the binding as already released, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddAddress = null;
    target.rvRecycler = null;
    target.tvAddressCity = null;
    target.tvAddressCancel = null;
    target.tablayout = null;
    target.viewpager = null;
    target.rlToolbar = null;
    target.flIntroduction = null;

    // Removing the listeners drops their references to the activity.
    tvAddressCityView.setOnClickListener(null);
    tvAddressCityView = null;
    tvAddressCancelView.setOnClickListener(null);
    tvAddressCancelView = null;
  }
}
