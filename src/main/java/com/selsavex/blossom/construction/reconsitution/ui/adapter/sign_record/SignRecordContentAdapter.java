/*
 * Binds one sign-in record to a row of item_sign_record_content: its time, the address from its
 * GPS model, a name-role label, an optional note and a read-only grid of its images. Tapping the
 * row opens the record's detail screen and passes along the date last given to setCurrentDate.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.sign_record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_record.SignRecordModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.view.sign_record.CommonImageGridItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageFileModel;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridLayout;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public class SignRecordContentAdapter extends CommonAdapter<SignRecordModel.SignRecord> {

    /**
     * Date passed to the detail screen. The click listener reads this field only when the row is
     * tapped, so a later setCurrentDate call also affects rows that are already bound.
     */
    private String mCurrentDate;

    public SignRecordContentAdapter(Context context, List<SignRecordModel.SignRecord> data) {
        super(context, data, R.layout.item_sign_record_content);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final SignRecordModel.SignRecord signRecord) {

        viewHolder.setOnClickListener(R.id.layout_record_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviUtils.navToSignRecordDetail(mContext, signRecord, mCurrentDate);
            }
        });

        viewHolder.setText(R.id.tv_time, signRecord.getTime());

        viewHolder.setText(R.id.tv_address, signRecord.getGpsModel().getAddress());

        // Joins name and role with a hyphen, so a name N and a role R display as "N-R".
        String role = signRecord.getName() + "-" + signRecord.getUserRole();
        viewHolder.setText(R.id.tv_role, role);

        // Both branches set visibility because a bound row may still show an earlier record's
        // note. An empty or null note hides the view.
        if (TextUtils.isEmpty(signRecord.getNote())) {
            viewHolder.setVisible(R.id.tv_content, false);
        } else {
            viewHolder.setVisible(R.id.tv_content, true);
            viewHolder.setText(R.id.tv_content, signRecord.getNote());
        }

        ImageGridLayout imageGridLayout = (ImageGridLayout) viewHolder.getView(R.id.layout_image_grid);
        // Three columns, a cap of 100 images and no add tile make the grid display-only.
        imageGridLayout.setColumnCount(3);
        imageGridLayout.setMaxCount(100);
        imageGridLayout.setShowAdderView(false);
        if (!CheckUtils.checkCollectionIsEmpty(signRecord.getImageModel())) {
            imageGridLayout.setVisibility(View.VISIBLE);
            // Removes cells left from a previous binding before the new URLs are bound.
            imageGridLayout.clearAllViews();
            List<String> urls = new ArrayList<>();
            // Only getItemView does any work here. Each cell is a CommonImageGridItemView with its
            // close button hidden, so images cannot be removed from the row. The pick and remove
            // callbacks do nothing, and the example and adder models are null.
            imageGridLayout.setOnClickPickImageListener(new ImageGridLayout.OnClickPickImageListener() {
                @Override
                public void onClickPickImage() {

                }

                @Override
                public void onClickRemovePickedImage(String url) {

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
                    CommonImageGridItemView imageGridItemView = new CommonImageGridItemView(mContext);
                    imageGridItemView.setShowCloseView(false);
                    return imageGridItemView;
                }
            });
            // Collects the image URLs in the record's order, and bindView then fills the grid from
            // this list.
            for (ImageModel imageModel : signRecord.getImageModel()) {
                urls.add(imageModel.getURL());
            }
            imageGridLayout.bindView(urls);
        } else {
            // A record with no images collapses the grid, so it takes no space in the row.
            imageGridLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Can be called before or after binding, because the value is read at click time.
     */
    public void setCurrentDate(String currentDate) {
        mCurrentDate = currentDate;
    }
}
