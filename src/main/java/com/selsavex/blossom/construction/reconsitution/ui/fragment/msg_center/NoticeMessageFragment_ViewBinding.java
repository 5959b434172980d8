/*
 * Binds the UltimateRecyclerView with id recycler_view to the fragment's mListView and clears it
 * on unbind.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.msg_center;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class NoticeMessageFragment_ViewBinding implements Unbinder {
  private NoticeMessageFragment target;

  public NoticeMessageFragment_ViewBinding(NoticeMessageFragment target, View source) {
    this.target = target;

    // mListView receives an UltimateRecyclerView; a view of any other type under recycler_view
    // makes the cast throw.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mListView'", UltimateRecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
