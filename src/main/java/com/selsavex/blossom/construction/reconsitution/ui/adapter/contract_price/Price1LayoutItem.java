/*
 * Renders one line of a contract price breakdown by copying a PriceItemModle's name, unit, price,
 * quantity and amount unchanged into five text views. Type1LayoutItem builds a nested list adapter
 * holding this item, so each price-type-1 block lists its items through these rows. Item type 16
 * and an isDeclareItemType that always returns true make it take every PriceItemModle in that
 * nested adapter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.contract_price;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.contract_price.PriceItemModle;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;

public class Price1LayoutItem implements LayoutItem<PriceItemModle, Price1LayoutItem.Price1Holder> {
    @Override
    public Price1Holder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        // parent is not used; the holder wraps the already inflated convertView.
        return new Price1Holder(convertView, viewType);
    }

    @Override
    public void bindItemData2ViewHolder(Price1Holder vh, PriceItemModle data) {
        // Values go to the views as returned, with no formatting or unit suffix added.
        vh.mNameTv.setText(data.getName());
        vh.mUnitTv.setText(data.getUnit());
        vh.mPriceTv.setText(data.getPrice());
        vh.mQuantityTv.setText(data.getQuantity());
        vh.mAmountTv.setText(data.getAmount());
    }

    @Override
    public Class<PriceItemModle> getDataClass() {
        return PriceItemModle.class;
    }

    @Override
    public int declareItemType() {
        // Row type number within the nested list; the block-level items use 13 to 15.
        return 16;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_price_1;
    }

    @Override
    public boolean isDeclareItemType(PriceItemModle data) {
        // No filtering: every PriceItemModle maps to this row type.
        return true;
    }

    /**
     * Holder for one price line; fields are set by Price1LayoutItem$Price1Holder_ViewBinding.
     */
    class Price1Holder extends ViewHolder {
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.unit_tv)
        TextView mUnitTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.quantity_tv)
        TextView mQuantityTv;
        @BindView(R.id.amount_tv)
        TextView mAmountTv;
        public Price1Holder(View convertView, int viewType) {
            super(convertView, viewType);
        }
    }
}
