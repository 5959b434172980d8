/*
 * Renders one rectification record in a multi-type list and opens its detail screen when the row's
 * action area is tapped. The item keeps the Context and project id it was built with; the Context
 * feeds each PhotoAdapter and, together with the project id, the navigation call. Binding fills
 * the poster's icon, name and role, a stage and node title, the optional issue text, the date, the
 * photo grid and a colour-coded status label.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.rectification_record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationRecordModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.common.util.ResourceUtils;
import com.selsavex.view.imageview.JiaCircleImageView;

public class RectificationRecordLayoutItem implements
        LayoutItem<RectificationRecordModel, RectificationRecordLayoutItem.RectificationRecordViewHolder> {

    /**
     * Shared by every bind: each PhotoAdapter and each detail navigation use this Context.
     */
    private Context mContext;
    /**
     * Passed with each record's issue id to the detail screen, so all rows bound by one item share
     * this project.
     */
    private String mProjectId;

    public RectificationRecordLayoutItem(Context context, String projectId){
        mContext = context;
        mProjectId = projectId;
    }

    @Override
    public int declareItemType() {
        return 4;
    }

    @Override
    public Class<RectificationRecordModel> getDataClass() {
        return RectificationRecordModel.class;
    }

    @Override
    public boolean isDeclareItemType(RectificationRecordModel obj) {
        // Every RectificationRecordModel qualifies; no field decides the type.
        return true;
    }

    @Override
    public void bindItemData2ViewHolder(RectificationRecordViewHolder holder, final RectificationRecordModel model) {
        // A null model skips every step below, leaving the holder's views unchanged.
        if(null != model){
            ImageUtils.displayUserIcon(model.getPortraitUrl(), holder.mIvUserIcon);
            holder.mTvUserName.setText(model.getCreateBy());
            holder.mTvUserRole.setText(model.getRoleName());
            // For stage "Foundation" and node "Pouring" the title reads 【Foundation】 -  Pouring,
            // with two spaces after the dash.
            holder.mTvTitle.setText("\u3010" + model.getProjectStageName() + "\u3011 -  " + model.getNodeName());
            // Null or empty descriptions hide the text view with GONE, so the row takes no space
            // for it.
            if(!TextUtils.isEmpty(model.getIssueDescription())){
                holder.mTvContent.setText(model.getIssueDescription());
                holder.mTvContent.setVisibility(View.VISIBLE);
            } else {
                holder.mTvContent.setVisibility(View.GONE);
            }
            holder.mTvDate.setText(model.getCreateDate());
            // A new adapter is set on every bind, even when the photo list is null or empty; the
            // grid is then hidden by the check below.
            PhotoAdapter adapter = new PhotoAdapter(mContext, model.getPhotoModelList());
            holder.mFixGridView.setAdapter(adapter);
            // The null check comes first, so a missing list hides the grid just like an empty one.
            if(model.getPhotoModelList() != null && model.getPhotoModelList().size() > 0){
                holder.mFixGridView.setVisibility(View.VISIBLE);
            } else {
                holder.mFixGridView.setVisibility(View.GONE);
            }
            holder.mTvStatus.setText(model.getStatus());
            // Open issues are highlighted in yellow, closed ones in gray
            if(model.isNotRectification() || model.isNotCheck() || model.isAlreadyChecked()){
                holder.mTvStatus.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                holder.mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_yellow_border_corner_10);
            } else if(model.isClosed()){
                holder.mTvStatus.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
                holder.mTvStatus.setBackgroundResource(R.drawable.shape_white_bg_gray_border_corner_10);
            }
            // A fresh listener is attached on each bind and captures this model, so a tap opens
            // the detail of the record last bound to the holder, under mProjectId.
            holder.mLayoutAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NaviUtils.navToRectificationDetail(mContext, model.getProjectIssueId(), mProjectId);
                }
            });
        }
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.rectification_record_item_layout;
    }

    @Override
    public RectificationRecordViewHolder createViewHolder(ViewGroup parentViewGroup, View view, int type) {
        return new RectificationRecordViewHolder(view, type);
    }

    public static class RectificationRecordViewHolder extends ViewHolder {

        @BindView(R.id.iv_user_icon)
        JiaCircleImageView mIvUserIcon;

        @BindView(R.id.tv_user_name)
        TextView mTvUserName;

        @BindView(R.id.tv_user_role)
        TextView mTvUserRole;

        @BindView(R.id.tv_status)
        TextView mTvStatus;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_content)
        TextView mTvContent;

        @BindView(R.id.layout_image_grid)
        FixGridView mFixGridView;

        @BindView(R.id.tv_date)
        TextView mTvDate;

        @BindView(R.id.layout_action)
        ViewGroup mLayoutAction;

        View mItemView;

        public RectificationRecordViewHolder(View view, int type) {
            super(view, type);
        }

        @Override
        protected void initView(View view) {
            // Keeps a reference to the view passed in, the only setup this holder does beyond its
            // bound fields.
            mItemView = view;
        }
    }
}
