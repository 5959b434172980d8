/*
 * Butter Knife binding that stores the layout_container LinearLayout of a VerticalTabView in its
 * mLayoutContainer field and clears that field again on unbind.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class VerticalTabView_ViewBinding implements Unbinder {
  private VerticalTabView target;

  public VerticalTabView_ViewBinding(VerticalTabView target) {
    this(target, target);
  }

  public VerticalTabView_ViewBinding(VerticalTabView target, View source) {
    this.target = target;

    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VerticalTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.mLayoutContainer = null;
  }
}
