/*
 * Assigns the fragment's RecyclerView, id recycler_view, to mRecyclerView on construction and sets
 * it back to null on unbind.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class FundFragment_ViewBinding implements Unbinder {
  private FundFragment target;

  public FundFragment_ViewBinding(FundFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FundFragment target = this.target;
    // Reading target into a local and then clearing the field makes a second unbind throw instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
