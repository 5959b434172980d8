/*
 * Binds the three views of an inspection record row to its holder's fields by resource id, and
 * nulls them again on unbind. The constructor fills every field, and unbind clears the holder
 * reference before the fields, so a second unbind throws instead of running twice.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.inspection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;

public class InspectionRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionRecordAdapter.ViewHolder target;

  public InspectionRecordAdapter$ViewHolder_ViewBinding(InspectionRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws with a message naming the field if the id is missing from the row
    // view or the view has another type.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", FixListView.class);
    target.mItem = Utils.findRequiredView(source, R.id.layout_inspection_record, "field 'mItem'");
  }

  @Override
  public void unbind() {
    InspectionRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind reach the check above and
    // throw.
    this.target = null;

    target.mTvDate = null;
    target.mListView = null;
    target.mItem = null;
  }
}
