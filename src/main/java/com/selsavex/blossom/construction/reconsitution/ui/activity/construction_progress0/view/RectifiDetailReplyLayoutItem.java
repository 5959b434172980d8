/*
 * Draws one reply row of a rectification detail list: the user icon, name, date, comment, and
 * optional photo and video grids, followed by a spacer. The spacer's bottom margin is larger on
 * the final row. Holders come from createViewHolder and are refilled by bindItemData2ViewHolder
 * for each RectifiDetailReplyItem shown. isDeclareItemType accepts every item of that class.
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
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiDetailReplyItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.view.imageview.JiaCircleImageView;

public class RectifiDetailReplyLayoutItem implements LayoutItem<RectifiDetailReplyItem, RectifiDetailReplyLayoutItem.TempHolder> {
    /**
     * Used only to build the photo and video adapters.
     */
    private Context mContext;

    public RectifiDetailReplyLayoutItem(Context context) {
        mContext = context;
    }


    @Override
    public TempHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        // No listeners are attached here, so the row shows content only.
        return new TempHolder(convertView, viewType);
    }

    @Override
    public void bindItemData2ViewHolder(TempHolder holder, RectifiDetailReplyItem item) {

        ImageUtils.displayUserIcon(item.getHead_img(), holder.mIvUserIcon);

        holder.mTvUserName.setText(item.getUser_name());
        holder.mTvCreateTime.setText(item.getCreate_date());
        holder.mTvContent.setText(item.getComment());

        // Each media grid is both set and hidden in turn, so a recycled holder never shows media
        // left over from an earlier item.
        if (item.getPhotos() != null && !item.getPhotos().isEmpty()) {
            holder.mLayoutImageGrid.setAdapter(new PhotoAdapter(mContext, item.getPhotos()));
            holder.mLayoutImageGrid.setVisibility(View.VISIBLE);
        } else {
            holder.mLayoutImageGrid.setVisibility(View.GONE);
        }

        if (item.getVideos() != null && !item.getVideos().isEmpty()) {
            holder.mLayoutVideoGrid.setAdapter(new VideoAdapter(mContext, item.getVideos()));
            holder.mLayoutVideoGrid.setVisibility(View.VISIBLE);
        } else {
            holder.mLayoutVideoGrid.setVisibility(View.GONE);
        }

        // The last row gets a 35dp bottom margin and all other rows get 15dp. The margin is set on
        // the spacer's own LayoutParams object.
        if (holder.getItemPosition()==holder.getCount()-1){//占位
            // The cast assumes the spacer's parent supplies MarginLayoutParams; another parent
            // type would throw ClassCastException here.
            ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams)holder.mBtnSpace.getLayoutParams();
            para.bottomMargin = DensityUtils.dip2px(35f);
            // Setting the params back on the view makes the changed margin take effect in the next
            // layout pass.
            holder.mBtnSpace.setLayoutParams(para);
        }else {
            ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams)holder.mBtnSpace.getLayoutParams();
            para.bottomMargin = DensityUtils.dip2px(15f);
            holder.mBtnSpace.setLayoutParams(para);
        }

    }

    @Override
    public Class<RectifiDetailReplyItem> getDataClass() {
        return RectifiDetailReplyItem.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int declareItemType() {
        // Fixed type id for this row. getLayoutId returns item_rectifi_detail_reply whatever
        // viewType is passed.
        return 27;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_rectifi_detail_reply;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDeclareItemType(RectifiDetailReplyItem data) {
        // Accepts any item of the data class, with no field checks.
        return true;
    }


    /**
     * Its fields are filled by RectifiDetailReplyLayoutItem$TempHolder_ViewBinding from the
     * annotated ids.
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
        @BindView(R.id.layout_video_grid)
        FixGridView mLayoutVideoGrid;
        @BindView(R.id.btn_space)
        Space mBtnSpace;

        public TempHolder(View itemView, int itemType) {
            super(itemView, itemType);
        }
    }
}
