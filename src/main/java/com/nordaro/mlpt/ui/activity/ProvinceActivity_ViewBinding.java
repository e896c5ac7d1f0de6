/*
 * Looks up the four required views of a ProvinceActivity by id and stores them in its fields;
 * unbind nulls those fields and may run only once.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.widget.FastIndexBar;
import com.nordaro.mlpt.widget.PinnedSectionListView;

public class ProvinceActivity_ViewBinding implements Unbinder {
  private ProvinceActivity target;

  public ProvinceActivity_ViewBinding(ProvinceActivity target) {
    // Uses the whole window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProvinceActivity_ViewBinding(ProvinceActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting its description if the id is missing or the
    // view has the wrong type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", PinnedSectionListView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", FastIndexBar.class);
    target.mBigTv = Utils.findRequiredViewAsType(source, R.id.big_tv, "field 'mBigTv'", TextView.class);
    target.mTvDingwei = Utils.findRequiredViewAsType(source, R.id.tv_dingwei, "field 'mTvDingwei'", TextView.class);
  }

  @Override
  public void unbind() {
    ProvinceActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mIndexBar = null;
    target.mBigTv = null;
    target.mTvDingwei = null;
  }
}
