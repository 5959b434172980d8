/*
 * Binds the extra modify-row view of CheckPhotoAndModifyAdapter.CheckPhotoViewHolder on top of the
 * shared fields bound by BaseCheckPhotoViewHolder_ViewBinding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.view.View;

import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class CheckPhotoAndModifyAdapter$CheckPhotoViewHolder_ViewBinding extends BaseCheckPhotoViewHolder_ViewBinding {
  private CheckPhotoAndModifyAdapter.CheckPhotoViewHolder target;

  public CheckPhotoAndModifyAdapter$CheckPhotoViewHolder_ViewBinding(
      CheckPhotoAndModifyAdapter.CheckPhotoViewHolder target, View source) {
    // The base constructor binds the seven shared views first, from the same root.
    super(target, source);
    this.target = target;

    target.mLayoutModify = Utils.findRequiredView(source, R.id.layout_modify, "field 'mLayoutModify'");
  }

  @Override
  public void unbind() {
    // This class and its superclass each keep their own target, so each checks for a repeated
    // unbind independently.
    CheckPhotoAndModifyAdapter.CheckPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutModify = null;

    // Shared fields are cleared last by the base unbind.
    super.unbind();
  }
}
