/*
 * Binds MessageDetailActivity's three text views, for the message title, time and content, to its
 * fields by id, and clears them in unbind. Views are looked up under the given root, or under the
 * window's decor view when only the activity is passed. A missing or wrongly typed view throws
 * during construction.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * Call only after the activity's content view is set. Otherwise the decor view holds none of the
   * three ids and the first lookup throws.
   */
  public MessageDetailActivity_ViewBinding(MessageDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.tvMessageDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_title, "field 'tvMessageDetailTitle'", TextView.class);
    target.tvMessageDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_time, "field 'tvMessageDetailTime'", TextView.class);
    target.tvMessageDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_content, "field 'tvMessageDetailContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Guards against a second call. The first unbind nulls target, so a repeated call throws
    // instead of writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageDetailTitle = null;
    target.tvMessageDetailTime = null;
    target.tvMessageDetailContent = null;
  }
}
