/*
 * Binds the single ivIcon ImageView of a photo cell: the constructor looks up iv_icon and fails if
 * it is absent, and unbind clears the field, throwing IllegalStateException on a second call.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.issue;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class PhotoLayoutItem$PhotoItemHolder_ViewBinding implements Unbinder {
  private PhotoLayoutItem.PhotoItemHolder target;

  public PhotoLayoutItem$PhotoItemHolder_ViewBinding(PhotoLayoutItem.PhotoItemHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoLayoutItem.PhotoItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
  }
}
