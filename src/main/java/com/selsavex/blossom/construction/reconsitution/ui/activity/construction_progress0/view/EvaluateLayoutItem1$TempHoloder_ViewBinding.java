/*
 * Looks up the twelve views of EvaluateLayoutItem1.TempHoloder in one item view when constructed
 * and nulls them all on unbind. Every field is set before binding code touches the holder, and
 * unbind is allowed only once for each binding.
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

public class EvaluateLayoutItem1$TempHoloder_ViewBinding implements Unbinder {
  private EvaluateLayoutItem1.TempHoloder target;

  /**
   * Each typed lookup throws an IllegalStateException naming the field if the id is missing or the
   * view has another class. mViewEvaluation instead uses findRequiredView, which checks only that
   * the view is present and accepts any View subclass.
   */
  public EvaluateLayoutItem1$TempHoloder_ViewBinding(EvaluateLayoutItem1.TempHoloder target,
      View source) {
    this.target = target;

    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", JiaCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLayoutImageGrid = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mLayoutImageGrid'", FixGridView.class);
    target.mLayoutVideoGrid = Utils.findRequiredViewAsType(source, R.id.layout_video_grid, "field 'mLayoutVideoGrid'", FixGridView.class);
    target.mTvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'mTvPinglun'", TextView.class);
    target.mListviewReply = Utils.findRequiredViewAsType(source, R.id.listview_reply, "field 'mListviewReply'", FixListView.class);
    target.mViewEvaluation = Utils.findRequiredView(source, R.id.view_evaluation, "field 'mViewEvaluation'");
    target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.target is nulled before the fields are cleared, so a repeated call fails with the
    // exception above.
    EvaluateLayoutItem1.TempHoloder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mViewEvaluation = null;
    target.mTvEvaluation = null;
    target.mTvSeeMore = null;
  }
}
