/*
 * Contract for handing a dequeued message to some thread, and for telling the dispatcher whether
 * to pause afterwards.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui.delivery;

import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.NotifyMsg;

public interface Delivery {


    /**
     * 将消息传递给合适的线程
     * @param msg
     */
    void delivery(NotifyMsg msg);

    boolean isPauseMsgDispatcher();
}
