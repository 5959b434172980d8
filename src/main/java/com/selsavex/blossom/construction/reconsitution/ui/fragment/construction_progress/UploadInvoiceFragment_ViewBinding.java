/*
 * Assigns UploadInvoiceFragment's four view fields from its layout and routes taps on the submit
 * button through a debouncing listener to submitBtnOnClick. unbind clears the fields and the
 * listener, and it may be called only once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;

public class UploadInvoiceFragment_ViewBinding implements Unbinder {
  private UploadInvoiceFragment target;

  /**
   * Held only so unbind can detach the listener set on this button.
   */
  private View submitBtnView;

  public UploadInvoiceFragment_ViewBinding(final UploadInvoiceFragment target, View source) {
    this.target = target;

    target.mInviceNameTv = Utils.findRequiredViewAsType(source, R.id.invice_name_tv, "field \'mInviceNameTv\'", TextView.class);
    target.mCommentEditView = Utils.findRequiredViewAsType(source, R.id.comment_edit_view, "field \'mCommentEditView\'", EditText.class);
    target.mWarningLinearLayoutView = Utils.findRequiredViewAsType(source, R.id.warningView, "field \'mWarningLinearLayoutView\'", WarningLinearLayoutView.class);
    target.mUploadImageView = Utils.findRequiredViewAsType(source, R.id.upload_image_view, "field \'mUploadImageView\'", UplaodImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "method \'submitBtnOnClick\'");
    submitBtnView = view;
    // Repeated quick taps are collapsed, which helps avoid starting two uploads from one burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    UploadInvoiceFragment target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviceNameTv = null;
    target.mCommentEditView = null;
    target.mWarningLinearLayoutView = null;
    target.mUploadImageView = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
