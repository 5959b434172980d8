package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SubInteractionModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ItemType;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;

/**
 * One reply in the reply list of a project interaction, shown as "author：content", or "author 回复
 * name：content" when it answers someone. A tap reports the position of the parent row (the
 * position_key tag its reply list carries) and the reply to the ReplyItemClickListener.
 */
public class ReplyLayoutItem implements LayoutItem<SubInteractionModel, ReplyLayoutItem.TempHolder> {

    private ReplyItemClickListener mOnItemClickListener;

    public ReplyLayoutItem setOnitemClickListener(ReplyItemClickListener listener) {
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
    public void bindItemData2ViewHolder(TempHolder holder, SubInteractionModel item) {
        holder.mData = item;
        if (TextUtils.isEmpty(item.getReply())) {
            holder.mTvReply.setText(item.getCreate_by() + "：" + item.getContent());
        } else {
            holder.mTvReply.setText(item.getCreate_by() + " 回复 " + item.getReply() + "：" + item.getContent());
        }
    }

    @Override
    public Class<SubInteractionModel> getDataClass() {
        return SubInteractionModel.class;
    }

    @Override
    public boolean isDeclareItemType(SubInteractionModel item) {
        return true;
    }

    @Override
    public int declareItemType() {
        return ItemType.ReplyLayoutItem1;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_list_reply;
    }

    class TempHolder extends ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_reply)
        TextView mTvReply;

        SubInteractionModel mData;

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
