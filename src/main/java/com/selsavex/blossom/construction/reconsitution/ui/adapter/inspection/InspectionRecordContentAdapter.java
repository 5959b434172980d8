/*
 * Binds inspection records into list rows: status, time, address, reporter name with role,
 * optional text, a video grid and an image grid. Each bind resets the row's state, building a
 * fresh VideoAdapter and refilling the image grid from the record's image URLs, so a reused row
 * shows only the current record's media. The edit link opens the edit screen and also finishes the
 * host when the context is an Activity.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.inspection;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.inspection.InspectionRecordModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.InspectEditActivity;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.view.sign_record.CommonImageGridItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageFileModel;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridLayout;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public class InspectionRecordContentAdapter extends CommonAdapter<InspectionRecordModel.InspectionRecord> {

    Context mContext;

    public InspectionRecordContentAdapter(Context context, List<InspectionRecordModel.InspectionRecord> datas) {
        super(context, datas, R.layout.list_item_inspection_record_content);
        mContext = context;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final InspectionRecordModel.InspectionRecord inspectionRecord) {
        // The edit link is visible only when the record's can-edit flag is set; the click listener
        // is attached either way.
        holder.setVisible(R.id.tv_edit,inspectionRecord.isCan_edit());
        holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the editor for this record, then finishes the hosting screen if the
                // adapter was built with an Activity context; with any other context, only the
                // editor opens.
                InspectEditActivity.open(mContext,inspectionRecord);
                if (mContext instanceof Activity){
                    ((Activity)mContext).finish();
                }
            }
        });
        TextView tv_status = holder.getView(R.id.tv_status);
        // The status is wrapped in 【 】 brackets; for example, 审核通过 becomes 【审核通过】.
        tv_status.setText("【" + inspectionRecord.getStatus() + "】");
        // Only the exact status 审核通过 (approved) turns green; every other value, including one with
        // different spacing, uses the dark gray.
        if (inspectionRecord.getStatus().equals("审核通过")) {
            tv_status.setTextColor(ResourceUtils.getColor(R.color.green));
        } else {
            tv_status.setTextColor(ResourceUtils.getColor(R.color.gray_444444));
        }
        holder.setText(R.id.tv_time, inspectionRecord.getTime());
        // getGpsModel() must be non-null here, because its address is read directly.
        holder.setText(R.id.tv_address, inspectionRecord.getGpsModel().getAddress());
        holder.setText(R.id.tv_role, inspectionRecord.getName() + "-" + inspectionRecord.getRole());
        // TextUtils.isEmpty covers both null and "", and either one hides the content view
        // completely.
        if (TextUtils.isEmpty(inspectionRecord.getContent())) {
            holder.setVisible(R.id.tv_content, false);
        } else {
            holder.setVisible(R.id.tv_content, true);
            holder.setText(R.id.tv_content, inspectionRecord.getContent());
        }

        FixGridView videoFixview = holder.getView(R.id.fixview_video);
        // The checks run left to right, so a null video holder is never asked for its list; a
        // missing holder, a null list or an empty list all hide the grid.
        if (inspectionRecord.getInspectionVideo() == null || inspectionRecord.getInspectionVideo().getPublicVideoList() == null || inspectionRecord.getInspectionVideo().getPublicVideoList().isEmpty()) {
            videoFixview.setVisibility(View.GONE);
        } else {
            videoFixview.setVisibility(View.VISIBLE);
            // A new VideoAdapter is built on every bind, so the grid follows this record's list.
            VideoAdapter videoAdapter = new VideoAdapter(mContext, inspectionRecord.getInspectionVideo().getPublicVideoList());
            videoFixview.setAdapter(videoAdapter);
        }

        ImageGridLayout gridLayout = holder.getView(R.id.layout_image_grid);
        // The grid is set on every bind to three columns, up to 100 images, and no add tile, which
        // makes it display-only.
        gridLayout.setColumnCount(3);
        gridLayout.setMaxCount(100);
        gridLayout.setShowAdderView(false);
        // getInspectionImage() must be non-null, since only the list inside it goes through
        // CheckUtils.
        if (!CheckUtils.checkCollectionIsEmpty(inspectionRecord.getInspectionImage().getPublicImageList())) {
            gridLayout.setVisibility(View.VISIBLE);
            // Old cells are cleared first, so images from a previously bound record do not pile up
            // under the new ones.
            gridLayout.clearAllViews();

            final List<String> list = new ArrayList<>();

            // The listener only supplies cells: each one is a CommonImageGridItemView with its
            // close button hidden, while the remove and pick hooks do nothing and the adder and
            // example hooks return null.
            gridLayout.setOnClickPickImageListener(new ImageGridLayout.OnClickPickImageListener() {

                @Override
                public ImageGridItemView getItemView() {
                    CommonImageGridItemView itemView = new CommonImageGridItemView(mContext);
                    itemView.setShowCloseView(false);
                    return itemView;
                }

                @Override
                public void onClickRemovePickedImage(String imagePath) {

                }

                @Override
                public void onClickPickImage() {

                }

                @Override
                public ImageFileModel getAdderImageFileModel() {
                    return null;
                }

                @Override
                public ImageFileModel getExampleImageFileModel() {
                    return null;
                }
            });
            // Collects each image's URL in list order; the grid receives paths, not ImageModel
            // objects.
            for (ImageModel imageModel : inspectionRecord.getInspectionImage().getPublicImageList()) {
                list.add(imageModel.getURL());
            }

            // The listener is registered before the grid is filled from the URLs.
            gridLayout.bindView(list);
        } else {
            gridLayout.setVisibility(View.GONE);
        }
    }

}
