/*
 * Finds three views in the source view by id: a CustomerInfoView, a count TextView and an
 * UltimateRecyclerView. It stores them in the fragment's fields. unbind clears all three and
 * throws if called twice.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.inspection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class InspectionRecordFragment_ViewBinding implements Unbinder {
  private InspectionRecordFragment target;

  public InspectionRecordFragment_ViewBinding(InspectionRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or its view has another type, so a failed
    // bind leaves the later fields unset.
    target.mViewConstrInfo = Utils.findRequiredViewAsType(source, R.id.view_constr_info, "field 'mViewConstrInfo'", CustomerInfoView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", UltimateRecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectionRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewConstrInfo = null;
    target.mTvCount = null;
    target.mRecyclerView = null;
  }
}
