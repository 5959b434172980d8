/*
 * Connects the eleven view fields of a CheckInstallBillLayoutItem.CheckInstallBillViewHolder to
 * views found by id under a root view, and later detaches them. The constructor fills every field
 * in a single pass. unbind nulls the same fields so the holder stops referencing the views, and it
 * may succeed only once per binding object.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.check_install;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object with a holder and its item
 * root can release that holder's views through unbind.
 */
public class CheckInstallBillLayoutItem$CheckInstallBillViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value marks the binding as already cleared.
   */
  private CheckInstallBillLayoutItem.CheckInstallBillViewHolder target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which fails if the id is absent under source or
   * the view is not of the requested class. The quoted field name identifies which field failed.
   */
  public CheckInstallBillLayoutItem$CheckInstallBillViewHolder_ViewBinding(
      CheckInstallBillLayoutItem.CheckInstallBillViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'mTvBillCode'", TextView.class);
    target.mTvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'mTvProvider'", TextView.class);
    target.mTvShippingMethod = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method, "field 'mTvShippingMethod'", TextView.class);
    target.mTvWarehouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_address, "field 'mTvWarehouseAddress'", TextView.class);
    target.mTvConnectTel = Utils.findRequiredViewAsType(source, R.id.tv_connect_tel, "field 'mTvConnectTel'", TextView.class);
    target.mTvPredictArrive = Utils.findRequiredViewAsType(source, R.id.tv_predict_arrive, "field 'mTvPredictArrive'", TextView.class);
    // mLayoutAction and mLayoutChangeDate are only looked up as ViewGroup. Their concrete layout
    // class is not fixed here.
    target.mLayoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'mLayoutAction'", ViewGroup.class);
    target.mTvChangeDate = Utils.findRequiredViewAsType(source, R.id.tv_change_date, "field 'mTvChangeDate'", TextView.class);
    target.mLayoutChangeDate = Utils.findRequiredViewAsType(source, R.id.layout_change_date, "field 'mLayoutChangeDate'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CheckInstallBillLayoutItem.CheckInstallBillViewHolder target = this.target;
    // A second unbind call throws, so the owner must unbind each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled. Cleanup uses the local copy
    // taken above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvBillCode = null;
    target.mTvProvider = null;
    target.mTvShippingMethod = null;
    target.mTvWarehouseAddress = null;
    target.mTvConnectTel = null;
    target.mTvPredictArrive = null;
    target.mLayoutAction = null;
    target.mTvChangeDate = null;
    target.mLayoutChangeDate = null;
  }
}
