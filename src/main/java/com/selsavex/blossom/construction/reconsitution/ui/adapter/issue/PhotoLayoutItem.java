/*
 * Shows each string item as an image cell: it declares type 28, accepts any string, inflates
 * acceptancecomplete_gridview_item_icon, and hands the string to ImageUtils.displayURL as the URL
 * to load into the cell's icon, along with default_img.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.issue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.LayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;

public class PhotoLayoutItem implements LayoutItem<String, PhotoLayoutItem.PhotoItemHolder> {

    @Override
    public PhotoItemHolder createViewHolder(ViewGroup parent, View itemView, int magicCode) {
        return new PhotoItemHolder(itemView, magicCode);
    }

    @Override
    public int declareItemType() {
        return 28;
    }

    @Override
    public int getLayoutId(int typeCode) {
        return R.layout.acceptancecomplete_gridview_item_icon;
    }

    @Override
    public boolean isDeclareItemType(String data) {
        // Any string, null and empty included, is accepted; whatever ImageUtils does with it
        // decides what the cell shows.
        return true;
    }

    @Override
    public void bindItemData2ViewHolder(PhotoLayoutItem.PhotoItemHolder viewHolder, String item) {
        ImageUtils.displayURL(item, viewHolder.ivIcon, R.drawable.default_img);
    }

    @Override
    public Class<String> getDataClass() {
        return String.class;
    }

    /**
     * ivIcon is set by the ViewBinding class from iv_icon, so initView has nothing to look up.
     */
    static class PhotoItemHolder extends ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public PhotoItemHolder(View v, int popLayoutId) {
            super(v, popLayoutId);
        }

        @Override
        protected void initView(View rootView) {
        }
    }
}
