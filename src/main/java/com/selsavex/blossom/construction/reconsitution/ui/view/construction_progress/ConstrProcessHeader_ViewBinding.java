/*
 * Connects a ConstrProcessHeader to its views. The constructor looks up each required view under
 * the source view, casts it into the matching header field, and attaches click listeners that call
 * the header's two button handlers. unbind reverses this by nulling the fields and detaching the
 * listeners. The one-argument constructor uses the header itself as the source, so the header's
 * layout must already be inflated.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ConstrProcessHeader_ViewBinding implements Unbinder {
  private ConstrProcessHeader target;

  /**
   * Button views kept here so that unbind can remove their click listeners after the header's
   * fields are cleared.
   */
  private View view2131230866;

  private View view2131230840;

  public ConstrProcessHeader_ViewBinding(ConstrProcessHeader target) {
    this(target, target);
  }

  public ConstrProcessHeader_ViewBinding(final ConstrProcessHeader target, View source) {
    this.target = target;

    View view;
    target.mTvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'mTvBeginDate'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    target.mTvActualBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_actual_begin_date, "field 'mTvActualBeginDate'", TextView.class);
    target.mTvActualEndDate = Utils.findRequiredViewAsType(source, R.id.tv_actual_end_date, "field 'mTvActualEndDate'", TextView.class);
    // Looked up as a plain View first because the same reference serves both the field cast and
    // the listener registration; the description names both, so a missing id reports which field
    // and method needed it.
    view = Utils.findRequiredView(source, R.id.btn_upload_bills, "field 'mBtnUploadBills' and method 'clickUploadBills'");
    target.mBtnUploadBills = Utils.castView(view, R.id.btn_upload_bills, "field 'mBtnUploadBills'", Button.class);
    view2131230866 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, which helps keep a
    // fast double tap from calling clickUploadBills twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUploadBills();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_delay, "field 'mBtnApplyDelay' and method 'onClickDelayBill'");
    target.mBtnApplyDelay = Utils.castView(view, R.id.btn_apply_delay, "field 'mBtnApplyDelay'", Button.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelayBill();
      }
    });
    target.mViewGroupLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mViewGroupLogin'", ViewGroup.class);
    target.mViewGroupNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'mViewGroupNoLogin'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ConstrProcessHeader target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBeginDate = null;
    target.mTvEndDate = null;
    target.mTvActualBeginDate = null;
    target.mTvActualEndDate = null;
    target.mBtnUploadBills = null;
    target.mBtnApplyDelay = null;
    target.mViewGroupLogin = null;
    target.mViewGroupNoLogin = null;

    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
  }
}
