/*
 * Callback contract with four methods, each receiving a tag string; one also receives a JsonModel
 * and another a TipsMsg.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.rx;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;

public interface SwipeReqCallback {

    void reqStart4Swipe(String tag);
    void reqNext4Swipe(String tag, JsonModel jm);
    void reqFail4Swipe(String tag, TipsMsg tipsMsg);
    void reqCompleted4Swipe(String tag);
}
