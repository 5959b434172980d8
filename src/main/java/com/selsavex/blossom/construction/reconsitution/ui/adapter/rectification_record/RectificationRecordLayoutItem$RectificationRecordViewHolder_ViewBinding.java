/*
 * Fills the nine view fields of RectificationRecordLayoutItem.RectificationRecordViewHolder from a
 * record row's layout, and clears them through unbind. Every lookup must succeed before the holder
 * can be bound. mItemView is not touched here, since the holder sets it itself in initView.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.rectification_record;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.view.imageview.JiaCircleImageView;

public class RectificationRecordLayoutItem$RectificationRecordViewHolder_ViewBinding implements Unbinder {
  private RectificationRecordLayoutItem.RectificationRecordViewHolder target;

  public RectificationRecordLayoutItem$RectificationRecordViewHolder_ViewBinding(RectificationRecordLayoutItem.RectificationRecordViewHolder target,
      View source) {
    this.target = target;

    // The icon is looked up as JiaCircleImageView and the image grid as FixGridView, so the layout
    // must use those view classes at iv_user_icon and layout_image_grid or construction throws.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", JiaCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'mTvUserRole'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mFixGridView = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mFixGridView'", FixGridView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // layout_action only needs to be some ViewGroup; the record item attaches its click listener
    // to it.
    target.mLayoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'mLayoutAction'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RectificationRecordLayoutItem.RectificationRecordViewHolder target = this.target;
    // Only one unbind is allowed; target is nulled before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserRole = null;
    target.mTvStatus = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mFixGridView = null;
    target.mTvDate = null;
    target.mLayoutAction = null;
  }
}
