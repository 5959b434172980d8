/*
 * Fills the view fields of a ProjectDetailLayoutItem row holder from an inflated row view, and
 * clears them again on unbind. The constructor looks up each of the twelve views by resource id
 * and casts it to the field's declared type. The holder's fields must stay non-private, since they
 * are assigned directly from this class.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.view.imageview.JiaCircleImageView;

public class ProjectDetailLayoutItem$TempHoloder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; it is null afterwards, which unbind uses to detect
   * a repeated call.
   */
  private ProjectDetailLayoutItem.TempHoloder target;

  /**
   * source must contain every bound id. ButterKnife raises an error naming the quoted field when a
   * view is missing or has the wrong type, and that error stops the remaining lookups.
   */
  public ProjectDetailLayoutItem$TempHoloder_ViewBinding(ProjectDetailLayoutItem.TempHoloder target,
      View source) {
    this.target = target;

    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", JiaCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'mIvRole'", ImageView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLayoutImageGrid = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mLayoutImageGrid'", FixGridView.class);
    target.mLayoutVideoGrid = Utils.findRequiredViewAsType(source, R.id.layout_video_grid, "field 'mLayoutVideoGrid'", FixGridView.class);
    target.mTvZhan = Utils.findRequiredViewAsType(source, R.id.tv_zhan, "field 'mTvZhan'", TextView.class);
    target.mTvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'mTvPinglun'", TextView.class);
    target.mTvZhuanfa = Utils.findRequiredViewAsType(source, R.id.tv_zhuanfa, "field 'mTvZhuanfa'", TextView.class);
    target.mListviewReply = Utils.findRequiredViewAsType(source, R.id.listview_reply, "field 'mListviewReply'", FixListView.class);
  }

  @Override
  public void unbind() {
    // Reads the target and clears this.target before touching fields, so a second unbind throws
    // instead of running twice.
    ProjectDetailLayoutItem.TempHoloder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be collected even while the holder object
    // itself is still referenced.
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mIvRole = null;
    target.mTvCreateTime = null;
    target.mTvState = null;
    target.mTvContent = null;
    target.mLayoutImageGrid = null;
    target.mLayoutVideoGrid = null;
    target.mTvZhan = null;
    target.mTvPinglun = null;
    target.mTvZhuanfa = null;
    target.mListviewReply = null;
  }
}
