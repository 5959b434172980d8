/*
 * Fills the five view fields of InteractionDetailLayoutItem.TempHoloder from an item view by
 * resource id, and nulls them again on unbind. findRequiredViewAsType fails when a view is missing
 * or has the wrong type, naming the field in its message.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.view.imageview.JiaCircleImageView;

public class InteractionDetailLayoutItem$TempHoloder_ViewBinding implements Unbinder {
  private InteractionDetailLayoutItem.TempHoloder target;

  public InteractionDetailLayoutItem$TempHoloder_ViewBinding(InteractionDetailLayoutItem.TempHoloder target, View source) {
    this.target = target;

    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", JiaCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mListviewReply = Utils.findRequiredViewAsType(source, R.id.listview_reply, "field 'mListviewReply'", FixListView.class);
  }

  @Override
  public void unbind() {
    InteractionDetailLayoutItem.TempHoloder target = this.target;
    // unbind works once. It clears target first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvCreateTime = null;
    target.mTvContent = null;
    target.mListviewReply = null;
  }
}
