/*
 * Backs an image grid whose data list always ends in one placeholder model that is drawn as the
 * add-image tile. Real images are inserted in front of the placeholder, so the last position is
 * always the add tile. Each real tile shows a local file first, then a remote URL, then a default
 * drawable. The shared delete click handler removes the tagged model and remembers removed remote
 * images for the caller. getCount caps the visible cells at mMaxCount.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ImageUtil;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImagePickerAdapter extends CommonAdapter<ImageModel> implements View.OnClickListener {

    /**
     * Upper limit on visible cells, including the placeholder.
     */
    private int mMaxCount = 10;
    /**
     * Models that were deleted while they had a remote URL, exposed through getDeleteImageModels.
     */
    private List<ImageModel> mDeletePhotos = new ArrayList<>();

    public ImagePickerAdapter(Context context, List<ImageModel> datas) {
        super(context, datas, R.layout.item_image_picker);
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // Trailing placeholder that becomes the add tile; addAll and onBindViewHolder both rely on
        // it being the last element.
        ImageModel last = new ImageModel();
        mDatas.add(last);
    }

    @Override
    public int getCount() {
        // With the default max of 10, ten images plus the placeholder give 11 entries, so only 10
        // cells are shown and the add tile at index 10 drops out of view.
        if (mDatas.size() <= mMaxCount) {
            return mDatas.size();
        } else {
            return mMaxCount;
        }
    }

    /**
     * Kept as a no-op so an outside list cannot replace mDatas and lose the trailing placeholder.
     */
    @Override
    public void setData(List<ImageModel> datas) {
        // prohibit this method
    }

    @Override
    public void onInitViewHolder(ViewHolder holder, ImageModel image) {
        super.onInitViewHolder(holder, image);
        holder.getView(R.id.btn_delete).setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ImageModel image) {
        ImageView imageIv = (ImageView) holder.getView(R.id.image_photo);
        View btnDelete = holder.getView(R.id.btn_delete);
        btnDelete.setVisibility(View.VISIBLE);
        // The last data position is the placeholder, so it gets the add icon and no delete button;
        // the button is first made visible because the view may be reused from a placeholder cell.
        if (holder.getPosition() == mDatas.size() - 1) {
            btnDelete.setVisibility(View.GONE);
            ImageUtil.displayThumbnail(BaseApplication.getContext(), R.drawable.add_image_icon, imageIv);
        } else {
            // A local file path wins over a remote URL, so a picked but not yet uploaded image
            // shows its file.
            if (!CheckUtils.checkStrHasEmpty(image.getFileUrl())) {
                ImageUtil.displayThumbnailFile(new File(image.getFileUrl()), imageIv, R.drawable.check_photo_default);
            } else if (!CheckUtils.checkStrHasEmpty(image.getURL())) {
                ImageUtil.displayUrl(image.getURL(), imageIv, R.drawable.check_photo_default);
            } else {
                ImageUtil.displayThumbnail(BaseApplication.getContext(), R.drawable.check_photo_default, imageIv);
            }
        }
        // The delete button carries its model so that the single onClick handler knows which item
        // to remove.
        btnDelete.setTag(image);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_delete) {
            ImageModel image = (ImageModel) v.getTag();
            if (image != null) {
                deleteItem(image);
                // Only images that already have a remote URL are recorded, because local-only
                // picks need no removal anywhere else.
                if (!CheckUtils.checkStrHasEmpty(image.getURL())) {
                    mDeletePhotos.add(image);
                }
            }
        }
    }

    @Override
    public void addAll(List<ImageModel> images) {
        if (CheckUtils.checkCollectionIsEmpty(images)) return;
        // Inserting at size minus one keeps the placeholder last; with three images and the
        // placeholder, new items go in at index 3.
        mDatas.addAll(mDatas.size() - 1, images);
        notifyDataSetChanged();
    }

    /**
     * Drops every model that has a local file path, leaving remote images, and refreshes the grid.
     */
    public void cleanDataLocalImage() {
        Iterator<ImageModel> iterator = mDatas.iterator();
        while (iterator.hasNext()) {
            ImageModel model = iterator.next();
            if (!TextUtils.isEmpty(model.getFileUrl())) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Collects, in list order, the models that have a non-empty remote URL.
     */
    public List<ImageModel> getRemoteImages() {
        List<ImageModel> list = new ArrayList<>();
        for (ImageModel imageModel : mDatas) {
            if (!TextUtils.isEmpty(imageModel.getURL())) {
                list.add(imageModel);
            }
        }
        return list;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public void setMaxCount(int mMaxCount) {
        this.mMaxCount = mMaxCount;
    }

    public List<ImageModel> getDeleteImageModels() {
        return mDeletePhotos;
    }

}
