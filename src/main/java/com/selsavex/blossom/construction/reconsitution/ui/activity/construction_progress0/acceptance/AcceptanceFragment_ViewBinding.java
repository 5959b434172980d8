/*
 * Binds the acceptance fragment's item container and its customer name and address views by id. It
 * also wires the submit button to onViewClicked through a debouncing click listener. unbind nulls
 * the fields, detaches that listener and drops the stored button; a second unbind throws.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class AcceptanceFragment_ViewBinding implements Unbinder {
  private AcceptanceFragment target;

  /**
   * The submit button is stored so that unbind can remove the listener set on it.
   */
  private View view2131231781;

  public AcceptanceFragment_ViewBinding(final AcceptanceFragment target, View source) {
    this.target = target;

    View view;
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mCustomerName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view2131231781 = view;
    // ButterKnife's debouncing listener ignores further taps on bound views until the current
    // click has been handled, which limits repeat submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AcceptanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.mCustomerName = null;
    target.mAddress = null;

    view2131231781.setOnClickListener(null);
    view2131231781 = null;
  }
}
