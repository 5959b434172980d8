/*
 * Binds the SwipeMenuRecyclerView with id recycler_view inside the custom view to its
 * mSwipeMenuRecyclerView field, and clears it on unbind.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.check_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CheckInstallDetailMaterialView_ViewBinding implements Unbinder {
  private CheckInstallDetailMaterialView target;

  public CheckInstallDetailMaterialView_ViewBinding(CheckInstallDetailMaterialView target) {
    // The view is its own source, so the lookup searches its own children; they must already be
    // inflated when the binding is made.
    this(target, target);
  }

  public CheckInstallDetailMaterialView_ViewBinding(CheckInstallDetailMaterialView target,
      View source) {
    this.target = target;

    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckInstallDetailMaterialView target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeMenuRecyclerView = null;
  }
}
