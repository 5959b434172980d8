/*
 * Concrete footer holder whose initView does nothing, so only the base class's view injection
 * applies.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view;

import android.view.View;

public class BaseFooterViewHolder extends BaseViewHolder {
    public BaseFooterViewHolder(View itemView, boolean customHeader) {
        super(itemView, customHeader);
    }

    @Override
    protected void initView(View itemView) {

    }
}
