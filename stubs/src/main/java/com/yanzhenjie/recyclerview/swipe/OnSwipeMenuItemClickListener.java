// Stand-in for recyclerview-swipe 1.0.x's OnSwipeMenuItemClickListener. It extends the served 1.1.4
// SwipeMenuItemClickListener, so SwipeMenuRecyclerView.setSwipeMenuItemClickListener takes it, and
// turns 1.1.4's SwipeMenuBridge into the 1.0.x call.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener extends SwipeMenuItemClickListener {

    /**
     * @param closeable       closes the open menu
     * @param adapterPosition position of the row in the adapter
     * @param menuPosition    index of the item in the order the creator added it
     * @param direction       SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);

    @Override
    default void onItemClick(final SwipeMenuBridge menuBridge) {
        onItemClick(new Closeable() {
            @Override
            public void smoothCloseMenu() {
                menuBridge.closeMenu();
            }
        }, menuBridge.getAdapterPosition(), menuBridge.getPosition(), menuBridge.getDirection());
    }
}
