/*
 * Finds the five text views of a price line (name, unit, price, quantity, amount) by id in the
 * source view and assigns them to a Price1Holder, then clears them on unbind. A missing id or a
 * view that is not a TextView makes the lookup fail with the quoted field name in the message. The
 * target is nulled at the start of unbind, so a second unbind throws.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.contract_price;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class Price1LayoutItem$Price1Holder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; null after unbind.
     */
    private Price1LayoutItem.Price1Holder target;

    public Price1LayoutItem$Price1Holder_ViewBinding(Price1LayoutItem.Price1Holder target, View source) {
        this.target = target;

        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'mUnitTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mQuantityTv = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'mQuantityTv'", TextView.class);
        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    }

    @Override
    public void unbind() {
        Price1LayoutItem.Price1Holder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTv = null;
        target.mUnitTv = null;
        target.mPriceTv = null;
        target.mQuantityTv = null;
        target.mAmountTv = null;
    }
}
