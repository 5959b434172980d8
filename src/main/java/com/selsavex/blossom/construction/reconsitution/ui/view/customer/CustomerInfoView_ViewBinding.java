/*
 * Butter Knife binding for CustomerInfoView. It stores three text views in the target and wires
 * the btn_phone view to the target's call method through a debouncing click listener. The button
 * is kept in viewBtnPhone so unbind can detach that listener as well as null the fields.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class CustomerInfoView_ViewBinding implements Unbinder {
  private CustomerInfoView target;

  /**
   * Held only so unbind can remove the click listener, since the target has no field for this
   * button.
   */
  private View viewBtnPhone;

  public CustomerInfoView_ViewBinding(CustomerInfoView target) {
    this(target, target);
  }

  public CustomerInfoView_ViewBinding(final CustomerInfoView target, View source) {
    this.target = target;

    View view;
    target.mTvConsType = Utils.findRequiredViewAsType(source, R.id.tv_cons_type, "field 'mTvConsType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'call'");
    viewBtnPhone = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // quick double tap reaches call once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConsType = null;
    target.mTvName = null;
    target.mTvAddress = null;

    viewBtnPhone.setOnClickListener(null);
    viewBtnPhone = null;
  }
}
