/*
 * Binds the contact row holder's two TextViews to views in its item layout, and later releases
 * them. The constructor looks up each view by id through ButterKnife's Utils and stores it in the
 * holder's fields; a missing view or a wrong type throws at bind time. unbind() clears the fields
 * and may run only once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ConstrContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConstrContactAdapter.ViewHolder target;

  public ConstrContactAdapter$ViewHolder_ViewBinding(ConstrContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'mPhoto'", TextView.class);
  }

  @Override
  public void unbind() {
    ConstrContactAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mPhoto = null;
  }
}
