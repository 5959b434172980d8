/*
 * Stores the ListView found by id proejct_lv in the fragment's mProejctLv. unbind clears it and
 * throws if the binding was already released.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.near_project;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class NearProjectListFragment_ViewBinding implements Unbinder {
  private NearProjectListFragment target;

  public NearProjectListFragment_ViewBinding(NearProjectListFragment target, View source) {
    this.target = target;

    // The id and the field must be spelled exactly as they stand in the layout and the fragment,
    // or this lookup and assignment fail.
    target.mProejctLv = Utils.findRequiredViewAsType(source, R.id.proejct_lv, "field 'mProejctLv'", ListView.class);
  }

  @Override
  public void unbind() {
    NearProjectListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProejctLv = null;
  }
}
