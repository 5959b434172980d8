/*
 * Event that carries an unread count, fixed at construction, to homepage listeners.
 */
package com.selsavex.blossom.construction.reconsitution.model.eventbus;

public class HomepageUnreadCountEvent extends EventBusModel {

    private int mUnreadCount;

    public HomepageUnreadCountEvent(int unreadCount) {
        mUnreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

}
