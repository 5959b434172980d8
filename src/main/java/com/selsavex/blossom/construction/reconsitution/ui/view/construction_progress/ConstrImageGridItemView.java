/*
 * Supplies the construction-progress layout to the image grid cell by overriding the layout-id
 * hook of ImageGridItemView, so the inherited cell behavior inflates constr_process_image_item
 * instead; both constructors just forward to the parent.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress;

import android.content.Context;
import android.util.AttributeSet;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridItemView;

public class ConstrImageGridItemView extends ImageGridItemView {

    public ConstrImageGridItemView(Context context) {
        super(context);
    }

    public ConstrImageGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.constr_process_image_item;
    }
}
