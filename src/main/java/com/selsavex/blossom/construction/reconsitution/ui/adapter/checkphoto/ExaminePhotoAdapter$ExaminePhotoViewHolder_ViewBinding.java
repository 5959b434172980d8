/*
 * Binds the modify view of an examine-photo row holder on top of the base check-photo binding, and
 * clears it again on unbind.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.view.View;

import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ExaminePhotoAdapter$ExaminePhotoViewHolder_ViewBinding extends BaseCheckPhotoViewHolder_ViewBinding {
  private ExaminePhotoAdapter.ExaminePhotoViewHolder target;

  public ExaminePhotoAdapter$ExaminePhotoViewHolder_ViewBinding(
      ExaminePhotoAdapter.ExaminePhotoViewHolder target, View source) {
    // The base binding runs first, so its views are set before this subclass adds its own.
    super(target, source);
    this.target = target;

    // findRequiredView fails if the row layout has no layout_modify, so that layout must contain
    // it.
    target.mTvModify = Utils.findRequiredView(source, R.id.layout_modify, "field 'mTvModify'");
  }

  @Override
  public void unbind() {
    ExaminePhotoAdapter.ExaminePhotoViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of running twice. The subclass
    // field is cleared before the base clears its own.
    this.target = null;

    target.mTvModify = null;

    super.unbind();
  }
}
