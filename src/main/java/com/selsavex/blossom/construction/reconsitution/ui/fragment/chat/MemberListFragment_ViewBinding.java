/*
 * Stores the fragment's RecyclerView, found under the id recyclerView, in mGridLayout, and clears
 * it again on unbind.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class MemberListFragment_ViewBinding implements Unbinder {
  private MemberListFragment target;

  public MemberListFragment_ViewBinding(MemberListFragment target, View source) {
    this.target = target;

    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mGridLayout'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberListFragment target = this.target;
    // Clearing target first makes the binding one-shot: a later unbind call fails here instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridLayout = null;
  }
}
