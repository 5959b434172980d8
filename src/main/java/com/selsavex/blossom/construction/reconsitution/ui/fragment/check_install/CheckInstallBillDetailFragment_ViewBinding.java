/*
 * Connects CheckInstallBillDetailFragment's annotated fields to views found by id in the given
 * root. It also routes clicks on tv_complete to clickComplete through a debouncing listener.
 * unbind reverses this by clearing the fields and the click listener, and it may be called only
 * once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_install;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class CheckInstallBillDetailFragment_ViewBinding implements Unbinder {
    private CheckInstallBillDetailFragment target;

    /**
     * Kept so that unbind can detach the click listener from the complete button.
     */
    private View view7f080488;

    public CheckInstallBillDetailFragment_ViewBinding(final CheckInstallBillDetailFragment target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'mTvBillCode'", TextView.class);
        target.mTvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'mTvProvider'", TextView.class);
        target.mTvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'mTvProjectAddress'", TextView.class);
        target.mLayoutMaterialParent = Utils.findRequiredViewAsType(source, R.id.layout_material_parent, "field 'mLayoutMaterialParent'", LinearLayout.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        // The view is looked up untyped so the same instance both fills mTvComplete and receives
        // the click listener. The description string appears in the exception ButterKnife throws
        // when the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'clickComplete'");
        target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        view7f080488 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap calls clickComplete once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickComplete();
            }
        });
    }

    @Override
    public void unbind() {
        CheckInstallBillDetailFragment target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvBillCode = null;
        target.mTvProvider = null;
        target.mTvProjectAddress = null;
        target.mLayoutMaterialParent = null;
        target.mEtRemark = null;
        target.mTvComplete = null;

        view7f080488.setOnClickListener(null);
        view7f080488 = null;
    }
}
