/*
 * Binds the fragment's UltimateRecyclerView and routes taps on the tv_commit view to the
 * fragment's commit method. unbind clears the list field, then removes the commit listener, and
 * fails if called twice.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class ExaminePhotoFragment_ViewBinding implements Unbinder {
  private ExaminePhotoFragment target;

  /**
   * Held only so unbind can detach the commit listener; the fragment itself gets no field for this
   * view.
   */
  private View viewTvCommit;

  public ExaminePhotoFragment_ViewBinding(final ExaminePhotoFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", UltimateRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    viewTvCommit = view;
    // Debounced, so a rapid second tap does not call commit again before the first tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    ExaminePhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
