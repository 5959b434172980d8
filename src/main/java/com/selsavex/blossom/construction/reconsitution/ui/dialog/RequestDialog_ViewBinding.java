/*
 * Finds the dialog's hint TextView by id in the source view and stores it in mTvHint. unbind nulls
 * the field so the released dialog no longer refers to the view, and it throws if called a second
 * time.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class RequestDialog_ViewBinding implements Unbinder {
  private RequestDialog target;

  public RequestDialog_ViewBinding(RequestDialog target, View source) {
    this.target = target;

    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
  }
}
