/*
 * Grid cell view that takes all behaviour from ImageGridItemView and only supplies
 * R.layout.layout_grid_image through the getLayoutViewId override.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.sign_record;

import android.content.Context;
import android.util.AttributeSet;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridItemView;

public class CommonImageGridItemView extends ImageGridItemView {

    public CommonImageGridItemView(Context context) {
        super(context);
    }

    public CommonImageGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.layout_grid_image;
    }
}
