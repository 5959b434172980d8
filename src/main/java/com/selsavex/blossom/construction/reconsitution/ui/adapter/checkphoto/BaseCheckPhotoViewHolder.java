/*
 * Holds the views shared by the check-photo list rows: document heading, status, date, process
 * text, role line, photo grid and record list. BaseCheckPhotoAdapter fills them during binding,
 * and subclasses such as CheckPhotoAndModifyAdapter.CheckPhotoViewHolder extend it with extra
 * views.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;

public class BaseCheckPhotoViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_document)
    TextView mTvDocument;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_process_content)
    TextView mTvContent;
    @BindView(R.id.gridview)
    FixGridView mFixGridView;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.listview)
    FixListView mListView;

    /**
     * The isItem flag is passed unchanged to BaseViewHolder.
     */
    public BaseCheckPhotoViewHolder(View itemView, boolean isItem) {
        super(itemView, isItem);
    }

    @Override
    protected void initView(View view) {

    }
}
