/*
 * Binds the name text and the nested item list of a price type 3 block into a Type3Holder, and
 * nulls both on unbind. Unlike types 1 and 2, there is no total view to bind. A lookup fails on a
 * missing id or a wrong view type, and a second unbind throws.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.contract_price;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;

public class Type3LayoutItem$Type3Holder_ViewBinding implements Unbinder {
    private Type3LayoutItem.Type3Holder target;

    public Type3LayoutItem$Type3Holder_ViewBinding(Type3LayoutItem.Type3Holder target, View source) {
        this.target = target;

        target.mPriceNameTv = Utils.findRequiredViewAsType(source, R.id.price_name_tv, "field 'mPriceNameTv'", TextView.class);
        // Typed as FixListView so it can host the nested adapter set in
        // Type3LayoutItem.createViewHolder.
        target.mPriceItemsLv = Utils.findRequiredViewAsType(source, R.id.price_items_lv, "field 'mPriceItemsLv'", FixListView.class);
    }

    @Override
    public void unbind() {
        Type3LayoutItem.Type3Holder target = this.target;
        // Repeated unbind is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPriceNameTv = null;
        target.mPriceItemsLv = null;
    }
}
