/*
 * Binds the eight views of a delay bill record row to DelayBillRecordViewHolder's fields, and
 * later releases them. The constructor resolves each view by id with a required typed lookup. Most
 * are TextViews, but the image area is cast to FixGridView and the action area to a plain
 * ViewGroup, so those layout ids must hold views of those types. A missing view fails when the
 * holder is built, not later during binding. unbind() clears target first, then nulls every field,
 * so a second call throws instead of repeating. This leaves the holder with no view references
 * after release.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.delay_bill;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;

public class DelayBillRecordLayoutItem$DelayBillRecordViewHolder_ViewBinding implements Unbinder {
  private DelayBillRecordLayoutItem.DelayBillRecordViewHolder target;

  public DelayBillRecordLayoutItem$DelayBillRecordViewHolder_ViewBinding(
      DelayBillRecordLayoutItem.DelayBillRecordViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvResponsibleParty = Utils.findRequiredViewAsType(source, R.id.tv_responsible_party, "field 'mTvResponsibleParty'", TextView.class);
    target.mTvDelayReason = Utils.findRequiredViewAsType(source, R.id.tv_delay_reason, "field 'mTvDelayReason'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // layout_image_grid must be a FixGridView, because the layout item later sets a PhotoAdapter
    // on it.
    target.mGridViewPhoto = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mGridViewPhoto'", FixGridView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // Only ViewGroup is required here, since the row only attaches a click listener to this view.
    target.mLayoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'mLayoutAction'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DelayBillRecordLayoutItem.DelayBillRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvResponsibleParty = null;
    target.mTvDelayReason = null;
    target.mTvContent = null;
    target.mGridViewPhoto = null;
    target.mTvDate = null;
    target.mLayoutAction = null;
  }
}
