/*
 * Shows a list of chat members, one row per MemberModel, with a name and an avatar. The adapter
 * gives its base class the row layout and a holder factory. On each bind it takes the model at the
 * position and hands it to the holder, which writes the name and loads the image through
 * ImageUtils.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.chat.MemberModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseRVAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;

import java.util.List;

public class MemberAdapter extends BaseRVAdapter<MemberModel> {

    public MemberAdapter(List<MemberModel> dataList) {
        super(dataList);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder viewHolder, int position) {
        // The cast holds because getViewHolder returns a MemberViewHolder for every row.
        MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
        MemberModel data = get(position);
        memberViewHolder.initData(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(View inflate, boolean isOnCreateViewHolder) {
        return new MemberViewHolder(inflate, isOnCreateViewHolder);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.list_item_member;
    }

    static class MemberViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_image)
        ImageView mIvImage;

        MemberViewHolder(View itemView, boolean isOnCreateViewHolder) {
            super(itemView, isOnCreateViewHolder);
        }

        @Override
        protected void initView(View inflate) {

        }

        /**
         * Fills both bound views from the model; data must be non-null, since its getters are
         * called directly.
         */
        public void initData(MemberModel data) {
            mTvName.setText(data.getName());
            ImageUtils.displayUserIcon(data.getImgUrl(), mIvImage);
        }
    }
}
