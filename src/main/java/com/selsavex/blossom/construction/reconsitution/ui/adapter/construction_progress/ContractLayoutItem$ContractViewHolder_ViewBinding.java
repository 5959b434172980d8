/*
 * Connects ContractLayoutItem.ContractViewHolder to its views. The constructor looks up four views
 * by id in source and assigns them to the holder's fields, and unbind sets those fields back to
 * null. unbind can succeed only once per binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ContractLayoutItem$ContractViewHolder_ViewBinding implements Unbinder {
  private ContractLayoutItem.ContractViewHolder target;

  public ContractLayoutItem$ContractViewHolder_ViewBinding(ContractLayoutItem.ContractViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the expected class,
    // naming the field given in the string.
    target.mContractNameTv = Utils.findRequiredViewAsType(source, R.id.contract_name_tv, "field 'mContractNameTv'", TextView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mBrowseLayout = Utils.findRequiredViewAsType(source, R.id.browse_layout, "field 'mBrowseLayout'", LinearLayout.class);
    target.mContractIdTv = Utils.findRequiredViewAsType(source, R.id.contract_id_tv, "field 'mContractIdTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractLayoutItem.ContractViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContractNameTv = null;
    target.mTotalPriceTv = null;
    target.mBrowseLayout = null;
    target.mContractIdTv = null;
  }
}
