/*
 * Connects a MessagePunishmentFragment to its layout by finding four views under the given root
 * view and assigning them to the fragment's fields. unbind releases them again. A binding object
 * serves one fragment.
 */
package com.nordaro.mlpt.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class MessagePunishmentFragment_ViewBinding implements Unbinder {
  private MessagePunishmentFragment target;

  public MessagePunishmentFragment_ViewBinding(MessagePunishmentFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in the inflated layout; a missing or wrongly typed
    // view fails here, during binding, rather than later on first use.
    target.rvFmAll = Utils.findRequiredViewAsType(source, R.id.rv_fm_all, "field 'rvFmAll'", RecyclerView.class);
    target.llFmAll = Utils.findRequiredViewAsType(source, R.id.ll_fm_all, "field 'llFmAll'", LinearLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessagePunishmentFragment target = this.target;
    // target is nulled before the fields are cleared, so calling unbind twice throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFmAll = null;
    target.llFmAll = null;
    target.tvOrder = null;
    target.llEmpty = null;
  }
}
