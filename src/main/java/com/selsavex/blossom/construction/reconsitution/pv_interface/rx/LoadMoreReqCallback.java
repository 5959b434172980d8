/*
 * Receives the lifecycle of a LOADMORE request from RequestSubscriber: start, each accepted
 * response, each failure as a TipsMsg, and completion, all tagged with the request key.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.rx;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;

public interface LoadMoreReqCallback {

    public void reqStart4LoadMore(String reqKey);
    public void reqNext4LoadMore(String reqKey, JsonModel data);
    public void reqFail4LoadMore(String reqKey, TipsMsg error);
    public void reqCompleted4LoadMore(String reqKey);
}
