/*
 * Binds the fragment's ListView, found by the id list_view in the source view, to mListView.
 * unbind clears the field so the fragment does not keep the view after it is released.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class Invoice4StageFragment_ViewBinding implements Unbinder {
  private Invoice4StageFragment target;

  public Invoice4StageFragment_ViewBinding(Invoice4StageFragment target, View source) {
    this.target = target;

    // Throws if the view under this id is missing or is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    Invoice4StageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
