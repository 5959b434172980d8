/*
 * Builds and fills the list row for each InteractionModel whose interaction type equals the
 * literal in isDeclareItemType, the exact opposite of ProjectDetailLayoutItem's test. This row has
 * no photo or video grids; it shows the first photo's URL in a single location image.
 * createViewHolder wires the action buttons and the reply list, with its up-vote header, once per
 * row. bindItemData2ViewHolder then swaps each item's data into those pieces, and clicks go to the
 * optional OperaListener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.InteractionModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SubInteractionModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.AdjustableImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.view.imageview.JiaCircleImageView;

public class ProjectDetailLayoutItem2 implements LayoutItem<InteractionModel, ProjectDetailLayoutItem2.TempHoloder>, View.OnClickListener, ReplyItemClickListener {
    /**
     * May stay null, in which case clicks on buttons and replies do nothing.
     */
    private OperaListener mOperaListener;

    /**
     * Returns this for chaining after the constructor.
     */
    public ProjectDetailLayoutItem2 setOperaListener(OperaListener operaListener) {
        mOperaListener = operaListener;
        return this;
    }

    /**
     * Used for the reply adapter and the header holder built per row.
     */
    private Context mContext;

    public ProjectDetailLayoutItem2(Context context) {
        mContext = context;
    }

    @Override
    public TempHoloder createViewHolder(ViewGroup parent, View itemView, int type) {
        TempHoloder holoder = new TempHoloder(itemView, type);
        // One listener for all three buttons; onClick uses the view id to tell them apart.
        holoder.mTvPinglun.setOnClickListener(this);
        holoder.mTvZhuanfa.setOnClickListener(this);
        holoder.mTvZhan.setOnClickListener(this);

        ReplyLayoutItem replyLayoutItem = new ReplyLayoutItem();
        replyLayoutItem.setOnitemClickListener(this);
        SingleAdapter adapter = new SingleAdapter(mContext).append(replyLayoutItem);
        ViewHolder upVoteHolder = new ViewHolder(mContext, R.layout.view_up_votes_headview, 0);
        // Adding the header after setAdapter makes ListView wrap the adapter in a
        // HeaderViewListAdapter (API 19 and up), which bind then unwraps.
        holoder.mListviewReply.setAdapter(adapter.getAbsAdapter());
        holoder.mListviewReply.addHeaderView(upVoteHolder.getView());
        // The header holder lives in the list's plain tag so that bind can reach it from the row
        // holder.
        holoder.mListviewReply.setTag(upVoteHolder);
        return holoder;
    }


    @Override
    public void bindItemData2ViewHolder(TempHoloder holder, InteractionModel item) {
        // The avatar loads through displayURL with R.drawable.default_img passed alongside the
        // URL, unlike the other row's displayUserIcon.
        ImageUtils.displayURL(item.getPortrait_url(), holder.mIvUserIcon, R.drawable.default_img);
        holder.mTvUserName.setText(item.getCreate_by());

        // Rows are recycled, so visibility is reset before the default case may hide the icon. A
        // null role name falls to the default case.
        holder.mIvRole.setVisibility(View.VISIBLE);
        switch (item.getRole_name() == null ? "" : item.getRole_name()) {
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

        holder.mTvCreateTime.setText(item.getCreate_date());
        holder.mTvState.setText(item.getStage_name());
        holder.mTvContent.setText(item.getContent());
        // The vote button's activated state mirrors has_vote on every bind.
        holder.mTvZhan.setActivated(item.isHas_vote());

        // Only the first photo entry is read, cast to ImageModel. The photo list must hold at
        // least one element of that type for this line to succeed.
        ImageUtils.displayURL(((ImageModel) item.getPhotos().get(0)).getURL(), holder.mIvLocation, R.drawable.default_img);

        ((BaseAdapter.InternalAdapter) ((HeaderViewListAdapter) holder.mListviewReply.getAdapter()).getWrappedAdapter()).getAdapter().setDataSource(item.getInteraction_record());
        // A row rebound while detached from the list gets no data-change notice in its reply
        // list, so the list is measured again here for the new replies.
        holder.mListviewReply.requestLayout();

        // A null up-vote text hides the header container; any non-null text shows it.
        ViewHolder upVoteHolder = (ViewHolder) holder.mListviewReply.getTag();
        if (item.getUpVotesContent() == null) {
            upVoteHolder.setVisible(R.id.layout_container, false);
        } else {
            upVoteHolder.setVisible(R.id.layout_container, true);
            upVoteHolder.setText(R.id.content, item.getUpVotesContent());
        }
        // Each button carries the row's item, which onClick forwards as the event payload.
        holder.mTvPinglun.setTag(item);
        holder.mTvZhuanfa.setTag(item);
        // Unlike ProjectDetailLayoutItem, no position_key tag is stored on the reply list.
        holder.mTvZhan.setTag(item);
    }

    @Override
    public boolean isDeclareItemType(InteractionModel item) {
        // Only an exact match counts, so a null interaction type goes to ProjectDetailLayoutItem.
        return "签到".equals(item.getInteraction_type());
    }

    @Override
    public int declareItemType() {
        // 0x15 (21), one above the 0x14 of ProjectDetailLayoutItem, so the two row kinds report
        // different values.
        return 0x15;
    }

    @Override
    public Class<InteractionModel> getDataClass() {
        return InteractionModel.class;
    }

    @Override
    public int getLayoutId(int type) {
        // The same layout is returned for any type.
        return R.layout.item_project_detail2;
    }

    @Override
    public void onClick(View v) {
        // Ids map tv_zhan to 1, tv_pinglun to 2 and tv_zhuanfa to 3; an unmatched id sends 0.
        int type = 0;
        switch (v.getId()) {
            case R.id.tv_pinglun:
                type = 2;
                break;
            case R.id.tv_zhan:
                type = 1;
                break;
            case R.id.tv_zhuanfa:
                type = 3;
                break;
        }
        if (mOperaListener != null) {
            mOperaListener.onEvent(type, v.getTag());
        }
    }

    @Override
    public void onItemClick(int position, SubInteractionModel item) {
        if (mOperaListener != null) {
            mOperaListener.onReplyEvent(position, item);
        }
    }

    /**
     * Package-visible fields let the binding class assign them directly; names must match that
     * class.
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
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_zhan)
        TextView mTvZhan;
        @BindView(R.id.tv_pinglun)
        TextView mTvPinglun;
        @BindView(R.id.tv_zhuanfa)
        TextView mTvZhuanfa;
        @BindView(R.id.listview_reply)
        FixListView mListviewReply;
        @BindView(R.id.iv_location)
        AdjustableImageView mIvLocation;

        public TempHoloder(View itemView, int type) {
            super(itemView, type);
        }

    }
}
