/*
 * Renders one rectification record as a list row and routes taps on it to an OperaListener.
 * createViewHolder builds a TempHoloder per row and attaches the comment button's click handler
 * once. bindItemData2ViewHolder fills the holder on every bind, resets each view's visibility and
 * tags the comment button with the current record. Taps on the comment button and on replies in
 * the nested reply list both end in mOperaListener, which setOperaListener sets; while it is null,
 * taps are dropped.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.OperaListener;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.view.imageview.JiaCircleImageView;

public class RectifiLayoutItem implements
        LayoutItem<RectifiItem, RectifiLayoutItem.TempHoloder>, View.OnClickListener,
        ReplyItemClickListener {

    private OperaListener mOperaListener;

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public RectifiLayoutItem setOperaListener(OperaListener operaListener) {
        mOperaListener = operaListener;
        return this;
    }

    public RectifiLayoutItem(Context context) {
        mContext = context;
    }

    /**
     * Context handed to the photo, video and reply adapters that are created on each bind.
     */
    private Context mContext;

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

    @Override
    public TempHoloder createViewHolder(ViewGroup parent, View itemView, int type) {
        TempHoloder tempHoloder = new TempHoloder(itemView, type);
        // The listener is set once per holder, not per bind. The record it reports comes from the
        // tag set in bindItemData2ViewHolder, so a recycled holder reports its current record.
        tempHoloder.mTvPinglun.setOnClickListener(this);

        return tempHoloder;
    }

    @Override
    public void bindItemData2ViewHolder(TempHoloder data, RectifiItem item) {
        ImageUtils.displayUserIcon(item.getPortrait_url(), data.mIvUserIcon);
        data.mTvUserName.setText(item.getCreate_by());

        // Reset to visible first because a reused holder may still be invisible from an earlier
        // record with no known role. The default branch uses INVISIBLE, which keeps the icon's
        // space in the row.
        data.mIvRole.setVisibility(View.VISIBLE);
        // A switch on a null String throws NullPointerException, so a null role name is mapped to
        // the empty string and falls through to the default branch.
        switch (item.getRole_name() == null ? "" : item.getRole_name()) {
            case "施工队":
                data.mIvRole.setImageResource(R.mipmap.role_sgd);
                break;
            case "齐家保监理":
                data.mIvRole.setImageResource(R.mipmap.role_jl);
                break;
            case "设计师":
                data.mIvRole.setImageResource(R.mipmap.role_sjs);
                break;
            default:
                data.mIvRole.setVisibility(View.INVISIBLE);
                break;
        }

        data.mTvCreateTime.setText(item.getCreate_date());
        data.mTvState.setText(item.getProject_stage_name());
        data.mTvContent.setText(item.getIssue_description());


        // Each media grid is hidden when its list is null or empty and gets a fresh adapter
        // otherwise. Both branches set visibility because holders are reused across records.
        if (item.getPhotos() == null || item.getPhotos().isEmpty()) {
            data.mLayoutImageGrid.setVisibility(View.GONE);
        } else {
            data.mLayoutImageGrid.setAdapter(new PhotoAdapter(mContext, item.getPhotos()));
            data.mLayoutImageGrid.setVisibility(View.VISIBLE);
        }

        if (item.getVideos() == null || item.getVideos().isEmpty()) {
            data.mLayoutVideoGrid.setVisibility(View.GONE);
        } else {
            VideoAdapter adapter = new VideoAdapter(mContext, item.getVideos());
            data.mLayoutVideoGrid.setAdapter(adapter);
            data.mLayoutVideoGrid.setVisibility(View.VISIBLE);
        }

        if (item.getFixed_list() == null || item.getFixed_list().isEmpty()) {
            data.mListviewReply.setVisibility(View.GONE);
            data.mTvSeeMore.setVisibility(View.GONE);
        } else {
            data.mListviewReply.setVisibility(View.VISIBLE);
            // The see-more link shows from five replies up: with 4 replies it is gone, and with 5
            // it is visible.
            if (item.getFixed_list().size() >= 5) {
                data.mTvSeeMore.setVisibility(View.VISIBLE);
            } else {
                data.mTvSeeMore.setVisibility(View.GONE);
            }
            // Reply clicks come back through onItemClick on this object.
            RectifiFixedLayoutItem layoutItem = new RectifiFixedLayoutItem()
                    .setOnitemClickListener(this);
            data.mListviewReply.setAdapter(new SingleAdapter(mContext, item.getFixed_list())
                    .append(layoutItem).getAbsAdapter());
        }

        data.mTvPinglun.setTag(item);
        // Stores this row's position on the reply list view under position_key, so the row's
        // position travels with that view.
        data.mListviewReply.setTag(R.id.position_key, data.getItemPosition());
    }

    @Override
    public Class<RectifiItem> getDataClass() {
        return RectifiItem.class;
    }

    @Override
    public int getLayoutId(int index) {
        return R.layout.item_rectifi;
    }

    @Override
    public int declareItemType() {
        // Item type id declared by this layout. isDeclareItemType accepts every RectifiItem, so
        // all records of this class use this layout.
        return 0x19;
    }

    @Override
    public boolean isDeclareItemType(RectifiItem data) {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (mOperaListener == null) return;
        // Any clicked view other than the comment button reports type 0. The comment button
        // reports 2, together with the record tagged in bind.
        int type = 0;
        switch (v.getId()) {
            case R.id.tv_pinglun:
                type = 2;
                break;
        }
        mOperaListener.onActionEvent(type, v.getTag());
    }

    @Override
    public void onItemClick(int position, Object tag) {
        if (mOperaListener != null) {
            mOperaListener.onReplyEvent(position, tag);
        }
    }
}
