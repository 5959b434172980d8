/*
 * Renders one sub-interaction row with author icon, name, time, content and a nested list of
 * replies. Each holder gets its own reply SingleAdapter when it is created. Binding swaps in the
 * row's reply records, sets padding so the last row gets extra bottom space, and tags the reply
 * list with the row position. Reply taps come back through onItemClick and are forwarded to the
 * OperaListener when one is set.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SubInteractionModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.view.imageview.JiaCircleImageView;

public class InteractionDetailLayoutItem implements LayoutItem<SubInteractionModel, InteractionDetailLayoutItem.TempHoloder>, ReplyItemClickListener {
    private Context mContext;
    /**
     * The constructor always overwrites the initial 0 with 17dp converted to pixels; this is the
     * top padding of every row.
     */
    private int mPaddingTop = 0;
    private OperaListener mOperaListener;

    public InteractionDetailLayoutItem(Context context) {
        mContext = context;
        mPaddingTop = DensityUtils.dip2px(17);
    }

    public InteractionDetailLayoutItem setOperaListener(OperaListener listener) {
        mOperaListener = listener;

        return this;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_interaction_detail;
    }

    @Override
    public TempHoloder createViewHolder(ViewGroup parent, View itemView, int itemType) {
        final TempHoloder holoder = new TempHoloder(itemView, itemType);

        // Each holder builds its reply adapter once, so binding only swaps data and never creates
        // adapters.
        ReplyLayoutItem2 item2 = new ReplyLayoutItem2();
        item2.setOnitemClickListener(this);
        SingleAdapter replyAdapter = new SingleAdapter(mContext)
                .append(item2);
        holoder.mListviewReply.setAdapter(replyAdapter.getAbsAdapter());

        return holoder;
    }

    @Override
    public void bindItemData2ViewHolder(TempHoloder viewHolder, SubInteractionModel itemModel) {
        ImageUtils.displayUserIcon(itemModel.getPortrait_url(), viewHolder.mIvUserIcon);
        viewHolder.mTvUserName.setText(itemModel.getCreate_by());
        viewHolder.mTvCreateTime.setText(itemModel.getCreate_date());
        viewHolder.mTvContent.setText(itemModel.getContent());


        // The cast relies on the adapter set in createViewHolder, from getAbsAdapter, being a
        // BaseAdapter.InternalAdapter; the SingleAdapter is reached back through it.
        BaseAdapter.InternalAdapter internalAdapter = (BaseAdapter.InternalAdapter)viewHolder.mListviewReply.getAdapter();
        BaseAdapter replyAdapter = internalAdapter.getAdapter();
        replyAdapter.setDataSource(itemModel.getInteraction_record());

        int padTop = DensityUtils.dip2px(7);
        int padBottom = padTop;
        // Only the last row gets 33dp bottom padding; every other row gets 7dp. For example, with
        // a count of 5, position 4 gets 33dp and positions 0 to 3 get 7dp.
        if (viewHolder.getItemPosition() == viewHolder.getCount() - 1) {
            padBottom = DensityUtils.dip2px(33);
        }

        View view = viewHolder.getView(R.id.layout_item);
        view.setPadding(0, mPaddingTop, 0, padBottom);

        // The row position is stored on the reply list under position_key and updated on every
        // bind, so it follows the row currently shown.
        viewHolder.mListviewReply.setTag(R.id.position_key, viewHolder.getItemPosition());
    }

    @Override
    public boolean isDeclareItemType(SubInteractionModel itemModel) {
        // Every SubInteractionModel is accepted.
        return true;
    }

    @Override
    public Class<SubInteractionModel> getDataClass() {
        return SubInteractionModel.class;
    }

    @Override
    public int declareItemType() {
        // All rows of this item report the fixed type id 24.
        return 24;
    }

    class TempHoloder extends ViewHolder {
        @BindView(R.id.iv_user_icon)
        JiaCircleImageView mIvUserIcon;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.listview_reply)
        FixListView mListviewReply;

        public TempHoloder(View itemView, int itemType) {
            super(itemView, itemType);
        }
    }

    @Override
    public void onItemClick(int position, SubInteractionModel itemModel) {
        // With no listener set, reply taps are dropped.
        if (mOperaListener != null) {
            mOperaListener.onReplyEvent(position, itemModel);
        }
    }
}
