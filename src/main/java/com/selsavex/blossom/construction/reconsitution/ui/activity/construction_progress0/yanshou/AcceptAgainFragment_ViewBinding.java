/*
 * Binds AcceptAgainFragment's four view fields and its submit button by id with ButterKnife, and
 * undoes the binding in unbind. The submit button is held here so that unbind can remove the click
 * listener set on it.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;

public class AcceptAgainFragment_ViewBinding implements Unbinder {
  private AcceptAgainFragment target;

  private View submitBtnView;

  public AcceptAgainFragment_ViewBinding(final AcceptAgainFragment target, View source) {
    this.target = target;

    target.mUploadImageView = Utils.findRequiredViewAsType(source, R.id.upload_image_view, "field 'mUploadImageView'", UplaodImageView.class);
    target.mComentEditText = Utils.findRequiredViewAsType(source, R.id.comment_edit_text, "field 'mComentEditText'", EditText.class);
    target.mWarningLinearLayoutView = Utils.findRequiredViewAsType(source, R.id.warningView, "field 'mWarningLinearLayoutView'", WarningLinearLayoutView.class);
    target.mFixVideoGridview = Utils.findRequiredViewAsType(source, R.id.fix_video_gridview, "field 'mFixVideoGridview'", FixGridView.class);
    // The description names the method the button drives, and it appears in the exception if the
    // layout lacks submit_btn.
    View view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submitBtnOnClick'");
    submitBtnView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls submitBtnOnClick once.
    submitBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitBtnOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    AcceptAgainFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUploadImageView = null;
    target.mComentEditText = null;
    target.mWarningLinearLayoutView = null;
    target.mFixVideoGridview = null;

    // Removing the listener stops the button from calling into the fragment after unbind.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
