/*
 * Renders a contract price block of price type 3: a name and a nested list of its items shown with
 * Price3LayoutItem, with no total text. createViewHolder creates one SingleAdapter per holder and
 * attaches its list adapter to the FixListView. bindItemData2ViewHolder reads that adapter back
 * from the list and replaces its data with the block's items. isDeclareItemType accepts only price
 * type 3; types 1 and 2 are matched by Type1LayoutItem and Type2LayoutItem.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.contract_price;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.contract_price.PriceModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;

public class Type3LayoutItem implements LayoutItem<PriceModel, Type3LayoutItem.Type3Holder> {
    /**
     * Context used to build each holder's nested adapter.
     */
    private Context mContext;

    public Type3LayoutItem(Context context) {
        mContext = context;
    }

    @Override
    public Type3Holder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        Type3Holder holder = new Type3Holder(convertView, viewType);
        // Starts with null data; the items arrive at bind time.
        BaseAdapter adapter = new SingleAdapter(mContext, null).append(new Price3LayoutItem());
        holder.mPriceItemsLv.setAdapter(adapter.getAbsAdapter());
        return holder;
    }

    @Override
    public void bindItemData2ViewHolder(Type3Holder vh, PriceModel data) {
        // Only the name is set; this layout has no total view, so getAmount is not read.
        vh.mPriceNameTv.setText(data.getName());
        BaseAdapter.InternalAdapter adapter = null;
        try {
            // The cast fails if the list holds an adapter of another class; the exception is
            // printed and adapter stays null, so the items are skipped.
            adapter = (BaseAdapter.InternalAdapter) vh.mPriceItemsLv.getAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            // Replaces the nested adapter's data with this block's items.
            adapter.getAdapter().setDataSource(data.getPriceItems());
        }
    }

    @Override
    public boolean isDeclareItemType(PriceModel data) {
        // Only priceType 3 matches; a model of type 1 or 2 is left to the other type items.
        return data.getPriceType() == 3;
    }

    @Override
    public Class<PriceModel> getDataClass() {
        return PriceModel.class;
    }

    @Override
    public int declareItemType() {
        // Block type number, after 13 and 14 for types 1 and 2.
        return 15;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_constract_price_type3;
    }

    /**
     * Holder for one type 3 block: a name text and the nested list, with no total field.
     */
    class Type3Holder extends ViewHolder {
        @BindView(R.id.price_name_tv)
        TextView mPriceNameTv;
        @BindView(R.id.price_items_lv)
        FixListView mPriceItemsLv;

        public Type3Holder(View convertView, int viewType) {
            super(convertView, viewType);
        }
    }
}
