/*
 * Shows photo groups as rows, each with a date and a FixGridView of that group's photos backed by
 * a PhotoAdapter. onInitViewHolder installs a PhotoAdapter in the row's grid and gives it the
 * delete listener and fragment stored by setDeleteOnClickListener. onBindViewHolder then reuses
 * that adapter, feeding it the group's photos and the row position.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.content.Context;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoGroupModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;

import java.util.List;

public class ChangePhotoAdapter extends CommonAdapter<PhotoGroupModel> {
    /**
     * Copied into every PhotoAdapter created in onInitViewHolder.
     */
    private PhotoAdapter.DeleteOnClickListener mDeleteOnClickListener;
    private BaseFragment mBaseFragment;


    public ChangePhotoAdapter(Context context, List<PhotoGroupModel> data) {
        super(context, data, R.layout.item_change_photo);
    }

    /**
     * The values are copied when a row's grid adapter is created, so only grids initialised after
     * this call receive them.
     */
    public void setDeleteOnClickListener(PhotoAdapter.DeleteOnClickListener deleteOnClickListener,
            BaseFragment baseFragment) {
        mDeleteOnClickListener = deleteOnClickListener;
        mBaseFragment = baseFragment;
    }

    @Override
    public void onInitViewHolder(ViewHolder holder, PhotoGroupModel model) {
        FixGridView fixGridView = (FixGridView) holder.getView(R.id.fix_gridview);
        // Starts with null data, because the photos arrive later through setData in
        // onBindViewHolder.
        PhotoAdapter photoAdapter = new PhotoAdapter(mContext, null);
        photoAdapter.setDeleteOnClickListener(mDeleteOnClickListener, mBaseFragment);
        fixGridView.setAdapter(photoAdapter);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, PhotoGroupModel model) {
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        tvDate.setText(model.getGroupTime());
        FixGridView fixGridView = (FixGridView) holder.getView(R.id.fix_gridview);
        // Reuses the adapter installed by onInitViewHolder instead of creating a new one on each
        // bind.
        PhotoAdapter photoAdapter = (PhotoAdapter) fixGridView.getAdapter();
        // A grid without an installed adapter keeps its old content, and only the date is updated.
        if (photoAdapter != null) {
            // Gives the inner adapter the outer row position, so it can tell which group its
            // photos belong to.
            photoAdapter.setParentPosition(holder.getPosition());
            photoAdapter.setData(model.getPhotoList());
        }
    }

}
