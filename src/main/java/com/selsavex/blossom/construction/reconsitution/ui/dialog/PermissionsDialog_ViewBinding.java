/*
 * Connects a PermissionsDialog to its layout. tv_content fills mTvTitle, clicks on confirm_btn
 * call navToSetting, and clicks on cancel_btn call cancelDialog, each through a debouncing
 * listener. Both clicked views are kept so that unbind can remove their listeners after clearing
 * the field; a second unbind throws IllegalStateException.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class PermissionsDialog_ViewBinding implements Unbinder {
  private PermissionsDialog target;

  private View view2131230934;

  private View view2131230876;

  public PermissionsDialog_ViewBinding(final PermissionsDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'navToSetting'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToSetting();
      }
    });
    // The same local variable is reused for the second button; its own field keeps the reference
    // that unbind needs.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelDialog'");
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionsDialog target = this.target;
    // target doubles as the bound flag: null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
  }
}
