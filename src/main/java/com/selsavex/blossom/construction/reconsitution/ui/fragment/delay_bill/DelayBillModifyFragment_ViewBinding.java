/*
 * Binds DelayBillModifyFragment's group layout, remark field and upload view from a source view,
 * and wires taps on the submit view to clickSubmit through a debouncing listener that drops rapid
 * repeated taps. unbind clears the fields and the listener, and a second call throws because
 * target is already null.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.delay_bill;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.view.itemview.ItemGroupLayout;

public class DelayBillModifyFragment_ViewBinding implements Unbinder {
    private DelayBillModifyFragment target;

    /**
     * Kept only so unbind can remove the submit listener before dropping the view.
     */
    private View view2131298192;

    public DelayBillModifyFragment_ViewBinding(final DelayBillModifyFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or has another type, and the quoted string names
        // the field in the error.
        target.mItemGroupLayout = Utils.findRequiredViewAsType(source, R.id.item_group_layout, "field 'mItemGroupLayout'", ItemGroupLayout.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mUploadImageView = Utils.findRequiredViewAsType(source, R.id.upload_image_view, "field 'mUploadImageView'", UplaodImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
        view2131298192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        DelayBillModifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemGroupLayout = null;
        target.mEtRemark = null;
        target.mUploadImageView = null;

        // The listener is removed before the field is nulled, so the view no longer calls
        // clickSubmit on the fragment.
        view2131298192.setOnClickListener(null);
        view2131298192 = null;

        this.target = null;
    }
}
