/*
 * Shows check photos for review and adds a modify control to each row, which forwards the tapped
 * row's model to an optional listener. The rest of the row is bound by the base check-photo
 * adapter. This class supplies its own layout and holder type, and the holder's extra view is
 * wired by the matching view binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoDetailModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo.OnCheckPhotoListener;

import java.util.List;

public class ExaminePhotoAdapter extends BaseCheckPhotoAdapter {

    /**
     * Optional. When it is null, taps on the modify control do nothing.
     */
    private OnCheckPhotoListener mListener;

    public static class ExaminePhotoViewHolder extends BaseCheckPhotoViewHolder {

        @BindView(R.id.layout_modify)
        View mTvModify;

        ExaminePhotoViewHolder(View itemView, boolean isEditable) {
            super(itemView, isEditable);
        }
    }

    public ExaminePhotoAdapter(List<CheckPhotoDetailModel> dataSource, Context context) {
        super(dataSource, context);
    }

    public void setListener(OnCheckPhotoListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder viewHolder, final int position) {
        ExaminePhotoViewHolder examinePhotoViewHolder = (ExaminePhotoViewHolder) viewHolder;
        // Rows whose action is 1 get no modify control and no new click handler. Any other action
        // value shows the control.
        if (get(position).getAction() == 1) {
            examinePhotoViewHolder.mTvModify.setVisibility(View.GONE);
        } else {
            examinePhotoViewHolder.mTvModify.setVisibility(View.VISIBLE);
            examinePhotoViewHolder.mTvModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // Looks up the item by the position captured when the row was bound.
                        mListener.onCheckPhoto(get(position));
                    }
                }
            });
        }
        // The base binding runs after the modify control is set up.
        super.onBindItemViewHolder(examinePhotoViewHolder, position);
    }

    @Override
    protected BaseCheckPhotoViewHolder getViewHolder(View view, boolean isEditable) {
        // The cast in onBindItemViewHolder succeeds only for holders of this type.
        return new ExaminePhotoViewHolder(view, isEditable);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.list_item_examine_photo;
    }


}
