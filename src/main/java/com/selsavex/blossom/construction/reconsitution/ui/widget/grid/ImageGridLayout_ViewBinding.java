/*
 * Attaches ImageGridLayout to its grid: the constructor looks up grid_layout inside source and
 * stores it in mGridLayout, and unbind clears it again.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.grid;

import android.view.View;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ImageGridLayout_ViewBinding implements Unbinder {
  private ImageGridLayout target;

  public ImageGridLayout_ViewBinding(ImageGridLayout target) {
    // Searches the target's own view tree.
    this(target, target);
  }

  public ImageGridLayout_ViewBinding(ImageGridLayout target, View source) {
    this.target = target;

    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'mGridLayout'", GridLayout.class);
  }

  @Override
  public void unbind() {
    ImageGridLayout target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridLayout = null;
  }
}
