/*
 * Renders a PriceItemModle as a two-column name/amount row using the item_price_2 layout, through
 * the LayoutItem interface. The caller gets a holder from createViewHolder() and fills it with
 * bindItemData2ViewHolder(). It uses getDataClass(), declareItemType() and isDeclareItemType() to
 * match data to this item. The holder's TextViews are filled by the generated
 * Price2Holder_ViewBinding class.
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

public class Price2LayoutItem implements LayoutItem<PriceItemModle,Price2LayoutItem.Price2Holder > {

   @Override
   public Price2Holder createViewHolder(ViewGroup parent, View convertView, int position) {
      // The position argument is passed on as the holder's type value.
      return new Price2Holder(convertView,position);

   }

   @Override
   public void bindItemData2ViewHolder(Price2Holder holder, PriceItemModle dataModle) {
      holder.mNameTv.setText(dataModle.getName());
      holder.mAmountTv.setText(dataModle.getAmount());
   }

   @Override
   public Class<PriceItemModle> getDataClass() {
      return PriceItemModle.class;
   }

   @Override
   public int declareItemType() {
      // Item type 17 sets this row apart from Price3LayoutItem (18) and DelayBillRecordLayoutItem
      // (4).
      return 17;
   }

   @Override
   public int getLayoutId(int itemType) {
      return R.layout.item_price_2;
   }

   @Override
   public boolean isDeclareItemType(PriceItemModle dataModle) {
      // Accepts every PriceItemModle without inspecting it.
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
