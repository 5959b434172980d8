/*
 * Connects a photo-audit row's views to PhotoAuditViewHolder's fields and later clears them. The
 * constructor looks up each field's id in the row view and fails if a required view is missing.
 * unbind nulls the same fields and may run only once, because it drops its target on the first
 * call.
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

public class PhotoAuditLayoutItem$PhotoAuditViewHolder_ViewBinding implements Unbinder {
  private PhotoAuditLayoutItem.PhotoAuditViewHolder target;

  public PhotoAuditLayoutItem$PhotoAuditViewHolder_ViewBinding(PhotoAuditLayoutItem.PhotoAuditViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", ViewGroup.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'mTvProjectManager'", TextView.class);
    target.mTvSupervision = Utils.findRequiredViewAsType(source, R.id.tv_supervision, "field 'mTvSupervision'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvPhoneCall = Utils.findRequiredViewAsType(source, R.id.iv_phone_call, "field 'mIvPhoneCall'", ImageView.class);
    // This lookup has no type check, because mBtnAction is a plain View bound to layout_process.
    target.mBtnAction = Utils.findRequiredView(source, R.id.layout_process, "field 'mBtnAction'");
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvDate'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoAuditLayoutItem.PhotoAuditViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutItem = null;
    target.mTvName = null;
    target.mTvProjectManager = null;
    target.mTvSupervision = null;
    target.mTvAddress = null;
    target.mIvPhoneCall = null;
    target.mBtnAction = null;
    target.mTvDate = null;
    target.mLayoutContent = null;
  }
}
