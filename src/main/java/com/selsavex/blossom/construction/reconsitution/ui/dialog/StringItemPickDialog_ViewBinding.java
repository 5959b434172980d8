/*
 * Fills StringItemPickDialog's mLeftTipTv, mCompileTv and mWheelView from left_tip_tv, compile_tv
 * and wheel_view in source. A click on compile_tv calls compileOnClick. unbind sets those three
 * fields to null and strips the click listener; afterwards the dialog's setters skip view updates
 * through their null checks. unbind may run only once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.WheelViewSmall;

public class StringItemPickDialog_ViewBinding implements Unbinder {
  private StringItemPickDialog target;

  private View compileView;

  public StringItemPickDialog_ViewBinding(final StringItemPickDialog target, View source) {
    this.target = target;

    View view;
    target.mLeftTipTv = Utils.findRequiredViewAsType(source, R.id.left_tip_tv, "field 'mLeftTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.compile_tv, "field 'mCompileTv' and method 'compileOnClick'");
    target.mCompileTv = Utils.castView(view, R.id.compile_tv, "field 'mCompileTv'", TextView.class);
    compileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.compileOnClick();
      }
    });
    // The wheel is bound last. If wheel_view is missing, the exception comes after compile_tv
    // already has its listener.
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'mWheelView'", WheelViewSmall.class);
  }

  @Override
  public void unbind() {
    StringItemPickDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftTipTv = null;
    target.mCompileTv = null;
    target.mWheelView = null;

    compileView.setOnClickListener(null);
    compileView = null;
  }
}
