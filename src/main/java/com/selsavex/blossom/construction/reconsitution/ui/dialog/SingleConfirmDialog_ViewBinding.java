/*
 * Connects SingleConfirmDialog's mTitleTv and mConfirmBtn fields to title_tv and btn_confirm in
 * source, and sends confirm clicks to onSure. The button is looked up once. That single view is
 * cast into the field and also kept in confirmView, so unbind can remove its listener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class SingleConfirmDialog_ViewBinding implements Unbinder {
  private SingleConfirmDialog target;

  private View confirmView;

  public SingleConfirmDialog_ViewBinding(final SingleConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'onSure'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the dialog's fields be cleared after this.target is set to null. A
    // repeated unbind therefore throws instead of touching the fields again.
    SingleConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mConfirmBtn = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
