/*
 * Attaches ContractFundFragment's five @BindView fields to their views in the given layout, and
 * unbind clears them again. The target is kept only so that unbind can reach it.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;

public class ContractFundFragment_ViewBinding implements Unbinder {
  private ContractFundFragment target;

  /**
   * Each lookup fails if its id is missing or holds a different view type; the quoted field name
   * identifies the field in that error.
   */
  public ContractFundFragment_ViewBinding(ContractFundFragment target, View source) {
    this.target = target;

    target.mCustomerInfoView = Utils.findRequiredViewAsType(source, R.id.customer_info_view, "field 'mCustomerInfoView'", CustomerInfoView.class);
    target.mLeftRadioBtn = Utils.findRequiredViewAsType(source, R.id.left_radio_btn, "field 'mLeftRadioBtn'", RadioButton.class);
    target.mRightRadioBtn = Utils.findRequiredViewAsType(source, R.id.right_radio_btn, "field 'mRightRadioBtn'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ContractFundFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once the bindings are
    // cleared.
    target.mCustomerInfoView = null;
    target.mLeftRadioBtn = null;
    target.mRightRadioBtn = null;
    target.mRadioGroup = null;
    target.mFragmentContainer = null;
  }
}
