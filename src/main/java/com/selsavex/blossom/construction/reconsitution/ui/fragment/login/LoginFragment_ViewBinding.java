/*
 * Binds a LoginFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the fragment's fields, then puts click listeners on the login button and two
 * text links that call the fragment's handlers. unbind undoes all of this by nulling the
 * fragment's fields and removing the listeners, and it may run only once per binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.login.SoftKeyBoardSatusView;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept so that unbind can remove the listener from this same view later.
   */
  private View view7f080082;

  private View view7f0804c5;

  private View view7f0804b0;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.mEditUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'mEditUsername'", EditText.class);
    target.mEditPswd = Utils.findRequiredViewAsType(source, R.id.edit_pswd, "field 'mEditPswd'", EditText.class);
    View view;
    // Fetched once as a plain View because it serves both the mBtnLogin field and the login click
    // handler; the cast to TextView follows.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    view7f080082 = view;
    // DebouncingOnClickListener ignores a click that comes before it has re-enabled itself after
    // the previous one, so a fast double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails at bind time.
    target.mSoftKeyBoardSatusView = Utils.findRequiredViewAsType(source, R.id.view_softkeyboardstatus, "field 'mSoftKeyBoardSatusView'", SoftKeyBoardSatusView.class);
    target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollContainer'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_login4mobile, "method 'switchLogin4Mobile'");
    view7f0804c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchLogin4Mobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pswd, "method 'naviToForgetPswdActivity'");
    view7f0804b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviToForgetPswdActivity();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // target is set to null below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditUsername = null;
    target.mEditPswd = null;
    target.mBtnLogin = null;
    target.mSoftKeyBoardSatusView = null;
    target.mScrollContainer = null;

    // Removing the listeners drops the references from the views to the anonymous classes, and
    // through them to the fragment.
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
    view7f0804c5.setOnClickListener(null);
    view7f0804c5 = null;
    view7f0804b0.setOnClickListener(null);
    view7f0804b0 = null;
  }
}
