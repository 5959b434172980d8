/*
 * Receives the lifecycle of a DIALOG request from RequestSubscriber: start, each accepted
 * response, each failure as a TipsMsg, and completion, all tagged with the request key.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.rx;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;

public interface DialogReqCallback {

    public void reqStart4Dialog(String reqKey);
    public void reqNext4Dialog(String reqKey, JsonModel data);
    public void reqFail4Dialog(String reqKey, TipsMsg error);
    public void reqCompleted4Dialog(String reqKey);
}
