/*
 * Builds and fills one list row for each InteractionModel whose interaction type differs from the
 * literal that ProjectDetailLayoutItem2 matches, so the two isDeclareItemType tests split the
 * items between them. createViewHolder wires a new row once: the three action buttons report to
 * this object, the photo and video grids get adapters with no data, and the reply list gets a
 * SingleAdapter plus an up-vote header row whose holder is kept in the list's plain tag.
 * bindItemData2ViewHolder then pushes each item's data into those existing adapters instead of
 * creating new ones. Button and reply clicks come back through onClick and onItemClick and go to
 * the OperaListener, if one is set.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.InteractionModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SubInteractionModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.view.imageview.JiaCircleImageView;

public class ProjectDetailLayoutItem implements LayoutItem<InteractionModel, ProjectDetailLayoutItem.TempHoloder>, View.OnClickListener, ReplyItemClickListener {
    /**
     * Optional; while it is null, button and reply clicks are ignored.
     */
    private OperaListener mOperaListener;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ProjectDetailLayoutItem setOperaListener(OperaListener operaListener) {
        mOperaListener = operaListener;
        return this;
    }

    /**
     * Passed to every adapter and to the header holder that createViewHolder builds.
     */
    private Context mContext;

    public ProjectDetailLayoutItem(Context context) {
        mContext = context;
    }

    @Override
    public TempHoloder createViewHolder(ViewGroup parent, View itemView, int type) {
        TempHoloder holoder = new TempHoloder(itemView, type);
        // All three buttons share this listener; onClick tells them apart by view id.
        holoder.mTvPinglun.setOnClickListener(this);
        holoder.mTvZhuanfa.setOnClickListener(this);
        holoder.mTvZhan.setOnClickListener(this);

        // These start with null data and get filled per item in bindItemData2ViewHolder, which
        // casts getAdapter() back to these exact classes, so swapping in other adapter types
        // breaks that cast.
        holoder.mLayoutImageGrid.setAdapter(new PhotoAdapter(mContext, null));
        holoder.mLayoutVideoGrid.setAdapter(new VideoAdapter(mContext, null));

        ReplyLayoutItem replyLayoutItem = new ReplyLayoutItem();
        replyLayoutItem.setOnitemClickListener(this);
        SingleAdapter adapter = new SingleAdapter(mContext).append(replyLayoutItem);
        ViewHolder upVoteHolder = new ViewHolder(mContext, R.layout.view_up_votes_headview, 0);
        // Adding the header after setAdapter makes ListView wrap the adapter in a
        // HeaderViewListAdapter (allowed from API 19). This is why bind casts getAdapter() to that
        // class and unwraps it.
        holoder.mListviewReply.setAdapter(adapter.getAbsAdapter());
        holoder.mListviewReply.addHeaderView(upVoteHolder.getView());
        // The plain tag holds the header holder for bind to read back; the row position goes under
        // the keyed tag position_key so the two don't overwrite each other.
        holoder.mListviewReply.setTag(upVoteHolder);
        return holoder;
    }


    @Override
    public void bindItemData2ViewHolder(TempHoloder holder, InteractionModel item) {
        ImageUtils.displayUserIcon(item.getPortrait_url(), holder.mIvUserIcon);
        holder.mTvUserName.setText(item.getCreate_by());

        // Reset on every bind because a reused row may still carry INVISIBLE from an earlier item.
        holder.mIvRole.setVisibility(View.VISIBLE);
        // Unknown or null roles keep the icon's space but hide it.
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
        // The activated state of the vote button follows has_vote and is set on every bind, so a
        // reused row never keeps the previous item's state.
        holder.mTvZhan.setActivated(item.isHas_vote());
        ((PhotoAdapter) holder.mLayoutImageGrid.getAdapter()).setData(item.getPhotos());
        ((VideoAdapter) holder.mLayoutVideoGrid.getAdapter()).setData(item.getVideos());

        // With a null or empty photo list, the video grid gets a top margin of -10 dip. Otherwise
        // the margin goes back to 0, so a reused row does not keep the negative value. The cast
        // holds only while the grid's parent is a LinearLayout.
        if (item.getPhotos() == null || item.getPhotos().isEmpty()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mLayoutVideoGrid.getLayoutParams();
            params.topMargin = DensityUtils.dip2px(-10.0F);
            holder.mLayoutVideoGrid.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mLayoutVideoGrid.getLayoutParams();
            params.topMargin = 0;
            holder.mLayoutVideoGrid.setLayoutParams(params);
        }

        ((BaseAdapter.InternalAdapter) ((HeaderViewListAdapter) holder.mListviewReply.getAdapter()).getWrappedAdapter()).getAdapter().setDataSource(item.getInteraction_record());
        // A row rebound while detached from the list gets no data-change notice in its reply
        // list, so the list is measured again here for the new replies.
        holder.mListviewReply.requestLayout();

        // A null up-vote text hides the header container; any other text, even an empty one, shows
        // it.
        ViewHolder upVoteHolder = (ViewHolder) holder.mListviewReply.getTag();
        if (item.getUpVotesContent() == null) {
            upVoteHolder.setVisible(R.id.layout_container, false);
        } else {
            upVoteHolder.setVisible(R.id.layout_container, true);
            upVoteHolder.setText(R.id.content, item.getUpVotesContent());
        }
        // Each button carries its row's item, so onClick can hand the item to the listener without
        // looking up a position.
        holder.mTvPinglun.setTag(item);
        holder.mTvZhuanfa.setTag(item);
        holder.mTvZhan.setTag(item);
        holder.mListviewReply.setTag(R.id.position_key, holder.getItemPosition());
    }

    @Override
    public boolean isDeclareItemType(InteractionModel item) {
        // True for every type other than the literal, including a null type;
        // ProjectDetailLayoutItem2 returns true for exactly the remaining items.
        return !"签到".equals(item.getInteraction_type());
    }

    @Override
    public int declareItemType() {
        // 0x14 (20); ProjectDetailLayoutItem2 returns 0x15, so the two row kinds report different
        // values.
        return 0x14;
    }

    @Override
    public Class<InteractionModel> getDataClass() {
        return InteractionModel.class;
    }

    @Override
    public int getLayoutId(int type) {
        // The same layout is returned whatever the type.
        return R.layout.item_project_detail;
    }

    @Override
    public void onClick(View v) {
        // Example: a tap on tv_zhan sends 1, tv_pinglun sends 2 and tv_zhuanfa sends 3; any other
        // id leaves 0. The tag passed is the item bound to that row.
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
     * Fields are package-visible so the binding class can assign them directly; renaming one means
     * changing that class too.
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
        @BindView(R.id.layout_image_grid)
        FixGridView mLayoutImageGrid;
        @BindView(R.id.layout_video_grid)
        FixGridView mLayoutVideoGrid;
        @BindView(R.id.tv_zhan)
        TextView mTvZhan;
        @BindView(R.id.tv_pinglun)
        TextView mTvPinglun;
        @BindView(R.id.tv_zhuanfa)
        TextView mTvZhuanfa;
        @BindView(R.id.listview_reply)
        FixListView mListviewReply;

        public TempHoloder(View itemView, int type) {
            super(itemView, type);
        }

    }
}
