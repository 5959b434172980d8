/*
 * Connects a ProcessTakePhotoFragment to the views in its layout and wires two tap handlers, then
 * undoes both in unbind. The constructor looks up each view by id in the source view and stores it
 * straight into the fragment's fields. Utils.findRequiredView fails when an id is absent, and its
 * message names the field or handler method that needed the view. The two clickable views are kept
 * in fields so unbind can detach their listeners later. unbind works only once, because it clears
 * target first and a later call sees null.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;

public class ProcessTakePhotoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private ProcessTakePhotoFragment target;

  /**
   * Kept only so unbind can remove the listener installed on the submit button.
   */
  private View submitBtnView;
  private View locationTipsView;

  public ProcessTakePhotoFragment_ViewBinding(final ProcessTakePhotoFragment target,
                                              View source) {
    this.target = target;

    target.mNodeNameTv = Utils.findRequiredViewAsType(source, R.id.node_name_tv, "field \'mNodeNameTv\'", TextView.class);
    target.mProcessNameTv = Utils.findRequiredViewAsType(source, R.id.process_name_tv, "field \'mProcessNameTv\'", TextView.class);
    target.mFixListview = Utils.findRequiredViewAsType(source, R.id.fix_listview, "field \'mFixListview\'", FixListView.class);
    target.mUploadImageView = Utils.findRequiredViewAsType(source, R.id.upload_image_view, "field \'mUploadImageView\'", UplaodImageView.class);
    target.mIsShowCustomerCheckBox = Utils.findRequiredViewAsType(source, R.id.is_show_customer_check_box, "field \'mIsShowCustomerCheckBox\'", CheckBox.class);
    target.mComentEditText = Utils.findRequiredViewAsType(source, R.id.comment_edit_text, "field \'mComentEditText\'", EditText.class);
    target.mViewLocationTipsIcon = Utils.findRequiredView(source, R.id.view_location_tips_icon, "field \'mViewLocationTipsIcon\'");
    target.mTvLocationTips = Utils.findRequiredViewAsType(source, R.id.tv_location_tips, "field \'mTvLocationTips\'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "method \'submitBtnOnClick\'");
    submitBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive in quick succession, so a
    // burst of taps reaches submitBtnOnClick once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_tips, "method \'locationTipeOnClick\'");
    locationTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationTipeOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProcessTakePhotoFragment target = this.target;
    // Guards against a second unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNodeNameTv = null;
    target.mProcessNameTv = null;
    target.mFixListview = null;
    target.mUploadImageView = null;
    target.mIsShowCustomerCheckBox = null;
    target.mComentEditText = null;
    target.mViewLocationTipsIcon = null;
    target.mTvLocationTips = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    locationTipsView.setOnClickListener(null);
    locationTipsView = null;
  }
}
