/*
 * Connects the two text fields of a ProjectSimpleViewHolder to their views in an inflated row and
 * clears them on unbind. The constructor does the lookup, so binding happens once per holder.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.project_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ProjectSimpleLayoutItem$ProjectSimpleViewHolder_ViewBinding implements Unbinder {
  private ProjectSimpleLayoutItem.ProjectSimpleViewHolder target;

  public ProjectSimpleLayoutItem$ProjectSimpleViewHolder_ViewBinding(ProjectSimpleLayoutItem.ProjectSimpleViewHolder target, View source) {
    this.target = target;

    // A required lookup: if the layout lacks this id or the view is not a TextView, construction
    // fails with an error naming the field.
    target.mCustomerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'mCustomerNameTv'", TextView.class);
    target.mProjectAddressTv = Utils.findRequiredViewAsType(source, R.id.project_address_tv, "field 'mProjectAddressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectSimpleLayoutItem.ProjectSimpleViewHolder target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCustomerNameTv = null;
    target.mProjectAddressTv = null;

    this.target = null;
  }
}
