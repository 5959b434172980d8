/*
 * Binds the popup's GridView, found by id gridview in the source view, to mGridview. unbind nulls
 * the field once and throws on a repeat call.
 */
package com.selsavex.blossom.construction.reconsitution.ui.popupwindow;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class StagePickPopupWindow_ViewBinding implements Unbinder {
  private StagePickPopupWindow target;

  public StagePickPopupWindow_ViewBinding(StagePickPopupWindow target, View source) {
    this.target = target;

    // The GridView must be inside the source view the popup passes in, or the lookup throws.
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", GridView.class);
  }

  @Override
  public void unbind() {
    StagePickPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridview = null;
  }
}
