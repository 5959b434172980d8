/*
 * Concrete header holder whose initView does nothing, leaving setup to the base class's view
 * injection step.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view;

import android.view.View;

public class BaseHeadViewHolder extends BaseViewHolder{
    public BaseHeadViewHolder(View itemView, boolean customHeader) {
        super(itemView, customHeader);
    }

    @Override
    protected void initView(View itemView) {

    }
}
