/*
 * Renders a contract price block of price type 1: a name, a total, and a nested list of its price
 * items. createViewHolder builds one SingleAdapter holding Price1LayoutItem per holder and
 * attaches its list adapter to the FixListView. bindItemData2ViewHolder later reads that adapter
 * back from the list and replaces its data with the block's items, so a reused holder keeps its
 * adapter and only swaps the data. isDeclareItemType accepts only price type 1; Type2LayoutItem
 * and Type3LayoutItem accept types 2 and 3 of the same PriceModel class.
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

public class Type1LayoutItem implements LayoutItem<PriceModel, Type1LayoutItem.Type1Holder> {
    /**
     * Context used to build each holder's nested adapter.
     */
    private Context mContext;

    public Type1LayoutItem(Context context) {
        mContext = context;
    }

    @Override
    public Type1Holder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        Type1Holder holder = new Type1Holder(convertView, viewType);
        // Built with null data so the list starts empty; the items arrive at bind time.
        // getAbsAdapter returns the adapter object the list view accepts.
        BaseAdapter adapter = new SingleAdapter(mContext, null).append(new Price1LayoutItem());
        holder.mPriceItemsLv.setAdapter(adapter.getAbsAdapter());
        return holder;
    }

    @Override
    public void bindItemData2ViewHolder(Type1Holder vh, PriceModel data) {
        vh.mPriceNameTv.setText(data.getName());
        vh.mTotalPriceTv.setText(data.getAmount());
        BaseAdapter.InternalAdapter adapter = null;
        // The cast fails if the list holds an adapter of another class; the exception is printed,
        // adapter stays null, and the nested items are skipped while name and total are still
        // shown.
        try {
            adapter = (BaseAdapter.InternalAdapter) vh.mPriceItemsLv.getAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            // getAdapter leads from the list's InternalAdapter back to its BaseAdapter, whose data
            // source is replaced with this block's items.
            adapter.getAdapter().setDataSource(data.getPriceItems());
        }
    }

    @Override
    public boolean isDeclareItemType(PriceModel data) {
        // Only priceType 1 matches; a model with type 2 fails here and matches Type2LayoutItem's
        // check instead.
        return data.getPriceType() == 1;
    }

    @Override
    public Class<PriceModel> getDataClass() {
        return PriceModel.class;
    }

    @Override
    public int declareItemType() {
        // Block type number; types 2 and 3 use 14 and 15.
        return 13;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_constract_price_type1;
    }

    /**
     * Holder for one type 1 block; its nested list is given an adapter in createViewHolder, right
     * after construction.
     */
    class Type1Holder extends ViewHolder {
        @BindView(R.id.price_name_tv)
        TextView mPriceNameTv;
        @BindView(R.id.price_items_lv)
        FixListView mPriceItemsLv;
        @BindView(R.id.total_price_tv)
        TextView mTotalPriceTv;

        public Type1Holder(View convertView, int viewType) {
            super(convertView, viewType);
        }
    }
}
