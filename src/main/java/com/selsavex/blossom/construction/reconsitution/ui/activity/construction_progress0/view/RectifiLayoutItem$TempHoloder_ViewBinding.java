/*
 * Wires a RectifiLayoutItem.TempHoloder to its row views with ButterKnife. The constructor looks
 * up each of the eleven views by id inside source and stores it in the matching holder field, and
 * unbind clears them all again. The constructor must run before the holder's fields are read, and
 * unbind may run only once per binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.view.imageview.JiaCircleImageView;

public class RectifiLayoutItem$TempHoloder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it becomes null once bindings are cleared, which is
   * how a second unbind is detected.
   */
  private RectifiLayoutItem.TempHoloder target;

  public RectifiLayoutItem$TempHoloder_ViewBinding(RectifiLayoutItem.TempHoloder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type, and names the field in the message, so a layout missing any of these ids fails
    // here rather than later with a null field.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", JiaCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'mIvRole'", ImageView.class);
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
    RectifiLayoutItem.TempHoloder target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mIvRole = null;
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
