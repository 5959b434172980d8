/*
 * Binds two views of the acceptance-complete fragment. The constructor looks up each required view
 * by id in the given root and stores it in the target's fields. unbind nulls those fields and the
 * target reference.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;

public class AcceptanceCompleteFragment_ViewBinding implements Unbinder {
  private AcceptanceCompleteFragment target;

  public AcceptanceCompleteFragment_ViewBinding(AcceptanceCompleteFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'recyclerView'", RecyclerView.class);
    target.mWarningLinearLayoutView = Utils.findRequiredViewAsType(source, R.id.warningView, "field 'mWarningLinearLayoutView'", WarningLinearLayoutView.class);
  }

  @Override
  public void unbind() {
    AcceptanceCompleteFragment target = this.target;
    // A binding can be cleared only once, because the target reference is nulled right after this
    // check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mWarningLinearLayoutView = null;
  }
}
