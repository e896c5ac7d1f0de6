/*
 * Binds the message list, its container and the empty placeholder to MessageActivityFragment by
 * id, and nulls them on unbind. There are no listeners to detach. unbind throws if called a second
 * time because target is already null.
 */
package com.nordaro.mlpt.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class MessageActivityFragment_ViewBinding implements Unbinder {
  private MessageActivityFragment target;

  public MessageActivityFragment_ViewBinding(MessageActivityFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view's type differs.
    target.rvFmAll = Utils.findRequiredViewAsType(source, R.id.rv_fm_all, "field 'rvFmAll'", RecyclerView.class);
    target.llFmAll = Utils.findRequiredViewAsType(source, R.id.ll_fm_all, "field 'llFmAll'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFmAll = null;
    target.llFmAll = null;
    target.llEmpty = null;
  }
}
