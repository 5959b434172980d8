/*
 * Shows one evaluation entry that has a general evaluation text, with its photos, videos and
 * nested reply list, and passes user actions to an optional OperaListener. createViewHolder makes
 * this object the comment button's click listener. bindItemData2ViewHolder fills the views, builds
 * the reply list through EvaluateReplyLayoutItem, and stores the bound item as the button's tag.
 * Button clicks go through onClick, which turns the view id into an event code and passes the tag
 * along, and clicks inside reply rows come back through onItemClick. Both paths do nothing until
 * setOperaListener has supplied a listener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.OperaListener;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.view.imageview.JiaCircleImageView;

public class EvaluateLayoutItem1 implements LayoutItem<EvaluateItem, EvaluateLayoutItem1.TempHoloder>, View.OnClickListener, ReplyItemClickListener {
    /**
     * Optional, because both onClick and onItemClick check it for null before use.
     */
    private OperaListener mOperaListener;
    private Context mContext;

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public EvaluateLayoutItem1 setOperaListener(OperaListener operaListener) {
        mOperaListener = operaListener;
        return this;
    }

    public EvaluateLayoutItem1(Context context) {
        mContext = context;
    }

    @Override
    public TempHoloder createViewHolder(ViewGroup parent, View itemView, int position) {
        // Only the comment button gets this object as its listener, once per holder. Its tag is
        // rewritten on every bind, so a click reports the item bound most recently.
        TempHoloder tempHoloder = new TempHoloder(itemView, position);
        tempHoloder.mTvPinglun.setOnClickListener(this);
        return tempHoloder;
    }

    @Override
    public void bindItemData2ViewHolder(TempHoloder holder, EvaluateItem data) {
        ImageUtils.displayUserIcon(data.getHead_img(), holder.mIvUserIcon);
        holder.mTvUserName.setText(data.getCustomer_name());
        holder.mTvCreateTime.setText(data.getCreate_date());
        holder.mTvState.setText(data.getStage_name());
        holder.mTvContent.setText(data.getComment());
        holder.mTvEvaluation.setText(data.getGeneral_evaluate());

        // Photos and videos use the same rule: a null or empty list sets the grid to GONE and
        // leaves its earlier adapter, and a non-empty list gets a new adapter on each bind.
        if (data.getPhotos() != null && !data.getPhotos().isEmpty()) {
            holder.mLayoutImageGrid.setAdapter(new PhotoAdapter(mContext, data.getPhotos()));
            holder.mLayoutImageGrid.setVisibility(View.VISIBLE);
        } else {
            holder.mLayoutImageGrid.setVisibility(View.GONE);
        }

        if (data.getVideos() != null && !data.getVideos().isEmpty()) {
            holder.mLayoutVideoGrid.setAdapter(new VideoAdapter(mContext, data.getVideos()));
            holder.mLayoutVideoGrid.setVisibility(View.VISIBLE);
        } else {
            holder.mLayoutVideoGrid.setVisibility(View.GONE);
        }

        if (data.getReply_list() != null && !data.getReply_list().isEmpty()) {
            holder.mListviewReply.setVisibility(View.VISIBLE);
            // The see-more link starts at five replies: five or more show it, and four or fewer
            // hide it.
            if (data.getReply_list().size() >= 5) {
                holder.mTvSeeMore.setVisibility(View.VISIBLE);
            } else {
                holder.mTvSeeMore.setVisibility(View.GONE);
            }
            // A new reply layout item and adapter are built on every bind. Because this object is
            // registered as the listener, reply-row clicks reach onItemClick and then
            // onReplyEvent.
            EvaluateReplyLayoutItem evaluateReplyLayoutItem = new EvaluateReplyLayoutItem().setOnitemClickListener(this);
            holder.mListviewReply.setAdapter(new SingleAdapter(mContext, data.getReply_list())
                    .append(evaluateReplyLayoutItem).getAbsAdapter());
        } else {
            // With no replies, both the list and the see-more link are hidden, so neither keeps
            // the state from an earlier bind of this holder.
            holder.mListviewReply.setVisibility(View.GONE);
            holder.mTvSeeMore.setVisibility(View.GONE);
        }
        // The tag carries the whole EvaluateItem to onClick, which passes it to onActionEvent
        // unchanged.
        holder.mTvPinglun.setTag(data);
        // Stored under the keyed tag R.id.position_key, which is separate from the plain tag used
        // on the comment button.
        holder.mListviewReply.setTag(R.id.position_key, holder.getItemPosition());

    }

    @Override
    public boolean isDeclareItemType(EvaluateItem itemData) {
        // TextUtils.isEmpty is true for null or zero-length text, so this layout item does not
        // claim entries without a general evaluation.
        return !TextUtils.isEmpty(itemData.getGeneral_evaluate());
    }

    @Override
    public Class<EvaluateItem> getDataClass() {
        return EvaluateItem.class;
    }

    @Override
    public int declareItemType() {
        return 1;
    }

    @Override
    public int getLayoutId(int layoutViewType) {
        // layoutViewType is ignored, and every claimed entry uses the same layout.
        return R.layout.item_evaluate1;
    }

    @Override
    public void onClick(View view) {
        // event types: 1 = zhan, 2 = pinglun, 3 = zhuanfa
        int eventType = 0;
        // Any id outside the three cases leaves eventType at 0, and that 0 is still passed to the
        // listener. createViewHolder registers only tv_pinglun, so clicks wired here produce 2.
        switch (view.getId()) {
            case R.id.tv_zhan:
                eventType=1;
                break;
            case R.id.tv_pinglun:
                eventType=2;
                break;
            case R.id.tv_zhuanfa:
                eventType=3;
                break;
        }
        if (mOperaListener != null) mOperaListener.onActionEvent(eventType, view.getTag());
    }

    @Override
    public void onItemClick(int itemEventType, Object itemData) {
        // Relays the reply row's event type and data to onReplyEvent unchanged.
        if (mOperaListener != null) mOperaListener.onReplyEvent(itemEventType, itemData);
    }

    /**
     * The matching _ViewBinding class sets these fields, so each name must stay the same as in
     * that binding.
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
        @BindView(R.id.view_evaluation)
        View mViewEvaluation;
        @BindView(R.id.tv_evaluation)
        TextView mTvEvaluation;
        @BindView(R.id.tv_see_more)
        TextView mTvSeeMore;

        public TempHoloder(View itemView, int layoutId) {
            super(itemView, layoutId);
        }
    }
}
