/*
 * Renders a list of comments with photos as stacked cards, and lets the user delete photos that
 * are marked as deletable. addViews inflates one card per CommentAndPhotoBean and gives each
 * card's grid its own ImageDeleteAdapter. Tapping a delete icon opens a confirmation dialog. On
 * confirm, the photo id goes to the DeleteCallback and the photo is then removed from that grid.
 * setDeleteCallback must be called before any deletion can take effect.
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
import com.selsavex.blossom.modle.imple.CommentAndPhotoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 带删除照片功能的
 * <p/>
 * 提供一个中介的继承于LinearLayout的控件,用于添加动态图片的View
 * 该图片能删除
 */
public class DeleteDynamicPhotoLayout extends LinearLayout {

    /**
     * Receives the id of a confirmed deletion; while it is null, confirming does nothing, so the
     * photo also stays on screen.
     */
    private DeleteCallback mDeleteCallback;
    private Context mContext;

    public DeleteDynamicPhotoLayout(Context context) {
        super(context);
        mContext = context;
    }

    public DeleteDynamicPhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public DeleteDynamicPhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Appends one card per bean without clearing existing children, so calling it twice shows
     * every card twice; a null or empty list leaves the layout unchanged.
     */
    public void addViews(ArrayList<CommentAndPhotoBean> datas) {

        if (datas == null || datas.size() == 0) {
            return;
        }

        for (CommentAndPhotoBean commentAndPhotoBean : datas) {

            // The holder inflates the shared card layout with no parent; the card is attached only
            // at the end of the loop.
            CommomViewHolder commomViewHolder = new CommomViewHolder(getContext(), R.layout.view_dynamic_photo_layout, null);

            String create_by = commentAndPhotoBean.getUserName();
            String create_time = commentAndPhotoBean.getCreateDate();
            String content = commentAndPhotoBean.getComment();

            // Each text line is hidden instead of left blank when its value is null or empty, so
            // the card collapses around missing fields.
            if (!TextUtils.isEmpty(create_by)) {
                commomViewHolder.setText(R.id.tv_create_by, create_by);
            } else {
                commomViewHolder.setVisible(R.id.tv_create_by, false);
            }

            if (!TextUtils.isEmpty(create_time)) {
                commomViewHolder.setText(R.id.tv_create_time, create_time);
            } else {
                commomViewHolder.setVisible(R.id.tv_create_time, false);
            }

            if (!TextUtils.isEmpty(content)) {
                commomViewHolder.setText(R.id.tv_content, content);
            } else {
                commomViewHolder.setVisible(R.id.tv_content, false);
            }

            FixGridView fixGridView = (FixGridView) commomViewHolder.getView(R.id.fixgridview);

            // Each card gets its own adapter, so deleting a photo only changes the grid it was
            // tapped in.
            ImageDeleteAdapter imageDeleteAdapter = new ImageDeleteAdapter(mContext, commentAndPhotoBean.getProject_photos());
            fixGridView.setAdapter(imageDeleteAdapter);

            addView(commomViewHolder.getView());

        }

    }

    /**
     * 查看图片网格控件适配器类
     */
    class ImageDeleteAdapter extends CommonAdapter<CommentAndPhotoBean.PhotoEnity> implements View.OnClickListener {

        /**
         * Grid adapter over one bean's photo list; it also acts as the click listener for every
         * delete icon it creates.
         */
        public ImageDeleteAdapter(Context context, List<CommentAndPhotoBean.PhotoEnity> datas) {
            super(context, datas, R.layout.item_image_delete2);
        }

        @Override
        public void onInitViewHolder(ViewHolder viewHolder, CommentAndPhotoBean.PhotoEnity comment) {
            // The listener is attached once per created holder, while the tags it reads are
            // refreshed on every bind.
            viewHolder.setOnClickListener(R.id.delete, this);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, CommentAndPhotoBean.PhotoEnity comment) {
            ImageView iv = viewHolder.getView(R.id.image);
            ImageUtil.displayThumbnail(mContext, comment.getUrl(), iv);
            //仅可删除的照片显示删除按钮
            viewHolder.setVisible(R.id.delete, comment.isCan_delete());
            ImageView ivDelete = viewHolder.getView(R.id.delete);
            // The delete icon carries the adapter as its default tag and the bound position under
            // position_key; onClick reads both back instead of keeping per-item state.
            ivDelete.setTag(this);
            // Rewritten on every bind, because recycled item views would otherwise report the
            // position of the item they showed before.
            ivDelete.setTag(R.id.position_key, viewHolder.getPosition());
        }

        @Override
        public void onClick(View v) {
            final ImageDeleteAdapter adapter = (ImageDeleteAdapter) v.getTag();
            final Integer position = (Integer) v.getTag(R.id.position_key);
            // Both tags must be present; a click on an icon that was never bound is ignored.
            if (adapter != null && position != null) {
                // 删除照片
                try {
                    // Position is captured when the dialog opens, so the confirm handler acts on
                    // the item that was at that index when the icon was tapped.
                    new AlertDialog(mContext).builder()
                            .setMsg("确认是否删除该照片？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The photo must have a non-empty id, and a callback must be
                            // registered; otherwise confirming neither notifies nor removes
                            // anything.
                            final String photo_id = adapter.getItem(position).getPhoto_id();
                            if (mDeleteCallback != null && !TextUtils.isEmpty(photo_id)) {
                                mDeleteCallback.deleteCallback(photo_id);
                                // The item is removed locally only after the callback has been
                                // told, without waiting for any result from it.
                                adapter.deleteItem(adapter.getItem(position));
                            }
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Implemented by the owner to carry out the actual deletion for a photo id.
     */
    public interface DeleteCallback {
        void deleteCallback(String phto_id);
    }

    public void setDeleteCallback(DeleteCallback deleteCallback) {
        this.mDeleteCallback = deleteCallback;
    }
}
