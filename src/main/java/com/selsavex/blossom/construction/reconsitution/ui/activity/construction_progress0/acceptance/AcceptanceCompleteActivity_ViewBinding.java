/*
 * Binds AcceptanceCompleteActivity's title field to the tv_toolbar_title view; unbind nulls that
 * field, and a second call throws.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class AcceptanceCompleteActivity_ViewBinding implements Unbinder {
  private AcceptanceCompleteActivity target;

  public AcceptanceCompleteActivity_ViewBinding(AcceptanceCompleteActivity target) {
    // Searches from the window's decor view, so the title is found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AcceptanceCompleteActivity_ViewBinding(AcceptanceCompleteActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AcceptanceCompleteActivity target = this.target;
    // target is nulled below, which is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
