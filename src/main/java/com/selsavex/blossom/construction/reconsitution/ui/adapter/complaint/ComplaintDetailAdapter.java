/*
 * Binds each reply in a complaint's reply list to one row of list_item_complaint_detail through
 * CommonAdapter, which supplies the holder and calls onBindViewHolder with each reply. A row gets
 * a name line, a date, the content and an image grid. The grid is set up and filled from the
 * reply's images, or hidden when there are none. ComplaintLayoutItem renders the first reply of a
 * complaint the same way inline.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.complaint;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.complaint.ComplaintModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress.ConstrImageGridItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageFileModel;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridLayout;

import java.util.List;

public class ComplaintDetailAdapter extends CommonAdapter<ComplaintModel.ComplaintProject.ReplyModel> {

    public ComplaintDetailAdapter(Context context, List<ComplaintModel.ComplaintProject.ReplyModel> data) {
        super(context, data, R.layout.list_item_complaint_detail);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, ComplaintModel.ComplaintProject.ReplyModel bean) {
        // The role prefix is added only when the role is non-empty, and TextUtils.isEmpty counts
        // both null and "" as empty. Role "R" with name "N" gives "R-N", while a null role gives
        // just "N".
        if (!TextUtils.isEmpty(bean.getRole())) {
            viewHolder.setText(R.id.tv_record_name, bean.getRole() + "-" + bean.getName());
        } else {
            viewHolder.setText(R.id.tv_record_name, bean.getName());
        }
        viewHolder.setText(R.id.tv_record_date, bean.getDate());
        viewHolder.setText(R.id.tv_record_content, bean.getContent());
        ImageGridLayout layoutImageGrid = (ImageGridLayout) viewHolder.getView(R.id.layout_record_image_grid);

        // Three columns, a cap of 100 images and no add tile are applied on every bind, before the
        // branch, so these settings hold whether or not the grid ends up visible.
        layoutImageGrid.setColumnCount(3);
        layoutImageGrid.setMaxCount(100);
        layoutImageGrid.setShowAdderView(false);
        // A null or empty image list sets the grid GONE so it takes no space. Otherwise it is made
        // visible, cleared of earlier item views and refilled.
        if (bean.getImageModel() != null && bean.getImageModel().size() > 0) {
            layoutImageGrid.setVisibility(View.VISIBLE);
            layoutImageGrid.clearAllViews();
            // Only getItemView does work here: it builds each cell as a ConstrImageGridItemView
            // with its close view hidden. The pick and remove callbacks are empty and the example
            // and adder models are null, in line with the hidden adder view.
            layoutImageGrid.setOnClickPickImageListener(new ImageGridLayout.OnClickPickImageListener() {
                @Override
                public void onClickPickImage() {
                }

                @Override
                public void onClickRemovePickedImage(String path) {
                }

                @Override
                public ImageFileModel getExampleImageFileModel() {
                    return null;
                }

                @Override
                public ImageFileModel getAdderImageFileModel() {
                    return null;
                }

                @Override
                public ImageGridItemView getItemView() {
                    ConstrImageGridItemView imageGridItemView = new ConstrImageGridItemView(mContext);
                    imageGridItemView.setShowCloseView(false);
                    return imageGridItemView;
                }
            });
            // ImageModel.format turns the reply's image models into the form bindView takes to
            // fill the grid.
            layoutImageGrid.bindView(ImageModel.format(bean.getImageModel()));
        } else {
            layoutImageGrid.setVisibility(View.GONE);
        }

    }
}
