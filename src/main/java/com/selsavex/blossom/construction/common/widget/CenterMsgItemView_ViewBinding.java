/*
 * Binds the five child views of a CenterMsgItemView into its fields by id, each one found under
 * the given source view and cast to its type. unbind clears the fields again.
 */
package com.selsavex.blossom.construction.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class CenterMsgItemView_ViewBinding implements Unbinder {
  private CenterMsgItemView target;

  public CenterMsgItemView_ViewBinding(CenterMsgItemView target) {
    // The item view is its own source, so the ids are looked up among its own children.
    this(target, target);
  }

  public CenterMsgItemView_ViewBinding(CenterMsgItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source, and its message names the
    // field.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CenterMsgItemView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvCount = null;
    target.mTvDate = null;
  }
}
