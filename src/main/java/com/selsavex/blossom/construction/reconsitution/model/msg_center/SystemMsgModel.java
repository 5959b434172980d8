package com.selsavex.blossom.construction.reconsitution.model.msg_center;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

/**
 * 系统消息. A page of the reply holds the messages under "messages"; each message is read into this
 * same class. content is html; customer_id, when present, is the project the message is about.
 */
public class SystemMsgModel extends RestApiModel {
    @JSONField(name = "messages")
    private List<SystemMsgModel> mSystemMsgList;
    @JSONField(name = "content")
    private String mContent;
    @JSONField(name = "create_date")
    private String mDate;
    @JSONField(name = "customer_id")
    private String mCustomerId;

    public List<SystemMsgModel> getSystemMsgList() {
        return mSystemMsgList;
    }

    public void setSystemMsgList(List<SystemMsgModel> systemMsgList) {
        this.mSystemMsgList = systemMsgList;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }
}
