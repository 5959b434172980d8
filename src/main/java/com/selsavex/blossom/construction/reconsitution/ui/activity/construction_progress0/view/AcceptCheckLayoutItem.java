/*
 * Renders one CheckItem record as a row of an adapter built from LayoutItem pieces.
 * createViewHolder builds a TempHoloder and routes clicks on both upload buttons to this object.
 * bindItemData2ViewHolder fills in the user, role icon, time, text and the photo and video grids,
 * and stores the record as the tag of each button. onClick reads that tag back and reports it with
 * an action id to the ActionListener. mType is fixed at construction and decides which upload
 * buttons the last row shows.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou.model.CheckItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.view.imageview.JiaCircleImageView;

/**
 * 验收检查节点的单个item
 */

public class AcceptCheckLayoutItem implements LayoutItem<CheckItem,AcceptCheckLayoutItem.TempHoloder> ,View.OnClickListener{
    /**
     * The fields are package-private so that AcceptCheckLayoutItem$TempHoloder_ViewBinding can
     * assign them directly.
     */
    class TempHoloder extends ViewHolder {
        @BindView(R.id.iv_user_icon)
        JiaCircleImageView mIvUserIcon;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.iv_role)
        ImageView mIvRole;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.layout_image_grid)
        FixGridView mLayoutImageGrid;
        @BindView(R.id.layout_video_grid)
        FixGridView mLayoutVideoGrid;
        @BindView(R.id.layout_item)
        LinearLayout mLayoutItem;
        @BindView(R.id.upload_again)
        TextView mTvUploadAgain;
        @BindView(R.id.upload_receipts)
        TextView mTvUploadReceipts;

        public TempHoloder(View itemView, int type) {
            super(itemView, type);
        }
    }

    /**
     * actionId is 1 for the upload-again button, 2 for upload-receipts, and 0 for any other view
     * id.
     */
    public interface ActionListener{
        void acceptAgainAction(int actionId,CheckItem data);
    }

    private Context mContext;
    /**
     * May stay null, in which case button clicks are dropped.
     */
    ActionListener mActionListener;
    /**
     * On the last row, 1 hides upload-again and 2 hides upload-receipts; any other value shows
     * both.
     */
    private int mType;

    /**
     * Returns this, so it can be chained right after the constructor.
     */
    public AcceptCheckLayoutItem setActionListener(ActionListener listener) {
        mActionListener = listener;
        return this;
    }

    public AcceptCheckLayoutItem(Context context,int type) {
        this.mContext=context;
        this.mType = type;
    }


    @Override
    public Class<CheckItem> getDataClass() {
        return CheckItem.class;
    }

    @Override
    public boolean isDeclareItemType(CheckItem data) {
        return true;
    }

    @Override
    public int declareItemType() {
        return 20;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_accept_check;
    }

    @Override
    public TempHoloder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        TempHoloder holder = new TempHoloder(convertView, viewType);
        // A single listener serves both buttons: the view id picks the action and the view's tag
        // supplies the record.
        holder.setOnClickListener(R.id.upload_again,this);
        holder.setOnClickListener(R.id.upload_receipts,this);
        return holder;
    }

    @Override
    public void bindItemData2ViewHolder(TempHoloder holder, CheckItem data) {
        // The first row gets no top padding; every later row gets a 15dp top gap, converted to
        // pixels.
        if(holder.getItemPosition()==0){
            holder.mLayoutItem.setPadding(0,0,0,0);
        }else {
            holder.mLayoutItem.setPadding(0,DensityUtils.dip2px(15.0F),0,0);
        }
        // The buttons appear only when position equals count minus one. With count 3, rows 0 and 1
        // hide them and row 2 shows them. Both branches set visibility explicitly because recycled
        // holders keep their previous state.
        if(holder.getItemPosition()==holder.getCount()-1){
            holder.mTvUploadAgain.setVisibility(View.VISIBLE);
            holder.mTvUploadReceipts.setVisibility(View.VISIBLE);
            // Both buttons are made visible first, then one may be hidden; for example, mType 1
            // leaves only upload-receipts showing.
            if(mType==1){
                holder.mTvUploadAgain.setVisibility(View.GONE);
            }else if(mType==2){
                holder.mTvUploadReceipts.setVisibility(View.GONE);
            }
        }else {
            holder.mTvUploadAgain.setVisibility(View.GONE);
            holder.mTvUploadReceipts.setVisibility(View.GONE);
        }
        ImageUtils.displayUserIcon(data.getHead_img(),holder.mIvUserIcon);//加载头像
        holder.mTvUserName.setText(data.getUser_name());
        // Reset to VISIBLE because a recycled holder may still be INVISIBLE from an earlier
        // unknown role.
        holder.mIvRole.setVisibility(View.VISIBLE);
        // Unknown or null roles use INVISIBLE, not GONE, so the icon's space is kept.
        switch (data.getRole_name() == null ? "" : data.getRole_name()){
            // Three known role names each map to their own icon; any other value, including null
            // (mapped to empty), falls to default.
            case "施工队":
                holder.mIvRole.setImageResource(R.mipmap.role_sgd);
                break;
            case "齐家保监理":
                holder.mIvRole.setImageResource(R.mipmap.role_jl);
                break;
            case "设计师":
                holder.mIvRole.setImageResource(R.mipmap.role_sjs);
                break;
            default:
                holder.mIvRole.setVisibility(View.INVISIBLE);
                break;
        }

        holder.mTvCreateTime.setText(data.getCreate_date());
        holder.mTvContent.setText(data.getComment());
        // A null or empty photo list hides the grid; otherwise a new PhotoAdapter over the current
        // list is set on every bind.
        if(data.getPhotos()==null||data.getPhotos().isEmpty()){
            holder.mLayoutImageGrid.setVisibility(View.GONE);
        }else{
            holder.mLayoutImageGrid.setAdapter(new PhotoAdapter(mContext,data.getPhotos()));
            holder.mLayoutImageGrid.setVisibility(View.VISIBLE);
        }
        if(data.getVideos()==null||data.getVideos().isEmpty()){
            holder.mLayoutVideoGrid.setVisibility(View.GONE);
        }else{
            holder.mLayoutVideoGrid.setAdapter(new VideoAdapter(mContext,data.getVideos()));
            holder.mLayoutVideoGrid.setVisibility(View.VISIBLE);
        }
        // Tagging on every bind makes a recycled button report the record it shows now, not an
        // earlier one.
        holder.mTvUploadAgain.setTag(data);
        holder.mTvUploadReceipts.setTag(data);
    }

    @Override
    public void onClick(View v) {
        // The tag is null if the button is clicked before any bind, and the click is then ignored.
        CheckItem item = (CheckItem) v.getTag();
        if(item==null){
            return;
        }
        int actionId = 0;
        // Unmatched ids leave actionId at 0, and it is still sent to the listener.
        switch (v.getId()){
            case R.id.upload_again:
                actionId = 1;
                break;
            case R.id.upload_receipts:
                actionId = 2;
                break;
        }

        // Without a listener the click has no effect.
        if(mActionListener!=null){
            mActionListener.acceptAgainAction(actionId,item);
        }
    }
}
