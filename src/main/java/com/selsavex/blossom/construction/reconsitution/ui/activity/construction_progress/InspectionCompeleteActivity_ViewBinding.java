/*
 * Binds the toolbar and photo-tip views of InspectionCompeleteActivity in the ButterKnife style.
 * The constructors look up each view by id under a root view and cast it to the field's type, and
 * unbind clears those fields again.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;

public class InspectionCompeleteActivity_ViewBinding implements Unbinder {
  private InspectionCompeleteActivity target;

  public InspectionCompeleteActivity_ViewBinding(InspectionCompeleteActivity target) {
    // Uses the window's decor view as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionCompeleteActivity_ViewBinding(InspectionCompeleteActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mTvPicTip = Utils.findRequiredViewAsType(source, R.id.tv_pic_tip, "field 'mTvPicTip'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionCompeleteActivity target = this.target;
    // Because target is cleared first, a second unbind fails with this exception instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvPicTip = null;
  }
}
