/*
 * ButterKnife view binding for RectifiDetailReplyLayoutItem.TempHolder: the constructor finds
 * seven child views by id in the inflated row and assigns them to the holder's fields, and
 * unbind() sets them back to null. unbind() works only once; a second call throws.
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

/**
 * Keeps the bound holder as its only state, so unbind() can clear the same fields.
 */
public class RectifiDetailReplyLayoutItem$TempHolder_ViewBinding implements Unbinder {
  private RectifiDetailReplyLayoutItem.TempHolder target;

  public RectifiDetailReplyLayoutItem$TempHolder_ViewBinding(RectifiDetailReplyLayoutItem.TempHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if an id is absent from the layout or the view has another
    // type, so every field below is non-null after construction.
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
    RectifiDetailReplyLayoutItem.TempHolder target = this.target;
    // target is nulled just below, so a repeated unbind() fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the holder outlive its views without retaining them.
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvCreateTime = null;
    target.mTvContent = null;
    target.mLayoutImageGrid = null;
    target.mBtnSpace = null;
    target.mLayoutVideoGrid = null;
  }
}
