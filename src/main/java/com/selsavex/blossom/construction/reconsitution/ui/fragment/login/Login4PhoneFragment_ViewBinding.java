/*
 * Binds Login4PhoneFragment's fields and click handlers to its layout in the way Butter Knife
 * does. The constructor looks up each required view by id, assigns it to the fragment, and
 * attaches debounced click listeners that call login and switchLoginFragment. unbind reverses this
 * by nulling the fragment's view fields and removing both listeners; calling it twice throws.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.captcha.CaptchaTextView;
import com.selsavex.blossom.construction.reconsitution.ui.view.login.SoftKeyBoardSatusView;

public class Login4PhoneFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind is detected.
   */
  private Login4PhoneFragment target;

  /**
   * Holds the view clicked for login so unbind can remove its listener.
   */
  private View view2131230850;

  /**
   * Holds the view clicked for the ERP switch, for the same reason.
   */
  private View view2131231940;

  public Login4PhoneFragment_ViewBinding(final Login4PhoneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted string
    // names the field in that error.
    target.mViewSoftkeyboardstatus = Utils.findRequiredViewAsType(source, R.id.view_softkeyboardstatus, "field 'mViewSoftkeyboardstatus'", SoftKeyBoardSatusView.class);
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
    target.mEditCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'mEditCheckCode'", EditText.class);
    target.mCaptchaView = Utils.findRequiredViewAsType(source, R.id.captcha_view, "field 'mCaptchaView'", CaptchaTextView.class);
    target.mImageCaptchaEdit = Utils.findRequiredViewAsType(source, R.id.image_captcha_edit, "field 'mImageCaptchaEdit'", EditText.class);
    target.mImageCaptchaIv = Utils.findRequiredViewAsType(source, R.id.image_captcha_iv, "field 'mImageCaptchaIv'", ImageView.class);
    target.mImageCaptchaLayout = Utils.findRequiredViewAsType(source, R.id.image_captcha_layout, "field 'mImageCaptchaLayout'", LinearLayout.class);
    // Looked up as a plain View because the field is declared as View.
    target.mViewLineCaptcha = Utils.findRequiredView(source, R.id.view_line_captcha, "field 'mViewLineCaptcha'");
    target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollContainer'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131230850 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap sends one login
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login4erp, "method 'switchLoginFragment'");
    view2131231940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchLoginFragment();
      }
    });
  }

  @Override
  public void unbind() {
    Login4PhoneFragment target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding drops its reference to the fragment.
    this.target = null;

    target.mViewSoftkeyboardstatus = null;
    target.mEditMobile = null;
    target.mEditCheckCode = null;
    target.mCaptchaView = null;
    target.mImageCaptchaEdit = null;
    target.mImageCaptchaIv = null;
    target.mImageCaptchaLayout = null;
    target.mViewLineCaptcha = null;
    target.mScrollContainer = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131231940.setOnClickListener(null);
    view2131231940 = null;
  }
}
