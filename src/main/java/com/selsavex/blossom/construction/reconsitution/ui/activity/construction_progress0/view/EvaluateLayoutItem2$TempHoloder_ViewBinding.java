/*
 * ButterKnife view binding for EvaluateLayoutItem2.TempHoloder: the constructor looks up thirteen
 * child views of the inflated row by id and stores each in the matching holder field, and unbind()
 * clears them again. The constructor must run once per holder before the holder is used. unbind()
 * may be called only once, because it empties the target reference it checks.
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
import com.zhy.view.flowlayout.TagFlowLayout;

import ratingbar.BaseRatingBar;

/**
 * Its only state is the target holder, which is kept so unbind() can reach the same fields it
 * filled.
 */
public class EvaluateLayoutItem2$TempHoloder_ViewBinding implements Unbinder {
  private EvaluateLayoutItem2.TempHoloder target;

  /**
   * source is the row's root view, searched for every id below. The holder's fields are usable as
   * soon as this returns.
   */
  public EvaluateLayoutItem2$TempHoloder_ViewBinding(EvaluateLayoutItem2.TempHoloder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, if the id is missing from the layout or the view is not of the given class. A layout
    // change therefore fails here rather than later with a null.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", JiaCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLayoutImageGrid = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mLayoutImageGrid'", FixGridView.class);
    target.mLayoutVideoGrid = Utils.findRequiredViewAsType(source, R.id.layout_video_grid, "field 'mLayoutVideoGrid'", FixGridView.class);
    target.mTvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'mTvPinglun'", TextView.class);
    target.mListviewReply = Utils.findRequiredViewAsType(source, R.id.listview_reply, "field 'mListviewReply'", FixListView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.scaleratingbar = Utils.findRequiredViewAsType(source, R.id.scaleratingbar, "field 'scaleratingbar'", BaseRatingBar.class);
    target.layout_tag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'layout_tag'", TagFlowLayout.class);
    target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the field can be cleared before the holder's fields are reset.
    EvaluateLayoutItem2.TempHoloder target = this.target;
    // A second unbind() lands here because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the holder be kept around without holding onto the inflated
    // views.
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvCreateTime = null;
    target.mTvState = null;
    target.mTvContent = null;
    target.mLayoutImageGrid = null;
    target.mLayoutVideoGrid = null;
    target.mTvPinglun = null;
    target.mListviewReply = null;
    target.tv_name = null;
    target.scaleratingbar = null;
    target.layout_tag = null;
    target.mTvSeeMore = null;
  }
}
