/*
 * Binds an AddAddressActivity to its layout. The constructor looks up each required view under the
 * given root and casts it into the matching activity field. For eight of those views it also
 * attaches a debouncing click listener that forwards to the activity's onViewCliked, and keeps the
 * view in this object's own fields. unbind is meant to run once after the constructor: it clears
 * the activity's view fields, detaches the eight listeners and drops the target, and a second call
 * throws.
 */
package com.nordaro.mlpt.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.view.ClearEditText;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private AddAddressActivity target;

  /**
   * Each of these eight View fields holds one clickable view found in the constructor. They are
   * kept only so unbind can reach each view and clear its click listener after the activity's own
   * fields are nulled.
   */
  private View view2131231187;

  private View view2131231126;

  private View view2131231470;

  private View view2131231001;

  private View view2131231347;

  private View view2131231349;

  private View view2131231348;

  private View view2131230991;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches the activity's whole window via its decor view. The layout must already be set, or
    // the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message, naming the field and the method
    // that needed this view.
    view = Utils.findRequiredView(source, R.id.rl_address_input, "field 'rlAddAddress' and method 'onViewCliked'");
    target.rlAddAddress = Utils.castView(view, R.id.rl_address_input, "field 'rlAddAddress'", RelativeLayout.class);
    // Stored before the listener is attached so that unbind can later clear the listener on this
    // exact view.
    view2131231187 = view;
    // The debouncing listener drops clicks that come in before the main thread has run the reset
    // it posted after the previous click, so a fast double tap reaches onViewCliked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same handler with the clicked view, so the activity has to
        // tell the sources apart from that view, for example by its id.
        target.onViewCliked(p0);
      }
    });
    // Views with no click method are found and cast in one step. They are not kept here, because
    // unbind has no listener to remove from them.
    target.etAddAddress = Utils.findRequiredViewAsType(source, R.id.et_address_input, "field 'etAddAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_location, "field 'mLocation' and method 'onViewCliked'");
    target.mLocation = Utils.castView(view, R.id.main_location, "field 'mLocation'", FloatingActionButton.class);
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_address, "field 'tvSearchAddress' and method 'onViewCliked'");
    target.tvSearchAddress = Utils.castView(view, R.id.tv_search_address, "field 'tvSearchAddress'", TextView.class);
    view2131231470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contacts, "field 'ivContacts' and method 'onViewCliked'");
    target.ivContacts = Utils.castView(view, R.id.iv_contacts, "field 'ivContacts'", ImageView.class);
    view2131231001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
    target.etDetailLouPaiSend = Utils.findRequiredViewAsType(source, R.id.et_detail_lou_pai_send, "field 'etDetailLouPaiSend'", EditText.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.signAddressType = Utils.findRequiredViewAsType(source, R.id.sign_address_type, "field 'signAddressType'", TextView.class);
    // Cast to the project's ClearEditText, so a layout that places a plain EditText under this id
    // fails at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_city, "field 'tvAddressCity' and method 'onViewCliked'");
    target.tvAddressCity = Utils.castView(view, R.id.tv_address_city, "field 'tvAddressCity'", TextView.class);
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'addressInfo'", LinearLayout.class);
    target.flmapview = Utils.findRequiredViewAsType(source, R.id.fl_mapview, "field 'flmapview'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address_type, "field 'tvAddressType' and method 'onViewCliked'");
    target.tvAddressType = Utils.castView(view, R.id.tv_address_type, "field 'tvAddressType'", TextView.class);
    view2131231349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.flIntroduction = Utils.findRequiredViewAsType(source, R.id.fl_introduction, "field 'flIntroduction'", FrameLayout.class);
    // Only the reference is assigned here; no MapView lifecycle calls are made by this class.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.mCenterCursor = Utils.findRequiredViewAsType(source, R.id.center_cursor, "field 'mCenterCursor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_sure, "field 'tvAddressSure' and method 'onViewCliked'");
    target.tvAddressSure = Utils.castView(view, R.id.tv_address_sure, "field 'tvAddressSure'", TextView.class);
    view2131231348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address_cancel, "field 'ivAddressCancel' and method 'onViewCliked'");
    target.ivAddressCancel = Utils.castView(view, R.id.iv_address_cancel, "field 'ivAddressCancel'", ImageView.class);
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field before any clearing, so a second call hits
    // the exception instead of running the cleanup again.
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops referencing its views once unbind returns.
    target.rlAddAddress = null;
    target.etAddAddress = null;
    target.mLocation = null;
    target.tvSearchAddress = null;
    target.ivContacts = null;
    target.etDetailLouPaiSend = null;
    target.tvDetailAddress = null;
    target.signAddressType = null;
    target.etPhone = null;
    target.rvRecycler = null;
    target.tvAddressCity = null;
    target.tablayout = null;
    target.viewpager = null;
    target.addressInfo = null;
    target.flmapview = null;
    target.tvAddressType = null;
    target.rlToolbar = null;
    target.flIntroduction = null;
    target.mapView = null;
    target.mCenterCursor = null;
    target.tvAddressSure = null;
    target.ivAddressCancel = null;

    // Each anonymous listener captures the activity, so its listener is removed before the view
    // reference is dropped.
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231470.setOnClickListener(null);
    view2131231470 = null;
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231349.setOnClickListener(null);
    view2131231349 = null;
    view2131231348.setOnClickListener(null);
    view2131231348 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
  }
}
