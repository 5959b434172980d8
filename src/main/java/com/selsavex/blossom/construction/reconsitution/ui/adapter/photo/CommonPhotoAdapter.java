/*
 * Shows photos as thumbnails and opens a photo browser when one is tapped. The click listener is
 * attached once per holder in onInitViewHolder, and onBindViewHolder only reloads the thumbnail. A
 * recycled row therefore keeps its listener and reads its current position when the click happens.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.photo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @module 照片列表的适配器
 */
public class CommonPhotoAdapter extends CommonAdapter<PhotoURL> {


    public CommonPhotoAdapter(Context context, List<PhotoURL> data) {
        super(context, data, R.layout.item_common_photo);
    }
    @Override
    public void onInitViewHolder(final ViewHolder holder, PhotoURL data) {
        super.onInitViewHolder(holder, data);
        holder.getView(R.id.image_photo).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the URL list from all of the adapter's current data at click time, so
                    // the browser can page through every photo starting from the tapped index.
                    ArrayList<String> uriList = new ArrayList<>();
                    for (PhotoURL photoUrl : mDatas) {
                        uriList.add(photoUrl.getURL());
                    }
                    NaviUtils.naviToPhotoBrowse(mContext, holder.getPosition(), uriList);
                }
            });
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, PhotoURL data) {
        ImageView imagePhoto = holder.getView(R.id.image_photo);

        // The URL is read again on every bind because a recycled view arrives still showing the
        // previous item's image.
        ImageUtils.displayThumbnail(data.getURL(), imagePhoto, R.drawable.check_photo_default);
    }
}
