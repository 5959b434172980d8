package com.selsavex.blossom.construction.common.view_hodler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;

/**
 * ViewHolder for a view inflated on its own (a header, a footer, a self-managed list row), with
 * the same view helpers as the adapter holder. The view carries the holder as its tag.
 */
public class CommomViewHolder extends ViewHolder {

    public CommomViewHolder(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    /**
     * With a root the layout is added to it and the root is the holder's view; without one the
     * layout's own root is.
     */
    public CommomViewHolder(Context context, int layoutId, ViewGroup root) {
        super(LayoutInflater.from(context).inflate(layoutId, root), layoutId, 0);
    }
}
