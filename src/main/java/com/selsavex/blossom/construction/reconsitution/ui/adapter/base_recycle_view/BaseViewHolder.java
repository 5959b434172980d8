/*
 * Base row holder for the UltimateRecyclerView adapters. When the flag is true, its constructor
 * runs initView and then ViewInjectionUtils.bind on the item view.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view;

import android.view.View;

import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

public abstract class BaseViewHolder extends UltimateRecyclerviewViewHolder {

    public BaseViewHolder(View itemView,boolean customHeaderView) {
        super(itemView);
        if(customHeaderView) {
            // Called from this constructor, so subclass field initializers have not yet run.
            initView(itemView);
            ViewInjectionUtils.bind(this,itemView);
        }
    }

    protected abstract void initView(View itemView);
}
