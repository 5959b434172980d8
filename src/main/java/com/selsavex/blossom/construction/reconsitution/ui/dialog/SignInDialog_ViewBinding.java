/*
 * Binds a SignInDialog to its layout. mTvSignTime comes from tv_sign_time, and debounced clicks on
 * ll_sign_btn and ll_goto_project_progress call naviToSignInActivity and naviToPojectProgress.
 * unbind nulls the dialog field, detaches both listeners and drops the views, and it throws
 * IllegalStateException if the binding was already cleared.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class SignInDialog_ViewBinding implements Unbinder {
  private SignInDialog target;

  private View view2131231344;

  private View view2131231333;

  public SignInDialog_ViewBinding(final SignInDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception thrown when the id is missing or the
    // view is not a TextView.
    target.mTvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'mTvSignTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_btn, "method 'naviToSignInActivity'");
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviToSignInActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goto_project_progress, "method 'naviToPojectProgress'");
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviToPojectProgress();
      }
    });
  }

  @Override
  public void unbind() {
    SignInDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind fails at the check above instead
    // of touching the views again.
    this.target = null;

    target.mTvSignTime = null;

    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
  }
}
