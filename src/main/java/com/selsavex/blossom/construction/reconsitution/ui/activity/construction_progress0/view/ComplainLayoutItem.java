/*
 * Renders one ComplaintItem as a row, with its reply thread shown as a nested list.
 * createViewHolder wires the comment button to this object. bindItemData2ViewHolder fills in the
 * user, time, status, text, photo and video grids and the reply list; that list is built with
 * SingleAdapter and a ComplainReplyLayoutItem that reports reply clicks back to this object
 * through onItemClick. Both kinds of click go to the OperaListener: onActionEvent receives a reply
 * type and the view's tag, and onReplyEvent receives a reply position and its data.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.OperaListener;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu.model.ComplaintItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.view.imageview.JiaCircleImageView;

/**
 * 投诉的item
 */
public class ComplainLayoutItem implements LayoutItem<ComplaintItem, ComplainLayoutItem.TempHoloder>, View.OnClickListener,ReplyItemClickListener {
    /**
     * The fields are package-private so that ComplainLayoutItem$TempHoloder_ViewBinding can assign
     * them.
     */
    class TempHoloder extends ViewHolder {
        @BindView(R.id.iv_user_icon)
        JiaCircleImageView mIvUserIcon;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.layout_image_grid)
        FixGridView mLayoutImageGrid;
        @BindView(R.id.layout_video_grid)
        FixGridView mLayoutVideoGrid;
        @BindView(R.id.tv_pinglun)
        TextView mTvPinglun;
        @BindView(R.id.listview_reply)
        FixListView mListviewReply;
        @BindView(R.id.tv_see_more)
        TextView mTvSeeMore;

        public TempHoloder(View itemView, int type) {
            super(itemView, type);
        }
    }

    /**
     * May be null; clicks are then dropped.
     */
    private OperaListener mOperaListener;
    /**
     * Returns this for chaining after the constructor.
     */
    public ComplainLayoutItem setOperaListener(OperaListener listener) {
        mOperaListener = listener;
        return this;
    }


    private Context mContext;

    public ComplainLayoutItem(Context context) {
        this.mContext=context;
    }

    @Override
    public Class<ComplaintItem> getDataClass() {
        return ComplaintItem.class;
    }

    @Override
    public boolean isDeclareItemType(ComplaintItem data) {
        return true;
    }

    @Override
    public int declareItemType() {
        return 25;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_complain;
    }

    @Override
    public TempHoloder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        TempHoloder holder = new TempHoloder(convertView, viewType);
        // Only the comment view is wired here, so clicks from this holder arrive in onClick with
        // the tv_pinglun id.
        holder.mTvPinglun.setOnClickListener(this);
        return holder;
    }

    @Override
    public void bindItemData2ViewHolder(TempHoloder holder, ComplaintItem data) {
        ImageUtils.displayUserIcon(data.getHead_img(),holder.mIvUserIcon);//加载头像
        holder.mTvUserName.setText(data.getCustomer_name());
        holder.mTvCreateTime.setText(data.getCreateDate());
        holder.mTvState.setText(data.getComplaint_status());
        holder.mTvContent.setText(data.getContent());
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
        // A null or empty reply list hides both the list and the see-more text; each branch sets
        // both views because holders are recycled.
        if(data.getReply_list()==null||data.getReply_list().isEmpty()){
            holder.mListviewReply.setVisibility(View.GONE);
            holder.mTvSeeMore.setVisibility(View.GONE);
        }else {
            holder.mListviewReply.setVisibility(View.VISIBLE);
            // See-more appears at five or more replies: 4 replies hides it and 5 shows it. The
            // adapter still receives the whole list.
            if(data.getReply_list().size()>=5){
                holder.mTvSeeMore.setVisibility(View.VISIBLE);
            }else {
                holder.mTvSeeMore.setVisibility(View.GONE);
            }
            // A new reply item is built on every bind with this as its click listener, so reply
            // taps reach onItemClick.
            final ComplainReplyLayoutItem replyLayoutItem=new ComplainReplyLayoutItem()
                    .setOnitemClickListener(this);
            holder.mListviewReply.setAdapter(new SingleAdapter(mContext,data.getReply_list()).append(replyLayoutItem).getAbsAdapter());
        }
        // The complaint record goes into the default tag, which onClick passes on unchanged.
        holder.mTvPinglun.setTag(data);
        // The row position is stored under a keyed tag, leaving the list view's default tag free.
        holder.mListviewReply.setTag(R.id.position_key,holder.getItemPosition());
    }

    @Override
    public void onClick(View view) {
        // The reply type is 2 for tv_pinglun, 1 for tv_zhan, 3 for tv_zhuanfa, and 0 otherwise;
        // for example, a comment tap sends (2, complaint).
        int replyType = 0;
        switch (view.getId()){
            case R.id.tv_pinglun:
                replyType = 2;
                break;
            case R.id.tv_zhan:
                replyType = 1;
                break;
            case R.id.tv_zhuanfa:
                replyType = 3;
                break;
        }
        if(mOperaListener!=null){
            // The tag is passed as is and may be null if the view was never bound.
            mOperaListener.onActionEvent(replyType, view.getTag());
        }
    }

    @Override
    public void onItemClick(int position, Object data) {
        if(mOperaListener!=null){
            mOperaListener.onReplyEvent(position,data);
        }
    }
}
