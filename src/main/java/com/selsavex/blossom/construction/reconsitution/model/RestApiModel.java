/*
 * Base response model holding the message and status that fastjson fills from a REST reply;
 * subclasses add their own payload fields and inherit these two.
 */
package com.selsavex.blossom.construction.reconsitution.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 与rest api返回的message、status相匹配的实体
 */

public class RestApiModel implements JsonModel {
    /**
     * The JSON key is "message", not "msg", so the field name alone would not match it.
     */
    @JSONField(name = "message")
    private String mMsg;
    @JSONField(name = "status")
    private int mStatus;

    @Override
    public String getMsg() {
        return mMsg;
    }

    @Override
    public void setMsg(String msg) {
        mMsg = msg;
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    @Override
    public void setStatus(int status) {
        mStatus = status;
    }
}
