/*
 * Extends the check-photo list with a modify row per item. getViewHolder creates a
 * CheckPhotoViewHolder from the list_item_check_modify_photo layout. onBindItemViewHolder shows
 * the modify row only when the item's action equals 3 and then delegates the shared fields to
 * BaseCheckPhotoAdapter. Tapping the row opens the photo-change screen for that item.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoDetailModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

import java.util.List;

public class CheckPhotoAndModifyAdapter extends BaseCheckPhotoAdapter {

    public CheckPhotoAndModifyAdapter(List<CheckPhotoDetailModel> list, Context context) {
        super(list, context);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, final int position) {
        CheckPhotoViewHolder viewHolder = (CheckPhotoViewHolder) holder;

        CheckPhotoDetailModel model = get(position);
        // Action value 3 is the only one that shows the modify row. Every other value hides it.
        if (model.getAction() == 3) {
            // 可修改
            viewHolder.mLayoutModify.setVisibility(View.VISIBLE);
            viewHolder.mLayoutModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again at tap time using the position captured when the
                    // row was bound.
                    CheckPhotoDetailModel model = get(position);
                    // The stored context is cast to Activity here, so this adapter needs an
                    // Activity as its context.
                    NaviUtils.naviToChangePhotoActivity((Activity) mContext, model.getDocumentId(),
                            model.getNodeName(), model.getPhotoList()
                    );
                }
            });
        } else {
            // 不可修改
            viewHolder.mLayoutModify.setVisibility(View.GONE);
        }
        // The shared fields are bound after the modify row, through the base class, using the same
        // holder.
        super.onBindItemViewHolder(holder, position);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.list_item_check_modify_photo;
    }

    /**
     * Returning the subclass is what makes the cast in onBindItemViewHolder valid.
     */
    @Override
    protected CheckPhotoViewHolder getViewHolder(View itemView, boolean isItem) {
        return new CheckPhotoViewHolder(itemView, isItem);
    }

    public static class CheckPhotoViewHolder extends BaseCheckPhotoViewHolder {
        /**
         * Not cast to a specific type; only its visibility and click listener are used.
         */
        @BindView(R.id.layout_modify)
        View mLayoutModify;

        CheckPhotoViewHolder(View itemView, boolean isItem) {
            super(itemView, isItem);
        }
    }
}
