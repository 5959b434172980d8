/*
 * Each call to addViews appends one block describing a submission. A block shows a category taken
 * from its first photo's name, the creator, the creation date, the comment and a grid of photo
 * thumbnails. Each grid is driven by an ImageDeleteAdapter that shows a delete button on photos
 * marked deletable. Confirming a delete in the dialog passes the photo id to the DeleteCallback
 * set on this layout and removes the photo from that grid's adapter. Earlier blocks are kept, so
 * calling addViews again adds below them.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ImageUtil;
import com.selsavex.blossom.construction.common.view_hodler.CommomViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.imple.BillsPhotosEntity;
import com.selsavex.blossom.modle.imple.OneSubmitEntity;

import java.util.ArrayList;
import java.util.List;

public class StageBillsPhotoLayout extends LinearLayout {
    private Context mContext;

    public StageBillsPhotoLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public StageBillsPhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public StageBillsPhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }


    /**
     * Also gates local removal: with no callback set, a confirmed delete changes nothing.
     */
    private DeleteCallback mDeleteCallback;

    public void setDeleteCallback(DeleteCallback mDeleteCallback) {
        this.mDeleteCallback = mDeleteCallback;
    }

    public void addViews(OneSubmitEntity oneSubmitEntity) {
        if (oneSubmitEntity == null) {
            return;
        }
        // A null submission, or one with no photos, adds no block at all.
        if (oneSubmitEntity.getPhotos() == null || oneSubmitEntity.getPhotos().isEmpty()) {
            return;
        }
        ArrayList<BillsPhotosEntity> photos = oneSubmitEntity.getPhotos();
        // The block is inflated without a parent and added to this layout only at the end, once
        // all fields are set.
        CommomViewHolder holder = new CommomViewHolder(getContext(), R.layout.view_stage_bills_item_photos, null);
        String upload = photos.get(0).getName();
        String create_by = oneSubmitEntity.getCreate_by();
        String create_date = oneSubmitEntity.getCreate_date();
        String comment = oneSubmitEntity.getComment();

        // Each empty or null field hides its text view instead of showing blank text.
        if (!TextUtils.isEmpty(upload)) {
            holder.setText(R.id.tv_bill_category, "[" + upload + "]");
        } else {
            holder.setVisible(R.id.tv_bill_category, false);
        }

        if (!TextUtils.isEmpty(create_by)) {
            holder.setText(R.id.tv_create_by, create_by);
        } else {
            holder.setVisible(R.id.tv_create_by, false);
        }

        if (!TextUtils.isEmpty(create_date)) {
            holder.setText(R.id.tv_create_time, create_date);
        } else {
            holder.setVisible(R.id.tv_create_time, false);
        }

        if (!TextUtils.isEmpty(comment)) {
            holder.setText(R.id.tv_content, comment);
        } else {
            holder.setVisible(R.id.tv_content, false);
        }

        // Each block gets its own adapter over that submission's photo list.
        ImageDeleteAdapter deleteAdapter = new ImageDeleteAdapter(mContext, photos);
        FixGridView fixGridView = (FixGridView) holder.getView(R.id.fixgridview);
        fixGridView.setAdapter(deleteAdapter);

        addView(holder.getView());
    }

    public interface DeleteCallback {
        void deleteCallback(String photoId);
    }

    /**
     * An inner, non-static class, so its dialog can reach the layout's mDeleteCallback.
     */
    class ImageDeleteAdapter extends CommonAdapter<BillsPhotosEntity> implements OnClickListener {

        public ImageDeleteAdapter(Context mContext, List<BillsPhotosEntity> mDatas) {
            super(mContext, mDatas, R.layout.item_image_delete2);
        }

        @Override
        public void onInitViewHolder(ViewHolder holder, BillsPhotosEntity data) {
            // Registers this adapter as the delete button's click handler when the holder is set
            // up.
            holder.setOnClickListener(R.id.delete, this);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, BillsPhotosEntity data) {
            ImageView appImg = (ImageView) holder.getView(R.id.image);
            ImageUtil.displayThumbnail(mContext, data.getUrl(), appImg);
            holder.setVisible(R.id.delete, data.isCan_delete());
            ImageView delete = (ImageView) holder.getView(R.id.delete);
            delete.setTag(this);//tag放上所属的适配器
            // The position tag is rewritten on every bind, so a reused row reports the item it now
            // shows.
            delete.setTag(R.id.position_key, holder.getPosition());
        }

        @Override
        public void onClick(View v) {
            final ImageDeleteAdapter adapter = (ImageDeleteAdapter) v.getTag();
            final Integer position = (Integer) v.getTag(R.id.position_key);
            // Missing tags, as on a button that was never bound, end the click quietly.
            if (adapter == null || position == null) {
                return;
            }
            try {
                new AlertDialog(mContext).builder()
                        .setMsg("确认是否删除该照片？")
                        .setNegativeButton("取消", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("确认", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The item is looked up by the position captured at tap time, at
                                // the moment the user confirms.
                                BillsPhotosEntity model = (BillsPhotosEntity) adapter.getItem(position);
                                String photoId = model.getPhoto_id();

                                // An empty or null photo id skips both the callback and the
                                // removal, so the photo stays in the grid.
                                if (mDeleteCallback != null && !TextUtils.isEmpty(photoId)) {
                                    mDeleteCallback.deleteCallback(photoId);
                                    adapter.deleteItem(adapter.getItem(position));
                                }
                            }
                        }).show();
            } catch (Exception e) {
                // A failure while building or showing the dialog is printed, and the tap has no
                // effect.
                e.printStackTrace();
            }
        }
    }
}
