/*
 * Binds a list of day groups to rows. Each bind writes the group's date into the row's TextView.
 * It then builds a fresh SignRecordContentAdapter over that group's records for the row's
 * FixListView. The base adapter supplies the layout through getViewHolderLayoutId and the holder
 * through getViewHolder, and calls onBindItemViewHolder for each position.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.sign_record;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.sign_record.SignRecordModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseRVAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;

import java.util.List;

/**
 * One row per sign-in date: the date, then that day's records in a non-scrolling list bound by
 * SignRecordContentAdapter, which opens a record's detail with this date.
 */
public class SignRecordAdapter extends BaseRVAdapter<SignRecordModel.SignGroupRecord> {

    /**
     * Kept only to hand to each inner content adapter.
     */
    private Context mContext;

    public SignRecordAdapter(Context context, List<SignRecordModel.SignGroupRecord> data) {
        super(data);
        mContext = context;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        SignRecordModel.SignGroupRecord groupRecord = get(position);
        // The cast holds because getViewHolder returns this class's ViewHolder for every row.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvDate.setText(groupRecord.getDate());
        // A new inner adapter on every bind, so a recycled row shows only the current group's
        // records and date, never those of the group it held before.
        SignRecordContentAdapter contentAdapter = new SignRecordContentAdapter(mContext, groupRecord.getSignRecordList());
        contentAdapter.setCurrentDate(groupRecord.getDate());
        viewHolder.mListView.setAdapter(contentAdapter);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.item_sign_record;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean isViewByDataBinding) {
        return new ViewHolder(view, isViewByDataBinding);
    }

    static class ViewHolder extends BaseViewHolder {

        TextView mTvDate;
        FixListView mListView;

        ViewHolder(View view, boolean isViewByDataBinding) {
            super(view, isViewByDataBinding);
        }

        @Override
        protected void initView(View itemView) {
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            // Both views must exist in item_sign_record; a missing id leaves the field null and
            // the bind fails on its first use.
            mListView = (FixListView) itemView.findViewById(R.id.list_view);
        }
    }
}
