/*
 * Binds the nine views of a delay-bill apply row to the fields of its holder by resource id, and
 * nulls every one of them on unbind. Construction fills all fields. Unbind clears its target
 * reference first, so a second call throws instead of running again.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.issue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class DelayBillApplyListLayoutItem$DelayBillApplyViewHolder_ViewBinding implements Unbinder {
  private DelayBillApplyListLayoutItem.DelayBillApplyViewHolder target;

  public DelayBillApplyListLayoutItem$DelayBillApplyViewHolder_ViewBinding(DelayBillApplyListLayoutItem.DelayBillApplyViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // mTvDate is taken from the start-date id, so the date field is the start-date text view.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvDate'", TextView.class);
    target.mTvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'mTvProjectManager'", TextView.class);
    target.mTvSupervision = Utils.findRequiredViewAsType(source, R.id.tv_supervision, "field 'mTvSupervision'", TextView.class);
    target.mIvPhoneCall = Utils.findRequiredViewAsType(source, R.id.iv_phone_call, "field 'mIvPhoneCall'", ImageView.class);
    // mBtnAction is looked up as a plain View with no type check. Its id is the process layout,
    // not a button widget.
    target.mBtnAction = Utils.findRequiredView(source, R.id.layout_process, "field 'mBtnAction'");
    // A missing id or a type mismatch in any of these lookups throws during construction, so a row
    // layout must carry all nine ids.
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DelayBillApplyListLayoutItem.DelayBillApplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvDate = null;
    target.mTvProjectManager = null;
    target.mTvSupervision = null;
    target.mIvPhoneCall = null;
    target.mBtnAction = null;
    target.mLayoutContent = null;
    target.mLayoutItem = null;
  }
}
