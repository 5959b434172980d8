/*
 * Shows a grid of image thumbnails from a list of file paths. Tapping a thumbnail opens a photo
 * browser at that position, with the whole list. Views are recycled through a holder stored in the
 * view's tag. The selection overlay is hidden because this grid only displays photos.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty, so the single-argument constructor gives a grid with no cells. The
     * two-argument constructor may replace it with null, which getCount treats as empty.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();

    public PhotoGridAdapter(Context context){
        this.mContext = context;
    }

    public PhotoGridAdapter(Context context, ArrayList<String> imgPaths){
        mContext = context;
        photoPaths = imgPaths;
    }

    /**
     * A null argument keeps the current list but still triggers a redraw.
     */
    public void setData(ArrayList<String> imgPaths){
        if(imgPaths != null){
            photoPaths = imgPaths;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null != photoPaths ? photoPaths.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return photoPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.item_photo_old, null);
            viewHolder = new ViewHolder();
            viewHolder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
            viewHolder.vSelected = convertView.findViewById(R.id.v_selected);
            // Hidden once at inflate. Nothing shows it again, so recycled views keep it hidden.
            viewHolder.vSelected.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageUtils.displayThumbnail(getItem(position), viewHolder.ivPhoto, R.drawable.check_photo_default);
        // Set on every bind, not only at inflate. A recycled view therefore opens the browser at
        // its new position rather than the one it was first built for.
        viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviUtils.naviToPhotoBrowse(mContext, position, photoPaths);
            }
        });
        return convertView;
    }

    private static class ViewHolder{
        private ImageView ivPhoto;
        private View vSelected;
    }
}
