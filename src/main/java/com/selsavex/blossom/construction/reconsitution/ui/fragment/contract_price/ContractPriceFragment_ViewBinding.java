/*
 * Connects ContractPriceFragment's four view fields to views found by id under a given root, and
 * clears them again on unbind. The constructor looks up each view and casts it to the field's
 * type, failing with an exception that names the field if a view is missing. unbind nulls the
 * fields and its own target reference, so calling it a second time throws.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.contract_price;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ContractPriceFragment_ViewBinding implements Unbinder {
  private ContractPriceFragment target;

  public ContractPriceFragment_ViewBinding(ContractPriceFragment target, View source) {
    this.target = target;

    target.mContractNOTv = Utils.findRequiredViewAsType(source, R.id.contract_NO_tv, "field 'mContractNOTv'", TextView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    target.mCreateDateTv = Utils.findRequiredViewAsType(source, R.id.create_date_tv, "field 'mCreateDateTv'", TextView.class);
    target.mPriceRecyclerView = Utils.findRequiredViewAsType(source, R.id.price_recycler_view, "field 'mPriceRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContractPriceFragment target = this.target;
    // The null target marks an earlier unbind; this makes a second unbind fail instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContractNOTv = null;
    target.mAreaTv = null;
    target.mCreateDateTv = null;
    target.mPriceRecyclerView = null;
  }
}
