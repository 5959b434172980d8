package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateReplyItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;

/**
 * One reply under an evaluation in the reply list of EvaluateLayoutItem1 and EvaluateLayoutItem2,
 * shown as "name：comment". A tap reports the position of the parent row (the position_key tag its
 * reply list carries) and the reply to the ReplyItemClickListener.
 */
public class EvaluateReplyLayoutItem implements LayoutItem<EvaluateReplyItem, EvaluateReplyLayoutItem.TempHolder> {

    private ReplyItemClickListener mOnItemClickListener;

    public EvaluateReplyLayoutItem setOnitemClickListener(ReplyItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    @Override
    public TempHolder createViewHolder(ViewGroup parent, View itemView, int type) {
        TempHolder holder = new TempHolder(itemView, type);
        holder.mTvReply.setOnClickListener(holder);
        return holder;
    }

    @Override
    public void bindItemData2ViewHolder(TempHolder holder, EvaluateReplyItem data) {
        holder.mData = data;
        holder.mTvReply.setText(data.getUser_name() + "：" + data.getComment());
    }

    @Override
    public Class<EvaluateReplyItem> getDataClass() {
        return EvaluateReplyItem.class;
    }

    @Override
    public boolean isDeclareItemType(EvaluateReplyItem data) {
        return true;
    }

    @Override
    public int declareItemType() {
        // Used only in the reply list's SingleAdapter, where it is the sole type.
        return 30;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_list_reply;
    }

    class TempHolder extends ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_reply)
        TextView mTvReply;

        EvaluateReplyItem mData;

        public TempHolder(View itemView, int type) {
            super(itemView, type);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener == null) {
                return;
            }
            // The parent row's position is on the nearest ancestor that carries position_key,
            // which is the reply list.
            ViewParent parent = v.getParent();
            while (parent instanceof View) {
                Object position = ((View) parent).getTag(R.id.position_key);
                if (position instanceof Integer) {
                    mOnItemClickListener.onItemClick((Integer) position, mData);
                    return;
                }
                parent = parent.getParent();
            }
        }
    }
}
