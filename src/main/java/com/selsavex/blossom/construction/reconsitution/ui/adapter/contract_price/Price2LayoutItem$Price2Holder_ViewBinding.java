/*
 * Binds Price2LayoutItem.Price2Holder's name and amount TextViews to the name_tv and amount_tv
 * views of its layout, and later releases them. The constructor resolves both views by id, which
 * fails fast if either is absent. unbind() nulls both fields once and throws if called again.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.contract_price;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class Price2LayoutItem$Price2Holder_ViewBinding implements Unbinder {
  private Price2LayoutItem.Price2Holder target;

  public Price2LayoutItem$Price2Holder_ViewBinding(Price2LayoutItem.Price2Holder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Price2LayoutItem.Price2Holder target = this.target;
    // The target is cleared before the fields are nulled, so a repeated call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mAmountTv = null;
  }
}
