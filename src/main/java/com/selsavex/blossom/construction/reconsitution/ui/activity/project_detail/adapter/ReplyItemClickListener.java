/*
 * Callback for a tap on one reply row; both layout items implement it and forward the event to
 * their OperaListener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.adapter;

import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SubInteractionModel;

public interface ReplyItemClickListener {
    void onItemClick(int position, SubInteractionModel item);
}
