/*
 * Fills the reply text view of ReplyLayoutItem.TempHolder from the row's view tree and clears it
 * on unbind. createViewHolder reads mTvReply right after building the holder, so the field must be
 * filled by then.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ReplyLayoutItem$TempHolder_ViewBinding implements Unbinder {
  private ReplyLayoutItem.TempHolder target;

  public ReplyLayoutItem$TempHolder_ViewBinding(ReplyLayoutItem.TempHolder target, View source) {
    this.target = target;

    // Throws if tv_reply is missing or is not a TextView.
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyLayoutItem.TempHolder target = this.target;
    // Unbinding a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReply = null;
  }
}
