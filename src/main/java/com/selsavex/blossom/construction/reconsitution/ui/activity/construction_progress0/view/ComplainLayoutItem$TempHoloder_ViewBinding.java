/*
 * Binds the ten views of a complaint row holder to its fields, looking each one up by id under the
 * row's root view, and sets them back to null on unbind. The constructor fills the holder's
 * fields, including the reply list and the see-more text. unbind() clears them and works only once
 * per binding instance.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.view.imageview.JiaCircleImageView;

/**
 * Keeps the holder it filled so that unbind() clears the same instance.
 */
public class ComplainLayoutItem$TempHoloder_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind(); null marks the bindings as cleared.
   */
  private ComplainLayoutItem.TempHoloder target;

  public ComplainLayoutItem$TempHoloder_ViewBinding(ComplainLayoutItem.TempHoloder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // has another class.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", JiaCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLayoutImageGrid = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mLayoutImageGrid'", FixGridView.class);
    target.mLayoutVideoGrid = Utils.findRequiredViewAsType(source, R.id.layout_video_grid, "field 'mLayoutVideoGrid'", FixGridView.class);
    target.mTvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'mTvPinglun'", TextView.class);
    target.mListviewReply = Utils.findRequiredViewAsType(source, R.id.listview_reply, "field 'mListviewReply'", FixListView.class);
    target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplainLayoutItem.TempHoloder target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes every repeat call fail at the check above.
    this.target = null;

    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvCreateTime = null;
    target.mTvState = null;
    target.mTvContent = null;
    target.mLayoutImageGrid = null;
    target.mLayoutVideoGrid = null;
    target.mTvPinglun = null;
    target.mListviewReply = null;
    target.mTvSeeMore = null;
  }
}
