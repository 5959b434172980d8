/*
 * Binds a member row's name text and avatar image views to the holder's fields from an inflated
 * layout, and clears them again on unbind, which may run only once per binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class MemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.MemberViewHolder target;

  public MemberAdapter$MemberViewHolder_ViewBinding(MemberAdapter.MemberViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or holds a view of another type, so
    // list_item_member must contain both views.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.MemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvImage = null;
  }
}
