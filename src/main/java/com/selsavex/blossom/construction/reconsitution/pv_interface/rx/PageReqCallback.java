/*
 * Receives the lifecycle of a PAGE request from RequestSubscriber: start, each accepted response,
 * each failure as a TipsMsg, and completion, all tagged with the request key.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.rx;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;

public interface PageReqCallback {

    public void reqStart4Page(String reqKey);
    public void reqNext4Page(String reqKey, JsonModel data);
    public void reqFail4Page(String reqKey, TipsMsg error);
    public void reqCompleted4Page(String reqKey);
}
