/*
 * Receives the lifecycle of a BACKGROUND request from RequestSubscriber: start, each accepted
 * response, each failure as a TipsMsg, and completion. Each call is tagged with the request key.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.rx;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;

public interface NormalReqCallback {

    public void reqStart4BackGround(String reqKey);
    public void reqNext4BackGround(String reqKey, JsonModel data);
    public void reqFail4BackGround(String reqKey, TipsMsg error);
    public void reqCompleted4BackGround(String reqKey);
}
