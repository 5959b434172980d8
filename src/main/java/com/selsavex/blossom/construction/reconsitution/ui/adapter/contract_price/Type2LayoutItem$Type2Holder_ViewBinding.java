/*
 * Binds the name text, the nested item list and the total text of a price type 2 block into a
 * Type2Holder, and nulls those three fields on unbind. Each lookup fails on a missing id or a view
 * of another type. A second unbind throws because the target is already null.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.contract_price;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;

public class Type2LayoutItem$Type2Holder_ViewBinding implements Unbinder {
    private Type2LayoutItem.Type2Holder target;

    public Type2LayoutItem$Type2Holder_ViewBinding(Type2LayoutItem.Type2Holder target, View source) {
        this.target = target;

        target.mPriceNameTv = Utils.findRequiredViewAsType(source, R.id.price_name_tv, "field 'mPriceNameTv'", TextView.class);
        // Typed as FixListView so it can host the nested adapter set in
        // Type2LayoutItem.createViewHolder.
        target.mPriceItemsLv = Utils.findRequiredViewAsType(source, R.id.price_items_lv, "field 'mPriceItemsLv'", FixListView.class);
        target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    }

    @Override
    public void unbind() {
        Type2LayoutItem.Type2Holder target = this.target;
        // Repeated unbind is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPriceNameTv = null;
        target.mPriceItemsLv = null;
        target.mTotalPriceTv = null;
    }
}
