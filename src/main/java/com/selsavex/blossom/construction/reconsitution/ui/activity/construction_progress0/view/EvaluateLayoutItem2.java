/*
 * Draws one evaluation row in a list: a title built from the role name, a star score, optional
 * tags, the author's icon, name, date and stage, the comment text, optional photo and video grids,
 * and a nested list of replies. createViewHolder wires the tv_pinglun view's click to this object,
 * and bindItemData2ViewHolder fills a holder from an EvaluateItem each time a row is shown. Clicks
 * on that view and on reply rows are passed on to the optional OperaListener. isDeclareItemType
 * claims only items whose general evaluation text is empty.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import ratingbar.BaseRatingBar;

public class EvaluateLayoutItem2 implements LayoutItem<EvaluateItem, EvaluateLayoutItem2.TempHoloder>, View.OnClickListener, ReplyItemClickListener {
    /**
     * Used to inflate tag views and to build the photo, video and reply adapters.
     */
    private Context mContext;
    /**
     * May stay null. Both click paths check it, so clicks are simply dropped until a listener is
     * set.
     */
    private OperaListener mOperaListener;

    /**
     * Returns this so it can be chained right after the constructor.
     */
    public EvaluateLayoutItem2 setOperaListener(OperaListener listener) {
        mOperaListener = listener;
        return this;
    }


    public EvaluateLayoutItem2(Context context) {
        mContext = context;
    }

    @Override
    public TempHoloder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        TempHoloder tempHoloder = new TempHoloder(convertView, viewType);
        // The same listener instance serves every holder. onClick tells the source apart by view
        // id, and reads the item from the view's tag.
        tempHoloder.mTvPinglun.setOnClickListener(this);
        return tempHoloder;
    }

    @Override
    public void bindItemData2ViewHolder(TempHoloder holoder, EvaluateItem item) {
        // Wraps the role name in fixed text for the row title.
        holoder.tv_name.setText("给" + item.getRole_name() + "的" + "评价");
        holoder.scaleratingbar.setRating(item.getScore());


        // Tag, photo, video and reply views each get both a shown and a hidden branch. A recycled
        // holder would otherwise keep the visibility left by the item it showed before.
        TagFlowLayout layout_tag = (TagFlowLayout) holoder.getView(R.id.layout_tag);
        if (item.getTag_list() != null && !item.getTag_list().isEmpty()) {
            layout_tag.setVisibility(View.VISIBLE);
            // A new TagAdapter is made on every bind. Each tag string is inflated into its own
            // TextView from item_evaluation_tag.
            layout_tag.setAdapter(new TagAdapter<String>(item.getTag_list()) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_tag, parent, false);
                    tv.setText(t);
                    return tv;
                }
            });
        } else {
            layout_tag.setVisibility(View.GONE);
        }

        ImageUtils.displayUserIcon(item.getHead_img(), holoder.mIvUserIcon);
        holoder.mTvUserName.setText(item.getCustomer_name());
        holoder.mTvCreateTime.setText(item.getCreate_date());
        holoder.mTvState.setText(item.getStage_name());
        holoder.mTvContent.setText(item.getComment());

        if (item.getPhotos() != null && !item.getPhotos().isEmpty()) {
            holoder.mLayoutImageGrid.setAdapter(new PhotoAdapter(mContext, item.getPhotos()));
            holoder.mLayoutImageGrid.setVisibility(View.VISIBLE);
        } else {
            holoder.mLayoutImageGrid.setVisibility(View.GONE);
        }

        if (item.getVideos() != null && !item.getVideos().isEmpty()) {
            holoder.mLayoutVideoGrid.setAdapter(new VideoAdapter(mContext, item.getVideos()));
            holoder.mLayoutVideoGrid.setVisibility(View.VISIBLE);
        } else {
            holoder.mLayoutVideoGrid.setVisibility(View.GONE);
        }

        // All replies go to the nested list, and the "see more" view only appears alongside them.
        // For example, 4 replies leave it hidden, while 5 or more replies show it.
        if (item.getReply_list() != null && !item.getReply_list().isEmpty()) {
            holoder.mListviewReply.setVisibility(View.VISIBLE);
            if (item.getReply_list().size() >= 5) {
                holoder.mTvSeeMore.setVisibility(View.VISIBLE);
            } else {
                holoder.mTvSeeMore.setVisibility(View.GONE);
            }
            // This object is passed as the reply row click listener, so reply clicks come back
            // through onItemClick.
            EvaluateReplyLayoutItem itemLayout = new EvaluateReplyLayoutItem()
                    .setOnitemClickListener(this);
            holoder.mListviewReply.setAdapter(new SingleAdapter(mContext, item.getReply_list())
                    .append(itemLayout)
                    .getAbsAdapter());
        } else {
            holoder.mListviewReply.setVisibility(View.GONE);
            holoder.mTvSeeMore.setVisibility(View.GONE);

        }
        // onClick reads this tag and passes it as the payload, so the listener gets the
        // EvaluateItem of the row that was tapped.
        holoder.mTvPinglun.setTag(item);
        // Stores the row's current position on the reply list under position_key. It is rewritten
        // on every bind, so a recycled holder carries the position of the row it now shows.
        holoder.mListviewReply.setTag(R.id.position_key, holoder.getItemPosition());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDeclareItemType(EvaluateItem item) {
        // TextUtils.isEmpty is true for both null and "". Items with any general evaluation text
        // therefore return false and are left to another row type.
        if (TextUtils.isEmpty(item.getGeneral_evaluate())) {
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<EvaluateItem> getDataClass() {
        return EvaluateItem.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int declareItemType() {
        // The fixed type id reported by this row layout. getLayoutId ignores viewType and always
        // gives item_evaluate2.
        return 2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_evaluate2;
    }

    @Override
    public void onClick(View v) {
        int action;
        // tv_pinglun maps to action 2, and any other view id maps to action 0. In both cases the
        // view's tag goes along as the payload.
        switch (v.getId()) {
            case R.id.tv_pinglun:
                action = 2;
                break;
            default:
                action = 0;
                break;
        }
        if (mOperaListener != null)
            mOperaListener.onActionEvent(action, v.getTag());
    }

    @Override
    public void onItemClick(int index, Object tag) {
        // Forwards the reply's index and tag unchanged, with no null check on the tag.
        if (mOperaListener != null)
            mOperaListener.onReplyEvent(index, tag);
    }

    /**
     * Fields are filled by the generated TempHoloder_ViewBinding from the ids in the annotations.
     * The super constructor receives the inflated view and the item type.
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
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.scaleratingbar)
        BaseRatingBar scaleratingbar;
        @BindView(R.id.layout_tag)
        TagFlowLayout layout_tag;
        @BindView(R.id.tv_see_more)
        TextView mTvSeeMore;

        public TempHoloder(View itemView, int itemType) {
            super(itemView, itemType);
        }
    }
}
