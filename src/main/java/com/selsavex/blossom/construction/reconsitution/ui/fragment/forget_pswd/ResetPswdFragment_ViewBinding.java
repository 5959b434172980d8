/*
 * Butter Knife binding for ResetPswdFragment. The constructor fills the seven view fields from the
 * inflated layout and attaches click listeners that call resetPswd and refreshImageCaptcha. unbind
 * reverses all of this. findRequiredView and findRequiredViewAsType throw when an id is missing or
 * has the wrong type, so the layout must contain every one of these ids with a matching view
 * class. The CaptchaTextView's own get-code tap is not wired here; the fragment registers itself
 * for it in initView.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.forget_pswd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.captcha.CaptchaTextView;

public class ResetPswdFragment_ViewBinding implements Unbinder {
  private ResetPswdFragment target;

  /**
   * Both click views are held so unbind can remove their listeners, since the fragment has no
   * fields for these buttons.
   */
  private View submitBtnView;

  private View refreshCaptchaTvView;

  public ResetPswdFragment_ViewBinding(final ResetPswdFragment target, View source) {
    this.target = target;

    target.mNewPswdEdit = Utils.findRequiredViewAsType(source, R.id.new_pswd_edit, "field 'mNewPswdEdit'", EditText.class);
    target.mConfirmPswdEdit = Utils.findRequiredViewAsType(source, R.id.confirm_pswd_edit, "field 'mConfirmPswdEdit'", EditText.class);
    target.mCaptchaEdit = Utils.findRequiredViewAsType(source, R.id.captcha_edit, "field 'mCaptchaEdit'", EditText.class);
    target.mCaptchaView = Utils.findRequiredViewAsType(source, R.id.captcha_view, "field 'mCaptchaView'", CaptchaTextView.class);
    target.mImageCaptchaEdit = Utils.findRequiredViewAsType(source, R.id.image_captcha_edit, "field 'mImageCaptchaEdit'", EditText.class);
    target.mImageCaptchaIv = Utils.findRequiredViewAsType(source, R.id.image_captcha_iv, "field 'mImageCaptchaIv'", ImageView.class);
    target.mImageCaptchaLayout = Utils.findRequiredViewAsType(source, R.id.image_captcha_layout, "field 'mImageCaptchaLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'resetPswd'");
    submitBtnView = view;
    // The debouncing listener ignores a second click that comes before the first is handled, which
    // limits duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPswd();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_captcha_tv, "method 'refreshImageCaptcha'");
    refreshCaptchaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshImageCaptcha();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPswdFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewPswdEdit = null;
    target.mConfirmPswdEdit = null;
    target.mCaptchaEdit = null;
    target.mCaptchaView = null;
    target.mImageCaptchaEdit = null;
    target.mImageCaptchaIv = null;
    target.mImageCaptchaLayout = null;

    // Removing the listeners stops the buttons from keeping the anonymous listeners, which capture
    // the fragment.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    refreshCaptchaTvView.setOnClickListener(null);
    refreshCaptchaTvView = null;
  }
}
