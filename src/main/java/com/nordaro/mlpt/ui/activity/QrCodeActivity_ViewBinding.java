/*
 * Attaches QrCodeActivity's view fields and click handling to an inflated view tree, and undoes
 * both in unbind. The constructor looks up each id under the source view and stores the result on
 * the target. The three option containers also get debounced click listeners that pass the tapped
 * view to target.onViewClicked. Those three views are also kept here, so unbind can remove their
 * listeners after it has nulled the target's fields.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second unbind.
   */
  private QrCodeActivity target;

  /**
   * Kept only so unbind can detach the listeners; the target's own fields are nulled before that
   * happens.
   */
  private View llCodeRunView;
  private View llCodeUserView;
  private View llCodeShopView;

  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.ivCodeRun = Utils.findRequiredViewAsType(source, R.id.iv_code_run, "field 'ivCodeRun'", ImageView.class);
    target.tvCodeRun = Utils.findRequiredViewAsType(source, R.id.tv_code_run, "field 'tvCodeRun'", TextView.class);
    // The lookup and the cast are done as separate steps because the same view both fills a field
    // and receives a listener. The message names both uses.
    view = Utils.findRequiredView(source, R.id.ll_code_run, "field 'llCodeRun' and method 'onViewClicked'");
    target.llCodeRun = Utils.castView(view, R.id.ll_code_run, "field 'llCodeRun'", LinearLayout.class);
    llCodeRunView = view;
    // Butterknife's DebouncingOnClickListener drops taps that come in quick succession, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCodeUser = Utils.findRequiredViewAsType(source, R.id.iv_code_user, "field 'ivCodeUser'", ImageView.class);
    target.tvCodeUser = Utils.findRequiredViewAsType(source, R.id.tv_code_user, "field 'tvCodeUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_code_user, "field 'llCodeUser' and method 'onViewClicked'");
    target.llCodeUser = Utils.castView(view, R.id.ll_code_user, "field 'llCodeUser'", LinearLayout.class);
    llCodeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivCodeShop = Utils.findRequiredViewAsType(source, R.id.iv_code_shop, "field 'ivCodeShop'", ImageView.class);
    target.tvCodeShop = Utils.findRequiredViewAsType(source, R.id.tv_code_shop, "field 'tvCodeShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_code_shop, "field 'llCodeShop' and method 'onViewClicked'");
    target.llCodeShop = Utils.castView(view, R.id.ll_code_shop, "field 'llCodeShop'", LinearLayout.class);
    llCodeShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views after unbind.
    target.ivCodeRun = null;
    target.tvCodeRun = null;
    target.llCodeRun = null;
    target.ivCodeUser = null;
    target.tvCodeUser = null;
    target.llCodeUser = null;
    target.tvCodeName = null;
    target.ivQrCode = null;
    target.ivCodeShop = null;
    target.tvCodeShop = null;
    target.llCodeShop = null;
    target.tvQrCode = null;

    // Removing the listeners breaks the link from the views back to the target through the
    // anonymous listeners.
    llCodeRunView.setOnClickListener(null);
    llCodeRunView = null;
    llCodeUserView.setOnClickListener(null);
    llCodeUserView = null;
    llCodeShopView.setOnClickListener(null);
    llCodeShopView = null;
  }
}
