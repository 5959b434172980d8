/*
 * Wires the views of one billing collection row to the holder's fields. The constructor looks up
 * each id in the row view and stores the view on the target, and unbind nulls all nine fields and
 * drops the target. Because the lookups are required, a missing id fails during construction, and
 * the message carries the quoted field name. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.issue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class BillingCollectionListLayoutItem$BillingCollectionListItemViewHolder_ViewBinding implements Unbinder {
    private BillingCollectionListLayoutItem.BillingCollectionListItemViewHolder target;

    public BillingCollectionListLayoutItem$BillingCollectionListItemViewHolder_ViewBinding(BillingCollectionListLayoutItem.BillingCollectionListItemViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvDate'", TextView.class);
        target.mTvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'mTvProjectManager'", TextView.class);
        target.mTvSupervision = Utils.findRequiredViewAsType(source, R.id.tv_supervision, "field 'mTvSupervision'", TextView.class);
        target.mTvIssueContent = Utils.findRequiredViewAsType(source, R.id.tv_issue_content, "field 'mTvIssueContent'", TextView.class);
        target.mIvPhoneCall = Utils.findRequiredViewAsType(source, R.id.iv_phone_call, "field 'mIvPhoneCall'", ImageView.class);
        // mBtnAction and mLayoutItem are plain View lookups, so the process area and the whole
        // item can be any view type; mBtnAction maps to layout_process, and mTvDate maps to
        // tv_start_date.
        target.mBtnAction = Utils.findRequiredView(source, R.id.layout_process, "field 'mBtnAction'");
        target.mLayoutItem = Utils.findRequiredView(source, R.id.layout_item, "field 'mLayoutItem'");
    }

    @Override
    public void unbind() {
        BillingCollectionListLayoutItem.BillingCollectionListItemViewHolder target = this.target;
        // The target is read and then cleared first, so a repeated unbind fails at once instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvAddress = null;
        target.mTvDate = null;
        target.mTvProjectManager = null;
        target.mTvSupervision = null;
        target.mTvIssueContent = null;
        target.mIvPhoneCall = null;
        target.mBtnAction = null;
        target.mLayoutItem = null;
    }
}
