/*
 * Butter Knife binding for RectificationCommentView. The constructor finds the user icon, user
 * name, date, content text and image grid in source and assigns them to the target's fields,
 * checking each view's type. unbind nulls those five fields and forgets the target, failing if it
 * is called a second time.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.rectification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.view.imageview.JiaCircleImageView;

public class RectificationCommentView_ViewBinding implements Unbinder {
  private RectificationCommentView target;

  /**
   * Uses the target itself as the source, for a view whose layout is inflated into itself.
   */
  public RectificationCommentView_ViewBinding(RectificationCommentView target) {
    this(target, target);
  }

  public RectificationCommentView_ViewBinding(RectificationCommentView target, View source) {
    this.target = target;

    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", JiaCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The grid is found by the layout_image_grid id, which does not match the field's name, so the
    // layout must keep that id.
    target.mFixGridView = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mFixGridView'", FixGridView.class);
  }

  @Override
  public void unbind() {
    RectificationCommentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvDate = null;
    target.mTvContent = null;
    target.mFixGridView = null;
  }
}
