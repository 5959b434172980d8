/*
 * Puts the fragment's UltimateRecyclerView, looked up by the id recyclerView, into mRecyclerView
 * when constructed, and drops it in unbind.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class CheckPhotoDetailFragment_ViewBinding implements Unbinder {
  private CheckPhotoDetailFragment target;

  public CheckPhotoDetailFragment_ViewBinding(CheckPhotoDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", UltimateRecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckPhotoDetailFragment target = this.target;
    // The binding can be released only once; a repeated unbind throws IllegalStateException rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
