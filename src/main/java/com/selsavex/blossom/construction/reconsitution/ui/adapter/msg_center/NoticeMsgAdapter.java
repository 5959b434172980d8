/*
 * Shows notice messages in a list, one row per NoticeMsgModel from the list given to the
 * constructor. getViewHolderLayoutId names the row layout, getViewHolder wraps a row view in the
 * inner ViewHolder, and onBindItemViewHolder hands the model at a position to that holder's
 * initData. initData writes the title, a subtitle built from type and name, and an unread marker.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.msg_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.NoticeMsgListModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseRVAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseViewHolder;

import java.util.List;

public class NoticeMsgAdapter extends BaseRVAdapter<NoticeMsgListModel.NoticeMsgModel> {

    public NoticeMsgAdapter(List<NoticeMsgListModel.NoticeMsgModel> data) {
        super(data);
    }

    /**
     * The cast holds because getViewHolder is the only method here that creates holders, and it
     * always returns ViewHolder.
     */
    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        ((ViewHolder) holder).initData(get(position));
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.common_message_list_item;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean isViewByDataBinding) {
        // The data-binding flag is passed through unchanged to BaseViewHolder.
        return new ViewHolder(view, isViewByDataBinding);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_subtitle)
        TextView mTvSubTitle;

        @BindView(R.id.iv_red_point)
        ImageView mIvRedPoint;

        public ViewHolder(View view, boolean isViewByDataBinding) {
            super(view, isViewByDataBinding);
        }

        @Override
        protected void initView(View view) {

        }

        public void initData(NoticeMsgListModel.NoticeMsgModel model){
            mTvTitle.setText(model.getTitle());
            // Type "Safety" and name "Inspection" give [Safety]Inspection, with no space after the
            // closing bracket.
            mTvSubTitle.setText("[" + model.getType() + "]" + model.getName());
            // The red dot marks unread notices
            if(model.isRead()){
                mIvRedPoint.setVisibility(View.GONE);
            } else {
                mIvRedPoint.setVisibility(View.VISIBLE);
            }
        }
    }
}
