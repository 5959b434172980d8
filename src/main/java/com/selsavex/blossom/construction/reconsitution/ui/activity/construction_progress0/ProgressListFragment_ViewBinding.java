/*
 * Binds ProgressListFragment's tab view, company text and sign-in button from the inflated view,
 * and routes clicks on the button to llSignBtnOnClick. unbind clears those fields and detaches the
 * listener, and it can run only once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress.VerticalTabView;

public class ProgressListFragment_ViewBinding implements Unbinder {
  private ProgressListFragment target;

  /**
   * Keeps the sign-in button so that unbind can remove its click listener after the field on the
   * fragment is cleared.
   */
  private View view7f080270;

  public ProgressListFragment_ViewBinding(final ProgressListFragment target, View source) {
    this.target = target;

    View view;
    target.mVerticalTabView = Utils.findRequiredViewAsType(source, R.id.vertical_tab_view, "field 'mVerticalTabView'", VerticalTabView.class);
    target.mTextCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTextCompany'", TextView.class);
    // Throws if the layout has no such id; the message names both the field and the click method
    // that need it.
    view = Utils.findRequiredView(source, R.id.ll_sign_btn, "field 'mLlSignBtn' and method 'llSignBtnOnClick'");
    target.mLlSignBtn = Utils.castView(view, R.id.ll_sign_btn, "field 'mLlSignBtn'", LinearLayout.class);
    view7f080270 = view;
    // The debouncing listener drops rapid repeated clicks, so the sign-in screen is not opened
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSignBtnOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProgressListFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalTabView = null;
    target.mTextCompany = null;
    target.mLlSignBtn = null;

    view7f080270.setOnClickListener(null);
    view7f080270 = null;
  }
}
