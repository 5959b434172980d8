/*
 * Shows inspection records grouped by date in a recycler list. Each group row shows its date above
 * an inner list whose rows come from a nested content adapter over that group's records. The
 * overrides give the base adapter the row layout, the holder type and the per-row binding. The
 * holder's annotated views are filled by the generated binding class.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.inspection;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.inspection.InspectionRecordModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseRVAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

import java.util.List;

public class InspectionRecordAdapter extends BaseRVAdapter<InspectionRecordModel.InspectionGroupRecord> {

    /**
     * Kept for building each nested content adapter during binding.
     */
    private Context mContext;

    public InspectionRecordAdapter(Context context, List<InspectionRecordModel.InspectionGroupRecord> items) {
        super(items);
        this.mContext = context;
    }

    @Override
    protected BaseViewHolder getViewHolder(View itemView, boolean isHeader) {
        // The base adapter's isHeader flag is passed as the holder's clickable argument.
        return new ViewHolder(itemView, isHeader);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        // A fresh content adapter is set on every bind, so a recycled row shows the current
        // group's records rather than the previous group's.
        viewHolder.mListView.setAdapter(new InspectionRecordContentAdapter(mContext, get(position).getInspectionRecordList()));
        viewHolder.mTvDate.setText(get(position).getDate());

        // 如果是一天的数据，应该是白色的，大于一天的数据应该是灰色的
        if (getItemCount() == 1) {
            // The test uses the adapter's whole item count, not this row's position, so every row
            // of one list gets the same colour. With one group every row is white; with three
            // groups all three use white_f2f2f2.
            viewHolder.mItem.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        } else {
            viewHolder.mItem.setBackgroundColor(ResourceUtils.getColor(R.color.white_f2f2f2));
        }
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.list_item_inspection_record;
    }

    /**
     * Holder for one date group row. The generated binding fills its three annotated fields from
     * the row layout's ids.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.listview)
        FixListView mListView;
        @BindView(R.id.layout_inspection_record)
        View mItem;

        public ViewHolder(View itemView, boolean clickable) {
            super(itemView, clickable);
        }

        /**
         * Nothing is set up here; the annotated fields come from the binding.
         */
        @Override
        protected void initView(View itemView) {}
    }
}
