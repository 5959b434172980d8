/*
 * Connects InspectEditFragment to its layout. The constructor looks up four views by id, assigns
 * them to the fragment's fields and wires the submit button to submitBtnOnClick, and unbind clears
 * those fields and the click listener. Each lookup is required, so a layout that lacks one of the
 * ids fails when binding rather than later.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;

public class InspectEditFragment_ViewBinding implements Unbinder {
    private InspectEditFragment target;

    /**
     * The submit button is kept so that unbind can remove its click listener.
     */
    private View view2131231781;

    public InspectEditFragment_ViewBinding(final InspectEditFragment target, View source) {
        this.target = target;

        View view;
        target.mFixVideoGridview = Utils.findRequiredViewAsType(source, R.id.fix_video_gridview, "field 'mFixVideoGridview'", FixGridView.class);
        target.mUploadImageView = Utils.findRequiredViewAsType(source, R.id.upload_image_view, "field 'mUploadImageView'", UplaodImageView.class);
        target.mIsShowCustomerCheckBox = Utils.findRequiredViewAsType(source, R.id.is_show_customer_check_box, "field 'mIsShowCustomerCheckBox'", CheckBox.class);
        target.mComentEditText = Utils.findRequiredViewAsType(source, R.id.comment_edit_text, "field 'mComentEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submitBtnOnClick'");
        view2131231781 = view;
        // ButterKnife's debouncing listener drops repeated clicks that land together, so a double
        // tap does not start two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitBtnOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        InspectEditFragment target = this.target;
        // target is nulled right after this check, so a second call to unbind throws here instead
        // of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFixVideoGridview = null;
        target.mUploadImageView = null;
        target.mIsShowCustomerCheckBox = null;
        target.mComentEditText = null;

        view2131231781.setOnClickListener(null);
        view2131231781 = null;
    }
}
