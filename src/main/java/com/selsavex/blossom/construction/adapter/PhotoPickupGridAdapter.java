/*
 * Shows picked photo paths as a grid followed by one extra add cell, and lets the user remove a
 * photo or preview it. Each cell's image and remove badge share one click listener. That listener
 * reads the cell position from a view tag written on every bind, so recycled views act on their
 * current row. Picking and previewing are handed to the registered PhotoClickListener, while
 * removal edits the backing list here and redraws. The grid holds at most 50 cells.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ImageUtil;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPagerActivity;

/**
 * Description: 图片选择适配器
 */
public class PhotoPickupGridAdapter extends BaseAdapter {

    /**
     * Sentinel that getItem returns for the add cell. getView and the click listener compare
     * against it to tell that cell from a real photo.
     */
    private final String PICK_UP_PHOTO = "PICK_UP_PHOTO";
    private Context mContext;
    /**
     * Never null after construction. The caller's list is kept as the same object, so removals
     * made here show in it and in what getDatas returns.
     */
    private ArrayList<String> mDatas;
    private PhotoClickListener mPhotoClickListener;

    public PhotoPickupGridAdapter(Context context, ArrayList<String> datas) {
        mContext = context;
        if (datas == null) {
            mDatas = new ArrayList<String>();
        } else {
            mDatas = datas;
        }

    }

    public void refreshData(ArrayList<String> datas) {
        if (datas == null) {
            mDatas = new ArrayList<String>();
        } else {
            mDatas = datas;
        }
        notifyDataSetChanged();
    }

    public ArrayList<String> getDatas(){
        return mDatas;
    }

    public void setPhotoClickListener(PhotoClickListener clickListener) {
        mPhotoClickListener = clickListener;
    }

    @Override
    public int getCount() {
        // Below 50 photos, one cell is added for picking, e.g. 3 photos give 4 cells. At 50 or
        // more the count stays at 50 and no add cell is shown, which caps the selection.
        if(mDatas.size() >= 50){
            return 50;
        }
        return mDatas.size() + 1;
    }

    @Override
    public String getItem(int position) {
        // The position right after the last photo is the add cell, e.g. position 3 when there are
        // 3 photos.
        if (position == mDatas.size()) {
            return PICK_UP_PHOTO;
        } else {
            return mDatas.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_photo_old, null);
            viewHolder = new ViewHolder();
            viewHolder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
            // Listeners are attached once at inflate. The shared listener tells the two targets
            // apart by view id.
            viewHolder.ivPhoto.setOnClickListener(clickListener);
            viewHolder.vSelected = (ImageView) convertView.findViewById(R.id.v_selected);
            viewHolder.vSelected.setImageResource(R.drawable.remove_photo);
            viewHolder.vSelected.setOnClickListener(clickListener);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String imgPath = getItem(position);
        // Rewritten on each bind because a recycled cell may now stand for a different position.
        viewHolder.ivPhoto.setTag(R.id.position_key, position);
        viewHolder.vSelected.setTag(R.id.position_key, position);

        // An empty path leaves the recycled image as it was.
        if (!TextUtils.isEmpty(imgPath)) {
            if (imgPath.equals(PICK_UP_PHOTO)) {
                ImageUtil.displayThumbnail(mContext, R.drawable.take_photo, viewHolder.ivPhoto);
                // The add cell has nothing to remove, so its badge is hidden. The photo branch
                // shows it again because the recycled view may have been the add cell before.
                viewHolder.vSelected.setVisibility(View.GONE);
            } else {
                viewHolder.vSelected.setVisibility(View.VISIBLE);
                Uri uri = Uri.fromFile(new File(imgPath));
                ImageUtil.displayThumbnail(mContext, uri, viewHolder.ivPhoto);
            }
        }
        return convertView;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Relies on the position tag written in getView for this view.
            int position = (Integer) v.getTag(R.id.position_key);
            switch (v.getId()) {
                case R.id.iv_photo:
                    String imgPath = getItem(position);
                    if (imgPath.equals(PICK_UP_PHOTO)) {
                        if (mPhotoClickListener != null) {
                            mPhotoClickListener.pickupPhoto();
                        }
                    } else {
                        if (mPhotoClickListener != null) {
                            // The intent carries the tapped index and the full path list. The
                            // listener decides whether and how to start it.
                            Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                            intent.putExtra("current_item", position);
                            intent.putExtra("photos", mDatas);
                            mPhotoClickListener.previewPhoto(intent);
                        }
                    }
                    break;
                case R.id.v_selected:
                    // Removes by index and redraws. Later photos shift down one, and the add cell
                    // returns once the count is below 50.
                    mDatas.remove(position);
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        }
    };

    private static class ViewHolder {
        private ImageView ivPhoto;
        private ImageView vSelected;
    }

    /**
     * Callbacks the host registers for picking and previewing. Without one, taps on the image do
     * nothing, while removal still works.
     */
    public interface PhotoClickListener {
        void pickupPhoto();

        void previewPhoto(Intent intent);
    }


}
