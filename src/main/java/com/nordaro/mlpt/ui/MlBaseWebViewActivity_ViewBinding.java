/*
 * Binds MlBaseWebViewActivity's toolbar, refresh layout, title, web view container, progress bar
 * and two clickable views, and clears them again in unbind. The back icon and tvChangeIcon both
 * route to onViewClick, which receives the tapped view. Those two views are also kept privately so
 * unbind can remove their listeners.
 */
package com.nordaro.mlpt.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordaro.mlpt.R;

public class MlBaseWebViewActivity_ViewBinding implements Unbinder {
  private MlBaseWebViewActivity target;

  private View view2131231533;

  private View view2131231365;

  /**
   * Searches the window's decor view, so the activity's layout must be set first.
   */
  @UiThread
  public MlBaseWebViewActivity_ViewBinding(MlBaseWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing view or a wrong type throws, and the fields bound before
   * it stay set.
   */
  @UiThread
  public MlBaseWebViewActivity_ViewBinding(final MlBaseWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webToolbar = Utils.findRequiredViewAsType(source, R.id.web_toolbar, "field 'webToolbar'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mWebTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'mWebTitle'", TextView.class);
    // The webview id must name a LinearLayout in the layout, otherwise the type check throws.
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebViewContainer'", LinearLayout.class);
    target.mWebProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mWebProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.web_back, "field 'mWebBack' and method 'onViewClick'");
    target.mWebBack = Utils.castView(view, R.id.web_back, "field 'mWebBack'", ImageView.class);
    view2131231533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_icon, "field 'tvChangeIcon' and method 'onViewClick'");
    target.tvChangeIcon = Utils.castView(view, R.id.tv_change_icon, "field 'tvChangeIcon'", TextView.class);
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MlBaseWebViewActivity target = this.target;
    // A second call finds target null and throws. Nulling target before the fields are cleared
    // marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webToolbar = null;
    target.smartRefresh = null;
    target.mWebTitle = null;
    target.mWebViewContainer = null;
    target.mWebProgress = null;
    target.mWebBack = null;
    target.tvChangeIcon = null;

    // Removing the listeners stops the two views from calling onViewClick on an activity that has
    // already been unbound.
    view2131231533.setOnClickListener(null);
    view2131231533 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
  }
}
