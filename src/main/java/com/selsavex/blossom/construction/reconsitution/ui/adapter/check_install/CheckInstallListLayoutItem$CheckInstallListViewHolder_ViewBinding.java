/*
 * Looks up the nine views of a check-install list row by id, stores them in the holder's fields,
 * and nulls them all on unbind. The action view is found as a plain View, while the others are
 * checked against their field types. A second unbind throws, since the target reference is cleared
 * first.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.check_install;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class CheckInstallListLayoutItem$CheckInstallListViewHolder_ViewBinding implements Unbinder {
  private CheckInstallListLayoutItem.CheckInstallListViewHolder target;

  public CheckInstallListLayoutItem$CheckInstallListViewHolder_ViewBinding(
      CheckInstallListLayoutItem.CheckInstallListViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // The field named for a date is bound to tv_start_date, so the layout id and the field name
    // differ here.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvDate'", TextView.class);
    target.mTvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'mTvProjectManager'", TextView.class);
    target.mTvSupervision = Utils.findRequiredViewAsType(source, R.id.tv_supervision, "field 'mTvSupervision'", TextView.class);
    target.mIvPhoneCall = Utils.findRequiredViewAsType(source, R.id.iv_phone_call, "field 'mIvPhoneCall'", ImageView.class);
    // findRequiredView skips the type check because the field is a plain View, so layout_process
    // may be any view type.
    target.mBtnAction = Utils.findRequiredView(source, R.id.layout_process, "field 'mBtnAction'");
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CheckInstallListLayoutItem.CheckInstallListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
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
