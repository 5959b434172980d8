package com.selsavex.blossom.construction.reconsitution.ui.adapter.layout_manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical linear layout for a RecyclerView inside a scrolling parent, where the list must be as
 * tall as all its items. LinearLayoutManager's auto-measure already lays out every item when the
 * parent does not limit the height, so nothing needs overriding.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
