/*
 * Butter Knife binding for ForgetPswdFragment. The constructor finds the two edit fields and the
 * login button in the inflated view and wires the button to checkUserMobile. unbind undoes this
 * and may run only once, because a second call finds target already null and throws.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.forget_pswd;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ForgetPswdFragment_ViewBinding implements Unbinder {
  private ForgetPswdFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's fields are cleared.
   */
  private View btnLoginView;

  public ForgetPswdFragment_ViewBinding(final ForgetPswdFragment target, View source) {
    this.target = target;

    target.mUserNameEdit = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'mUserNameEdit'", EditText.class);
    target.mUserMobileEdit = Utils.findRequiredViewAsType(source, R.id.user_mobile_edit, "field 'mUserMobileEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'checkUserMobile'");
    btnLoginView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap does not
    // send two checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUserMobile();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPswdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameEdit = null;
    target.mUserMobileEdit = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
