/*
 * Finds each of the seven views that EvaluateDetail1ReplyLayoutItem.TempHolder needs inside one
 * item view, stores them in that holder's fields, and clears them again on unbind. The constructor
 * does every lookup up front, so the holder is complete before any bind code reads it, and unbind
 * may run only once for each binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.view.imageview.JiaCircleImageView;

public class EvaluateDetail1ReplyLayoutItem$TempHolder_ViewBinding implements Unbinder {
  private EvaluateDetail1ReplyLayoutItem.TempHolder target;

  /**
   * Each lookup uses the holder's resource id. If the view is missing or is not of the requested
   * class, findRequiredViewAsType throws an IllegalStateException whose message names the field
   * string given here. A layout without btn_space therefore fails while the holder is being built.
   */
  public EvaluateDetail1ReplyLayoutItem$TempHolder_ViewBinding(
      EvaluateDetail1ReplyLayoutItem.TempHolder target, View source) {
    this.target = target;

    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", JiaCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLayoutImageGrid = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mLayoutImageGrid'", FixGridView.class);
    target.mBtnSpace = Utils.findRequiredViewAsType(source, R.id.btn_space, "field 'mBtnSpace'", Space.class);
    target.mLayoutVideoGrid = Utils.findRequiredViewAsType(source, R.id.layout_video_grid, "field 'mLayoutVideoGrid'", FixGridView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second call then finds null and throws.
    EvaluateDetail1ReplyLayoutItem.TempHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvCreateTime = null;
    target.mTvContent = null;
    target.mLayoutImageGrid = null;
    target.mBtnSpace = null;
    target.mLayoutVideoGrid = null;
  }
}
