/*
 * Fills the reply text view of RectifiFixedLayoutItem.TempHolder from the row's view tree and
 * clears it on unbind. createViewHolder reads mTvReply right after building the holder, so the
 * field must be filled by then.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class RectifiFixedLayoutItem$TempHolder_ViewBinding implements Unbinder {
  private RectifiFixedLayoutItem.TempHolder target;

  public RectifiFixedLayoutItem$TempHolder_ViewBinding(RectifiFixedLayoutItem.TempHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_reply is missing or is not a TextView, so a layout
    // change fails at bind time instead of as a null later.
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
  }

  @Override
  public void unbind() {
    RectifiFixedLayoutItem.TempHolder target = this.target;
    // Unbinding a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReply = null;
  }
}
