/*
 * Connects a ComplaintLayoutItem.ComplaintViewHolder to the views of one complaint row, and later
 * disconnects it, under Butter Knife's Unbinder contract. The constructor looks up each bound view
 * by id under the source view and writes it into the holder's package-visible fields. unbind
 * reverses this by nulling the same fields. The ids and field names here match the @BindView
 * annotations in ComplaintViewHolder.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.complaint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridLayout;

public class ComplaintLayoutItem$ComplaintViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. It is non-null from construction until unbind, and null
   * afterwards marks the bindings as cleared.
   */
  private ComplaintLayoutItem.ComplaintViewHolder target;

  public ComplaintLayoutItem$ComplaintViewHolder_ViewBinding(
      ComplaintLayoutItem.ComplaintViewHolder target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when an id is not found under source, and
    // the quoted field description appears in the message. The typed form also casts, so
    // layout_image_grid and layout_record_image_grid must really be ImageGridLayout views. mLine
    // and the three layout containers need only be plain Views.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'mTvCustomerAddress'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mImageGridLayout = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mImageGridLayout'", ImageGridLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'mTvRecordName'", TextView.class);
    target.mTvRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_record_date, "field 'mTvRecordDate'", TextView.class);
    target.mTvRecordContent = Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'mTvRecordContent'", TextView.class);
    target.mRecordImageGridLayout = Utils.findRequiredViewAsType(source, R.id.layout_record_image_grid, "field 'mRecordImageGridLayout'", ImageGridLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mLayoutRecord = Utils.findRequiredView(source, R.id.layout_record, "field 'mLayoutRecord'");
    target.mLayoutComplaint = Utils.findRequiredView(source, R.id.layout_my_complaint, "field 'mLayoutComplaint'");
    target.mLayoutCustomer = Utils.findRequiredView(source, R.id.layout_customer, "field 'mLayoutCustomer'");
  }

  @Override
  public void unbind() {
    ComplaintLayoutItem.ComplaintViewHolder target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the holder is dropped before its fields are nulled, so the binding keeps
    // nothing of the holder afterwards.
    this.target = null;

    target.mLine = null;
    target.mTvCustomerName = null;
    target.mTvCustomerAddress = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mTvContent = null;
    target.mImageGridLayout = null;
    target.mTvDate = null;
    target.mTvRecordName = null;
    target.mTvRecordDate = null;
    target.mTvRecordContent = null;
    target.mRecordImageGridLayout = null;
    target.mIvIcon = null;
    target.mLayoutRecord = null;
    target.mLayoutComplaint = null;
    target.mLayoutCustomer = null;
  }
}
