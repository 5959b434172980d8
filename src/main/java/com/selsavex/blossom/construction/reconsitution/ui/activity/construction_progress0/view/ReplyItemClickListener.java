/*
 * Callback through which a reply row reports its position and tag.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

public interface ReplyItemClickListener {

    void onItemClick(int position, Object tag);
}
