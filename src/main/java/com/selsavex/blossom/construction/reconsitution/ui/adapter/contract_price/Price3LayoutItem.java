/*
 * Renders a PriceItemModle as a name/amount row using the item_price_3 layout. The code matches
 * Price2LayoutItem except for the layout and item type. It implements LayoutItem:
 * createViewHolder() wraps the supplied view, and bindItemData2ViewHolder() copies name and amount
 * into it. getDataClass(), declareItemType() and isDeclareItemType() tell the caller which data
 * and type this row handles. Its inner class is also named Price2Holder, but it is
 * Price3LayoutItem.Price2Holder, bound by its own generated binding class.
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

public class Price3LayoutItem implements LayoutItem<PriceItemModle,Price3LayoutItem.Price2Holder > {

   @Override
   public Price3LayoutItem.Price2Holder createViewHolder(ViewGroup parent, View convertView, int position) {
      return new Price3LayoutItem.Price2Holder(convertView,position);

   }

   @Override
   public void bindItemData2ViewHolder(Price3LayoutItem.Price2Holder holder, PriceItemModle dataModle) {
      holder.mNameTv.setText(dataModle.getName());
      holder.mAmountTv.setText(dataModle.getAmount());
   }

   @Override
   public Class<PriceItemModle> getDataClass() {
      return PriceItemModle.class;
   }

   @Override
   public int declareItemType() {
      // Type 18 differs from Price2LayoutItem's 17, although both declare PriceItemModle as their
      // data class.
      return 18;
   }

   @Override
   public int getLayoutId(int itemType) {
      return R.layout.item_price_3;
   }

   @Override
   public boolean isDeclareItemType(PriceItemModle dataModle) {
      // Returns true for any PriceItemModle, so this check never rejects an item.
      return true;
   }


   class Price2Holder extends ViewHolder {


      @BindView(R.id.name_tv)
      TextView mNameTv;
      @BindView(R.id.amount_tv)
      TextView mAmountTv;
      public Price2Holder(View itemView, int type) {
         super(itemView, type);
      }
   }
}
