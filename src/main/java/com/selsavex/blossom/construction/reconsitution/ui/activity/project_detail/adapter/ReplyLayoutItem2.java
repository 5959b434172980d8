package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter;

import com.selsavex.blossom.construction.reconsitution.ui.adapter.ItemType;

/**
 * Reply row of the interaction detail page; it shows and reports replies like ReplyLayoutItem.
 */
public class ReplyLayoutItem2 extends ReplyLayoutItem {

    @Override
    public int declareItemType() {
        return ItemType.ReplyLayoutItem2;
    }
}
