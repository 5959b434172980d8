/*
 * Lists photo documents for checking, one row each, with a state text, a date, a color-coded
 * status and a nested list of process steps. On bind it reads the model at the position and picks
 * the status color by exact text match. It attaches a click handler that opens one of three
 * screens by the document's action code, and builds a new ProgressAdapter for the steps. The
 * Activity passed in is the start point for every navigation and for the nested adapter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoDocumentModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseRVAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

import java.util.List;

public class CheckPhotoAdapter extends BaseRVAdapter<PhotoDocumentModel> {

    private Activity mContext;

    public CheckPhotoAdapter(List<PhotoDocumentModel> dataList, Activity mContext) {
        super(dataList);
        this.mContext = mContext;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final PhotoDocumentModel photoDocument = get(position);
        // The document field shows the model's state, while the status field shows
        // getCurrentStatus.
        holder.mTvDocument.setText(photoDocument.getState());
        holder.mTvDate.setText(photoDocument.getDate());
        final String currentStatus = photoDocument.getCurrentStatus();
        // Matching is by exact text: the two listed statuses get yellow and red, and every other
        // value, even one with extra spaces, falls back to gray.
        if (currentStatus.equals("待审核")) {
            holder.mTvStatus.setTextColor(ResourceUtils.getColor(R.color.yellow_ffae00));
        } else if (currentStatus.equals("审核不通过")) {
            holder.mTvStatus.setTextColor(ResourceUtils.getColor(R.color.red_f45252));
        } else {
            holder.mTvStatus.setTextColor(ResourceUtils.getColor(R.color.gray_333333));
        }

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only action codes 1, 2 and 3 navigate; any other value makes the tap do nothing.
                if (photoDocument.getAction() == 3) {
                    NaviUtils.navToCheckPhotoAndModify(mContext, photoDocument);
                }
                if (photoDocument.getAction() == 2) {
                    NaviUtils.navToExaminPhoto(mContext, photoDocument);
                }
                if (photoDocument.getAction() == 1) {
                    NaviUtils.navToCheckPhotoDetail(mContext, photoDocument);
                }
            }
        });

        holder.mTvStatus.setText(currentStatus);

        // The nested list is hidden when there are no steps; otherwise a fresh adapter is set on
        // every bind so a recycled row never shows another document's steps.
        if (photoDocument.getProcessList().isEmpty()) {
            holder.mListView.setVisibility(View.GONE);
        } else {
            holder.mListView.setVisibility(View.VISIBLE);
            holder.mListView.setAdapter(new ProgressAdapter(mContext, photoDocument.getProcessList()));
        }
    }

    @Override
    protected BaseViewHolder getViewHolder(View inflate, boolean isOnCreateViewHolder) {
        return new ViewHolder(inflate, isOnCreateViewHolder);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.list_item_check_photo;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_document)
        TextView mTvDocument;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.listview)
        FixListView mListView;
        /**
         * Not bound by id; it is set in initView to the inflated row, so the click listener set in
         * onBindItemViewHolder needs initView to have run first.
         */
        View mItemView;

        public ViewHolder(View itemView, boolean isOnCreateViewHolder) {
            super(itemView, isOnCreateViewHolder);
        }

        @Override
        protected void initView(View inflate) {
            mItemView = inflate;
        }
    }
}
