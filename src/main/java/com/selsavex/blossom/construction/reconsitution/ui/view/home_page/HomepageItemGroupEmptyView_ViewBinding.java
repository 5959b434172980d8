/*
 * Looks up the placeholder's icon and text views by id and stores them in a
 * HomepageItemGroupEmptyView. unbind clears those two fields again.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.home_page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class HomepageItemGroupEmptyView_ViewBinding implements Unbinder {
  private HomepageItemGroupEmptyView target;

  public HomepageItemGroupEmptyView_ViewBinding(HomepageItemGroupEmptyView target) {
    // Uses the empty view itself as the root to search for the ids.
    this(target, target);
  }

  public HomepageItemGroupEmptyView_ViewBinding(HomepageItemGroupEmptyView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another view type, naming the field in the
    // error.
    target.mIvEmptyView = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'mIvEmptyView'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    HomepageItemGroupEmptyView target = this.target;
    // Calling unbind twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEmptyView = null;
    target.mTvEmptyText = null;
  }
}
