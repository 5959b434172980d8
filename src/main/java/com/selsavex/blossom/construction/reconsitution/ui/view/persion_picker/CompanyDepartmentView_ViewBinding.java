/*
 * Fills the two bound fields of a CompanyDepartmentView by id and empties them again on unbind; a
 * second unbind throws IllegalStateException because the first one clears target.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.persion_picker;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CompanyDepartmentView_ViewBinding implements Unbinder {
  private CompanyDepartmentView target;

  public CompanyDepartmentView_ViewBinding(CompanyDepartmentView target) {
    // Uses the view itself as the source, so the ids are searched in its own hierarchy.
    this(target, target);
  }

  public CompanyDepartmentView_ViewBinding(CompanyDepartmentView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or the view
    // found has another type.
    target.mGroupCheckBox = Utils.findRequiredViewAsType(source, R.id.group_check_box, "field 'mGroupCheckBox'", CheckBox.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mTagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    CompanyDepartmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupCheckBox = null;
    target.mTagFlowLayout = null;
  }
}
