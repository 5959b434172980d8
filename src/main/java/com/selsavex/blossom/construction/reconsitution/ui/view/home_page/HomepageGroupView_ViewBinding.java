/*
 * Looks up the three child views of a HomepageGroupView by id and assigns them to its public
 * fields. unbind sets those fields back to null.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.home_page;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.view.itemview.ItemGroupLayout;

public class HomepageGroupView_ViewBinding implements Unbinder {
  private HomepageGroupView target;

  public HomepageGroupView_ViewBinding(HomepageGroupView target) {
    // The one-argument form searches for the ids inside the target view itself.
    this(target, target);
  }

  public HomepageGroupView_ViewBinding(HomepageGroupView target, View source) {
    this.target = target;

    // Fails if the id is absent or its view is not of the requested type; the quoted field name is
    // used in that error.
    target.mTvCornerMark = Utils.findRequiredViewAsType(source, R.id.tv_corner_mark, "field 'mTvCornerMark'", TextView.class);
    target.mItemGroupView = Utils.findRequiredViewAsType(source, R.id.group_item_view, "field 'mItemGroupView'", ItemGroupLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.item_group_empty_view, "field 'mEmptyView'", HomepageItemGroupEmptyView.class);
  }

  @Override
  public void unbind() {
    HomepageGroupView target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCornerMark = null;
    target.mItemGroupView = null;
    target.mEmptyView = null;
  }
}
