package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress.VerticalTabView;

/**
 * Binds ConstructionProgressListFragment's tab view and sign-in button, and routes button taps to
 * llSignBtnOnClick. The button view is also kept in this object so unbind can remove its click
 * listener. unbind then clears the fragment's fields. Calling unbind a second time throws, because
 * the target reference is already null.
 */
public class ConstructionProgressListFragment_ViewBinding implements Unbinder {
  private ConstructionProgressListFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View signBtnView;

  @UiThread
  public ConstructionProgressListFragment_ViewBinding(final ConstructionProgressListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mVerticalTabView = Utils.findRequiredViewAsType(source, R.id.vertical_tab_view, "field 'mVerticalTabView'", VerticalTabView.class);
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_sign_btn, "field 'mLlSignBtn' and method 'llSignBtnOnClick'");
    target.mLlSignBtn = Utils.castView(view, R.id.ll_sign_btn, "field 'mLlSignBtn'", LinearLayout.class);
    signBtnView = view;
    // A debouncing listener drops extra clicks that come in while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSignBtnOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionProgressListFragment target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalTabView = null;
    target.mLlSignBtn = null;

    // Removing the listener releases the anonymous class, which holds the fragment.
    signBtnView.setOnClickListener(null);
    signBtnView = null;
  }
}
