/*
 * Connects InspectionTakePhotoFragment's annotated fields to views in its inflated layout and
 * routes submit button clicks to submitBtnOnClick. Each lookup fails at once if the id is missing
 * or the view has the wrong type. unbind clears every field and the click listener, and it may run
 * only once per binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.MutilRadioGroup;

public class InspectionTakePhotoFragment_ViewBinding implements Unbinder {
  private InspectionTakePhotoFragment target;

  private View submitBtnView;

  public InspectionTakePhotoFragment_ViewBinding(final InspectionTakePhotoFragment target,
      View source) {
    this.target = target;

    View view;
    target.mNodeNameTv = Utils.findRequiredViewAsType(source, R.id.node_name_tv, "field 'mNodeNameTv'", TextView.class);
    target.mProcessNameTv = Utils.findRequiredViewAsType(source, R.id.process_name_tv, "field 'mProcessNameTv'", TextView.class);
    target.mFixListview = Utils.findRequiredViewAsType(source, R.id.fix_listview, "field 'mFixListview'", FixListView.class);
    target.mUploadImageView = Utils.findRequiredViewAsType(source, R.id.upload_image_view, "field 'mUploadImageView'", UplaodImageView.class);
    target.mComentEditText = Utils.findRequiredViewAsType(source, R.id.comment_edit_text, "field 'mComentEditText'", EditText.class);
    target.mRbPass = Utils.findRequiredViewAsType(source, R.id.rb_pass, "field 'mRbPass'", RadioButton.class);
    target.mViewPassLine = Utils.findRequiredView(source, R.id.view_pass_line, "field 'mViewPassLine'");
    target.mRbUnpass = Utils.findRequiredViewAsType(source, R.id.rb_unpass, "field 'mRbUnpass'", RadioButton.class);
    target.mViewUnpassLine = Utils.findRequiredView(source, R.id.view_unpass_line, "field 'mViewUnpassLine'");
    target.mRgInspect = Utils.findRequiredViewAsType(source, R.id.rg_inspect, "field 'mRgInspect'", MutilRadioGroup.class);
    // The submit button is both a field and a click target, so it is looked up once, cast, and
    // kept in submitBtnView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'submitBtnOnClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
    submitBtnView = view;
    // The debouncing listener ignores further clicks that arrive before the first one is
    // processed, so fast taps cannot start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitBtnOnClick();
      }
    });
    target.mFixVideoGridview = Utils.findRequiredViewAsType(source, R.id.fix_video_gridview, "field 'mFixVideoGridview'", FixGridView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mCustomerName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionTakePhotoFragment target = this.target;
    // target is cleared first, so a second unbind call fails with this exception rather than
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNodeNameTv = null;
    target.mProcessNameTv = null;
    target.mFixListview = null;
    target.mUploadImageView = null;
    target.mComentEditText = null;
    target.mRbPass = null;
    target.mViewPassLine = null;
    target.mRbUnpass = null;
    target.mViewUnpassLine = null;
    target.mRgInspect = null;
    target.mSubmitBtn = null;
    target.mFixVideoGridview = null;
    target.mCustomerName = null;
    target.mAddress = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
