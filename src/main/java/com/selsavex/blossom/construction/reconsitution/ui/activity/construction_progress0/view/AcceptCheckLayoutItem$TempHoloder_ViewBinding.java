/*
 * Binds the ten views of an accept-check row holder to its fields, looking each one up by id under
 * the row's root view, and sets them back to null on unbind. The constructor fills the fields on
 * the holder it is given. unbind() clears them and can succeed only once per binding instance.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.view.imageview.JiaCircleImageView;

/**
 * Keeps the holder it filled so that unbind() can clear the same fields later.
 */
public class AcceptCheckLayoutItem$TempHoloder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); null means the bindings are already
   * cleared.
   */
  private AcceptCheckLayoutItem.TempHoloder target;

  public AcceptCheckLayoutItem$TempHoloder_ViewBinding(AcceptCheckLayoutItem.TempHoloder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class, and the quoted field text appears in that error; a layout missing any of these ten
    // ids fails here rather than later.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", JiaCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'mIvRole'", ImageView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLayoutImageGrid = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mLayoutImageGrid'", FixGridView.class);
    target.mLayoutVideoGrid = Utils.findRequiredViewAsType(source, R.id.layout_video_grid, "field 'mLayoutVideoGrid'", FixGridView.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
    target.mTvUploadAgain = Utils.findRequiredViewAsType(source, R.id.upload_again, "field 'mTvUploadAgain'", TextView.class);
    target.mTvUploadReceipts = Utils.findRequiredViewAsType(source, R.id.upload_receipts, "field 'mTvUploadReceipts'", TextView.class);
  }

  @Override
  public void unbind() {
    AcceptCheckLayoutItem.TempHoloder target = this.target;
    // A second unbind() reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields so that any later call fails at the check above.
    this.target = null;

    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mIvRole = null;
    target.mTvCreateTime = null;
    target.mTvContent = null;
    target.mLayoutImageGrid = null;
    target.mLayoutVideoGrid = null;
    target.mLayoutItem = null;
    target.mTvUploadAgain = null;
    target.mTvUploadReceipts = null;
  }
}
