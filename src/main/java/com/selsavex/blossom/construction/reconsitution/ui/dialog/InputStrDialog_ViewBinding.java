/*
 * Looks up the dialog's two buttons, description text, content text and input field by id in the
 * source view, and stores them in the dialog's fields. Each button's taps are wired to the
 * dialog's cancel or confirm method. unbind reverses this once: it clears every field and removes
 * both click listeners, and a second call throws.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class InputStrDialog_ViewBinding implements Unbinder {
  private InputStrDialog target;

  /**
   * The button views are kept here so unbind can detach their listeners after the dialog's fields
   * are cleared.
   */
  private View viewBtnCancel;

  private View viewBtnConfirm;

  public InputStrDialog_ViewBinding(final InputStrDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent; castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClickCancel'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewBtnCancel = view;
    // The debouncing listener drops taps that come before the previous tap has been handled, so a
    // quick double tap calls onClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_alert_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClickConfirm'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    InputStrDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mTvDesc = null;
    target.mTvContent = null;
    target.mBtnConfirm = null;
    target.mEtContent = null;

    // Removing the listeners stops the views from reaching the dialog through the anonymous
    // listener classes.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
