/*
 * Binds a DelayBillDetailFragment's view fields and four click handlers to views found under a
 * source view, and undoes all of it in unbind. The constructor looks up each required view by
 * resource id and assigns the text, grid and layout fields on the target. It then attaches a
 * DebouncingOnClickListener to each of the four action views, which forwards the click to the
 * matching audit or dispose method on the target. Each action view is also kept in its own field
 * so unbind can detach its listener. unbind can run only once after construction, because a second
 * call throws.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.delay_bill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;

public class DelayBillDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it as its last step; that null is what makes a second unbind
     * call throw.
     */
    private DelayBillDetailFragment target;

    /**
     * Kept only so unbind can remove the listener set on this view; the next three fields serve
     * the same purpose for the other action views.
     */
    private View view2131296970;

    private View view2131296972;

    private View view2131296974;

    private View view2131296973;

    public DelayBillDetailFragment_ViewBinding(final DelayBillDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws instead of returning null when the id is missing or the
        // view has another type, and the quoted string names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvResponsibleParty = Utils.findRequiredViewAsType(source, R.id.tv_responsible_party, "field 'mTvResponsibleParty'", TextView.class);
        target.mTvDelayReason = Utils.findRequiredViewAsType(source, R.id.tv_delay_reason, "field 'mTvDelayReason'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mGridViewPhoto = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mGridViewPhoto'", FixGridView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvCreator = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'mTvCreator'", TextView.class);
        target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'mLayoutComment'", LinearLayout.class);
        target.mLayoutAudit = Utils.findRequiredViewAsType(source, R.id.layout_audit, "field 'mLayoutAudit'", LinearLayout.class);
        target.mLayoutDispose = Utils.findRequiredViewAsType(source, R.id.layout_dispose, "field 'mLayoutDispose'", LinearLayout.class);
        // The local view is reused for each action view, so each lookup is copied into its own
        // field before the listener is set.
        view = Utils.findRequiredView(source, R.id.tv_audit_not_pass, "method 'clickAuditNotPass'");
        view2131296970 = view;
        // The debouncing listener drops a rapid repeated tap, so a double tap on this view calls
        // clickAuditNotPass once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAuditNotPass();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_audit_passed, "method 'clickAuditPassed'");
        view2131296972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAuditPassed();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dispose_close, "method 'clickDisposeClose'");
        view2131296974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDisposeClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dispose_modify, "method 'clickDisposeModify'");
        view2131296973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDisposeModify();
            }
        });
    }

    @Override
    public void unbind() {
        DelayBillDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the fragment's references to the bound views.
        target.mTvTitle = null;
        target.mTvStatus = null;
        target.mTvResponsibleParty = null;
        target.mTvDelayReason = null;
        target.mTvContent = null;
        target.mGridViewPhoto = null;
        target.mTvDate = null;
        target.mTvCreator = null;
        target.mLayoutComment = null;
        target.mLayoutAudit = null;
        target.mLayoutDispose = null;

        // Each listener is removed before its field is nulled, so the view no longer calls into
        // the target after unbind.
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
        view2131296972.setOnClickListener(null);
        view2131296972 = null;
        view2131296974.setOnClickListener(null);
        view2131296974 = null;
        view2131296973.setOnClickListener(null);
        view2131296973 = null;

        this.target = null;
    }
}
