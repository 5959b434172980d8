/*
 * Renders a read-only list of comments with photos as stacked cards. For each CommentAndPhotoBean,
 * addViews inflates a card, fills or hides its creator, time and text lines, and fills its grid
 * with the photo strings through a PhotoGridAdapter. Unlike the deletable variant, it has no
 * callbacks.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.PhotoGridAdapter;
import com.selsavex.blossom.construction.common.view_hodler.CommomViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.modle.imple.CommentAndPhotoBean;

import java.util.ArrayList;

/**
 * 提供一个中介的继承于LinearLayout的控件,用于添加动态图片的View
 */
public class DynamicPhotoLayout extends LinearLayout {

    private Context mContext;

    public DynamicPhotoLayout(Context context) {
        super(context);
        mContext = context;
    }

    public DynamicPhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public DynamicPhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Appends cards without removing earlier ones, so repeated calls accumulate cards; a null or
     * empty list adds nothing.
     */
    public void addViews(ArrayList<CommentAndPhotoBean> datas) {

        if(datas == null || datas.size() == 0){
            return;
        }

        for (CommentAndPhotoBean commentAndPhotoBean : datas){

            CommomViewHolder commomViewHolder = new CommomViewHolder(getContext(), R.layout.view_dynamic_photo_layout, null);

            String create_by = commentAndPhotoBean.getUserName();
            String create_time = commentAndPhotoBean.getCreateDate();
            String content = commentAndPhotoBean.getComment();

            // Empty or null fields hide their TextView, so a comment with only photos shows just
            // the grid.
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

            // The bean's photo strings are copied into a new list for this card's adapter, so the
            // adapter does not hold the bean's own list.
            ArrayList<String> mCheckLogPhotosList = new ArrayList<>();

            for (String photo : commentAndPhotoBean.getPhotos()) {
                mCheckLogPhotosList.add(photo);
            }

            FixGridView fixGridView = (FixGridView) commomViewHolder.getView(R.id.fixgridview);

            // A separate adapter per card keeps each grid bound only to its own comment's photos.
            PhotoGridAdapter photosAdapter = new PhotoGridAdapter(mContext);
            photosAdapter.setData(mCheckLogPhotosList);
            fixGridView.setAdapter(photosAdapter);

            addView(commomViewHolder.getView());

        }

    }


}
