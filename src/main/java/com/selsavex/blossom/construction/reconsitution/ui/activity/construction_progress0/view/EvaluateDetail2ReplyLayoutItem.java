/*
 * Shows one reply row of the second evaluation detail screen from an EvaluateDetailReplyItem2 and
 * uses its own reply layout. createViewHolder wraps the item view in a TempHolder, and
 * bindItemData2ViewHolder writes the avatar, user name, creation date and comment into that
 * holder's fields. Photo and video grids get new adapters only when their lists are non-empty and
 * are hidden otherwise. The spacer's bottom margin separates the last row from the others. The
 * remaining overrides describe the handled data class, type value and layout to the adapter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetailReplyItem2;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.view.imageview.JiaCircleImageView;

public class EvaluateDetail2ReplyLayoutItem implements LayoutItem<EvaluateDetailReplyItem2, EvaluateDetail2ReplyLayoutItem.TempHolder>{
    /**
     * Needed only as the constructor argument for PhotoAdapter and VideoAdapter.
     */
    private Context mContext;

    public EvaluateDetail2ReplyLayoutItem(Context context) {
        mContext = context;
    }

    @Override
    public TempHolder createViewHolder(ViewGroup parent, View itemView, int position) {
        // Passes the position into the holder constructor's second parameter and attaches no click
        // handling.
        return new TempHolder(itemView,position);
    }

    @Override
    public void bindItemData2ViewHolder(TempHolder holder, EvaluateDetailReplyItem2 data) {
        ImageUtils.displayUserIcon(data.getHead_img(),holder.mIvUserIcon);
        holder.mTvUserName.setText(data.getUser_name());
        holder.mTvCreateTime.setText(data.getCreate_date());
        holder.mTvContent.setText(data.getComment());
        // Null and empty photo lists are treated alike: the grid becomes GONE and its previous
        // adapter is not replaced. Otherwise a new PhotoAdapter is set on every bind.
        if (data.getPhotos()!=null&& !data.getPhotos().isEmpty()){
            holder.mLayoutImageGrid.setAdapter(new PhotoAdapter(mContext,data.getPhotos()));
            holder.mLayoutImageGrid.setVisibility(View.VISIBLE);
        }else {
            holder.mLayoutImageGrid.setVisibility(View.GONE);
        }
        // This check is independent of the photo check above, so any combination of the two grids
        // can be visible.
        if (data.getVideos()!=null&& !data.getVideos().isEmpty()){
            holder.mLayoutVideoGrid.setAdapter(new VideoAdapter(mContext,data.getVideos()));
            holder.mLayoutVideoGrid.setVisibility(View.VISIBLE);
        }else {
            holder.mLayoutVideoGrid.setVisibility(View.GONE);
        }

        // the last reply gets a larger bottom margin
        if( holder.getItemPosition()==holder.getCount()-1){
            // The spacer's own params are adjusted and reassigned to it.
            ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) holder.mBtnSpace.getLayoutParams();
            // The cast on the line above needs the spacer's parent to give it margin-capable
            // params, otherwise a ClassCastException is thrown. Example: with three replies,
            // position 2 gets 35 and positions 0 and 1 get 15.
            layoutParams.bottomMargin= DensityUtils.dip2px(35);
            holder.mBtnSpace.setLayoutParams(layoutParams);
        }else{
            // Both branches write the margin, so the result never depends on a value left in the
            // shared params object by an earlier bind.
            ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) holder.mBtnSpace.getLayoutParams();
            layoutParams.bottomMargin= DensityUtils.dip2px(15);
            holder.mBtnSpace.setLayoutParams(layoutParams);
        }
    }

    @Override
    public Class<EvaluateDetailReplyItem2> getDataClass() {
        return EvaluateDetailReplyItem2.class;
    }

    @Override
    public int declareItemType() {
        return 27;
    }

    @Override
    public int getLayoutId(int layoutViewType) {
        // The view-type argument is ignored, and every row inflates the same layout.
        return R.layout.item_evaluate_detail2_reply;
    }

    @Override
    public boolean isDeclareItemType(EvaluateDetailReplyItem2 itemData) {
        // Claims every EvaluateDetailReplyItem2 without looking at its contents.
        return true;
    }


    /**
     * The matching _ViewBinding class sets these fields, so each name must stay the same as in
     * that binding.
     */
    class TempHolder extends ViewHolder {
        @BindView(R.id.iv_user_icon)
        JiaCircleImageView mIvUserIcon;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.layout_image_grid)
        FixGridView mLayoutImageGrid;
        @BindView(R.id.btn_space)
        Space mBtnSpace;
        @BindView(R.id.layout_video_grid)
        FixGridView mLayoutVideoGrid;

        public TempHolder(View itemView, int layoutId) {
            super(itemView, layoutId);

        }
    }
}
