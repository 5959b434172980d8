/*
 * Backs the photo grid of one message. Each cell inflates the photo cell layout once and keeps its
 * ImageView as the view's tag for reuse. On each bind the cell loads the thumbnail for the URL at
 * its position, and a tap hands that position and the whole URL list to the photo browser.
 */
package com.selsavex.blossom.construction.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ImageUtil;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

import java.util.ArrayList;

/**
 * Thumbnail grid of the photos attached to one message. Tapping a photo opens the photo browser at
 * that photo with the whole list.
 */
public class MessageImageAdapter extends BaseAdapter {

    private ArrayList<String> mPhotoUrls;

    public MessageImageAdapter(ArrayList<String> photoUrls) {
        mPhotoUrls = photoUrls;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return mPhotoUrls == null ? 0 : mPhotoUrls.size();
    }

    @Override
    public String getItem(int position) {
        // Callers must keep position within 0 to getCount() - 1.
        return mPhotoUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ImageView ivPhoto;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_photo_old, null);
            // The selection overlay of the shared photo cell is not used here.
            convertView.findViewById(R.id.v_selected).setVisibility(View.GONE);
            ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
            // The tag is the ImageView itself, so a recycled cell skips findViewById; the else
            // branch depends on this.
            convertView.setTag(ivPhoto);
        } else {
            ivPhoto = (ImageView) convertView.getTag();
        }
        ImageUtil.displayThumbnail(parent.getContext(), getItem(position), ivPhoto);
        // The listener is set again on every bind, so a recycled cell opens the browser at its
        // current position, not at the one it was created for.
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browser gets the list this adapter holds, with the tapped index.
                NaviUtils.naviToPhotoBrowse(v.getContext(), position, mPhotoUrls);
            }
        });
        return convertView;
    }
}
