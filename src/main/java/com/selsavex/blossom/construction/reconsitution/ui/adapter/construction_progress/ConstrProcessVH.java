/*
 * Holds the views of one construction process row. initView finds each of them once by id, so
 * ConstrProcessAdapter's bind methods read these fields instead of searching the view tree on
 * every bind. Fields without an access modifier are package-private, which lets the adapter in
 * this package reach them.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseViewHolder;

public class ConstrProcessVH extends BaseViewHolder {

    public TextView mTvName;
    public TextView mTvContent;
    /**
     * Wraps the finish date, operator and not-started views; the adapter shows it only when a row
     * has no photo groups.
     */
    ViewGroup mLayoutGroupFinished;
    TextView mTvFinishedDate;
    public TextView mTvOperator;
    public View mViewTopDottedLine;
    public View mViewBottomDottedLine;
    public TextView mTvComment;
    public TextView mTvNoStart;
    TextView mTvProcessOperation;
    /**
     * Cast to LinearLayout; on each bind the adapter clears it and adds one inflated view per
     * photo group.
     */
    LinearLayout mLayoutPhotoGroup;
    public View mViewInterval;


    public ConstrProcessVH(View itemView, boolean isHeaderEnabled) {
        super(itemView, isHeaderEnabled);
    }

    @Override
    protected void initView(View itemView) {
        // Precondition: the inflated layout must contain every id used here, since findViewById
        // returns null for a missing id.
        mTvName = (TextView) itemView.findViewById(R.id.tv_process_name);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_process_content);
        mLayoutGroupFinished = (ViewGroup) itemView.findViewById(R.id.layout_finished);
        mTvFinishedDate = (TextView) itemView.findViewById(R.id.tv_constr_finished_date);
        mTvOperator = (TextView) itemView.findViewById(R.id.tv_constr_operator);
        mViewTopDottedLine = itemView.findViewById(R.id.v_top_dotted_line);
        mViewBottomDottedLine = itemView.findViewById(R.id.v_bottom_dotted_line);
        mTvComment = (TextView) itemView.findViewById(R.id.tv_comment);
        mTvNoStart = (TextView) itemView.findViewById(R.id.tv_no_start);
        mTvProcessOperation = (TextView) itemView.findViewById(R.id.tv_process_operation);
        mLayoutPhotoGroup = (LinearLayout) itemView.findViewById(R.id.layout_photo_group);
        mViewInterval = itemView.findViewById(R.id.v_interval);
    }
}
