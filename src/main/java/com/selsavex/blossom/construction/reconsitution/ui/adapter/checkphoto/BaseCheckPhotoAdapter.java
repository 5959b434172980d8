/*
 * Binds a check-photo record list in a RecyclerView-style adapter built on BaseRVAdapter. For each
 * position it shows the stage and node heading, a colour-coded status, date, process name, an
 * optional role line, a grid of every photo URL across all photo groups, and a nested list of
 * records. Subclasses supply the item layout, may return a holder subclass from getViewHolder, and
 * can call this binding for the shared fields.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.PhotoGridAdapter;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoGroupModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseRVAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCheckPhotoAdapter extends BaseRVAdapter<CheckPhotoDetailModel> {

    /**
     * Passed to each new PhotoGridAdapter.
     */
    protected Context mContext;

    /**
     * The holder type here must match the cast in onBindItemViewHolder. Subclasses that override
     * this return a BaseCheckPhotoViewHolder subtype.
     */
    @Override
    protected BaseCheckPhotoViewHolder getViewHolder(View itemView, boolean isItem) {
        return new BaseCheckPhotoViewHolder(itemView, isItem);
    }

    public BaseCheckPhotoAdapter(List<CheckPhotoDetailModel> list, Context context) {
        super(list);
        this.mContext = context;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        BaseCheckPhotoViewHolder viewHolder = (BaseCheckPhotoViewHolder) holder;

        CheckPhotoDetailModel model = get(position);
        // For stage "S1" and node "N2", the heading reads "【S1】 - N2".
        viewHolder.mTvDocument.setText("【" + model.getStageName() + "】 - " + model.getNodeName());
        // Only "待审核" and "审核不通过" get their own colours. Any other status text is shown in
        // gray_333333.
        String status = model.getCurrentStatus();
        if (status.equals("待审核")) {
            viewHolder.mTvStatus.setTextColor(ResourceUtils.getColor(R.color.yellow_ffae00));
        } else if (status.equals("审核不通过")) {
            viewHolder.mTvStatus.setTextColor(ResourceUtils.getColor(R.color.red_f45252));
        } else {
            viewHolder.mTvStatus.setTextColor(ResourceUtils.getColor(R.color.gray_333333));
        }
        viewHolder.mTvStatus.setText(status);
        viewHolder.mTvDate.setText(model.getCreateDate());
        viewHolder.mTvContent.setText(model.getProcessName());
        // A null or empty role name hides the line. Otherwise it shows the role and the creator
        // joined by " - ".
        if (TextUtils.isEmpty(model.getRoleName())) {
            viewHolder.mTvRole.setVisibility(View.GONE);
        } else {
            viewHolder.mTvRole.setVisibility(View.VISIBLE);
            viewHolder.mTvRole.setText(model.getRoleName() + " - " + model.getCreateBy());
        }
        // Flattens the photo groups in order. Two groups holding 2 and 1 images give three URLs,
        // first group first.
        ArrayList<String> photos = new ArrayList<>();
        if (model.getPhotoList() == null || model.getPhotoList().isEmpty()) {
            viewHolder.mFixGridView.setVisibility(View.GONE);
        } else {
            viewHolder.mFixGridView.setVisibility(View.VISIBLE);
            for (PhotoGroupModel group : model.getPhotoList()) {
                for (ImageModel image : group.getPhotoList()) {
                    photos.add(image.getURL());
                }
            }
            // A fresh grid adapter is built on each bind from the URLs just collected.
            PhotoGridAdapter adapter = new PhotoGridAdapter(mContext, photos);
            viewHolder.mFixGridView.setAdapter(adapter);
        }
        if (model.getRecordList() == null || model.getRecordList().isEmpty()) {
            viewHolder.mListView.setVisibility(View.GONE);
        } else {
            viewHolder.mListView.setVisibility(View.VISIBLE);
            // Records get their own adapter on each bind, built with the application instance as
            // its context.
            viewHolder.mListView.setAdapter(new RecordAdapter(ConstructApp.getInstance(), model.getRecordList()));
        }
    }
}
