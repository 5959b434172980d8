/*
 * Binds CommonConfirmTMDialog's views: the constructor finds the title, message and both buttons
 * in the inflated layout, writes them into the dialog's fields and sends button clicks to onCancel
 * and onSure, and unbind clears the fields and listeners again.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class CommonConfirmTMDialog_ViewBinding implements Unbinder {
  private CommonConfirmTMDialog target;

  private View cancelBtnView;
  private View confirmBtnView;

  public CommonConfirmTMDialog_ViewBinding(CommonConfirmTMDialog target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another type fails here with the given
    // description rather than later in initView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'mMessageTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onCancel'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onSure'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    // Each click is passed through doClick to the dialog method of the same button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSure();
      }
    });
  }

  @Override
  public void unbind() {
    CommonConfirmTMDialog target = this.target;
    // Only one unbind is allowed; target is nulled first so a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mMessageTv = null;
    target.mCancelBtn = null;
    target.mConfirmBtn = null;

    // Listeners are removed before the references are dropped, so the buttons no longer reach the
    // dialog.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
