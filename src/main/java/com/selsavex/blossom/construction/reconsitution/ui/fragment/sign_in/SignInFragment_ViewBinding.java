/*
 * Wires the fragment's views and click handlers with ButterKnife. The constructor finds each
 * required view under the source root, casts it to its field type and stores it in the fragment.
 * Five clickable views get a DebouncingOnClickListener that calls the matching fragment method.
 * unbind undoes this once, nulling the fragment's view fields and removing each listener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.sign_in;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private SignInFragment target;

  /**
   * Each of these five view fields keeps one clicked view so unbind can remove its listener.
   */
  private View view2131230860;

  private View view2131231335;

  private View view2131230861;

  private View view2131230862;

  /**
   * Holds jump_layout_back, which has no fragment field, so this is the only reference unbind can
   * use.
   */
  private View view2131231230;

  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field in the description string if the id is missing from the
    // layout or the view is of another type.
    target.mTvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'mTvSignTime'", TextView.class);
    target.mTvSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_address, "field 'mTvSignAddress'", TextView.class);
    target.mTvSingPrejct = Utils.findRequiredViewAsType(source, R.id.tv_sing_prejct, "field 'mTvSingPrejct'", TextView.class);
    target.mEtSignNote = Utils.findRequiredViewAsType(source, R.id.et_sign_note, "field 'mEtSignNote'", EditText.class);
    // Views that are both a fragment field and a click target are found once, cast, and then kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_sign_submit, "field 'mBtnSignSubmit' and method 'submitBtnOnClick'");
    target.mBtnSignSubmit = Utils.castView(view, R.id.btn_sign_submit, "field 'mBtnSignSubmit'", TextView.class);
    view2131230860 = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself on the main thread,
    // so a quick double tap runs submitBtnOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_tips, "field 'mLlLocationTips' and method 'jumpLoayoutOnClick'");
    target.mLlLocationTips = Utils.castView(view, R.id.ll_location_tips, "field 'mLlLocationTips'", LinearLayout.class);
    view2131231335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpLoayoutOnClick();
      }
    });
    // Uses findRequiredView without a cast because the fragment field is a plain View.
    target.mViewLocationTpisIcon = Utils.findRequiredView(source, R.id.view_location_tips_icon, "field 'mViewLocationTpisIcon'");
    target.mTvLocationTpis = Utils.findRequiredViewAsType(source, R.id.tv_location_tips, "field 'mTvLocationTpis'", TextView.class);
    target.mUploadImageView = Utils.findRequiredViewAsType(source, R.id.view_upload_image, "field 'mUploadImageView'", UplaodImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_submit_error, "field 'mBtnSignSubmitError' and method 'submitBtnErrorOnClick'");
    target.mBtnSignSubmitError = Utils.castView(view, R.id.btn_sign_submit_error, "field 'mBtnSignSubmitError'", TextView.class);
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnErrorOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_submit_force, "field 'mBtnSignSubmitForce' and method 'submitBtnForceOnClick'");
    target.mBtnSignSubmitForce = Utils.castView(view, R.id.btn_sign_submit_force, "field 'mBtnSignSubmitForce'", TextView.class);
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnForceOnClick();
      }
    });
    target.mWarningLinearLayoutView = Utils.findRequiredViewAsType(source, R.id.warningView, "field 'mWarningLinearLayoutView'", WarningLinearLayoutView.class);
    // Found only for its click method; the fragment has no field for the back view.
    view = Utils.findRequiredView(source, R.id.jump_layout_back, "method 'jumpLayoutBackOnClick'");
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpLayoutBackOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.mTvSignTime = null;
    target.mTvSignAddress = null;
    target.mTvSingPrejct = null;
    target.mEtSignNote = null;
    target.mBtnSignSubmit = null;
    target.mLlLocationTips = null;
    target.mViewLocationTpisIcon = null;
    target.mTvLocationTpis = null;
    target.mUploadImageView = null;
    target.mBtnSignSubmitError = null;
    target.mBtnSignSubmitForce = null;
    target.mWarningLinearLayoutView = null;

    // Removing the listeners stops the views from reaching the fragment through these listeners
    // after unbind.
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131231335.setOnClickListener(null);
    view2131231335 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
  }
}
