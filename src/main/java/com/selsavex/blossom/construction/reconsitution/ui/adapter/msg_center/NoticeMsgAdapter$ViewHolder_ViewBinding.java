/*
 * Fills NoticeMsgAdapter.ViewHolder's title, subtitle and red-dot fields with views found in a row
 * layout, and clears them again through unbind.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.msg_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class NoticeMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeMsgAdapter.ViewHolder target;

  public NoticeMsgAdapter$ViewHolder_ViewBinding(NoticeMsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubTitle'", TextView.class);
    target.mIvRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'mIvRedPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeMsgAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mIvRedPoint = null;
  }
}
