/*
 * Carries the unread message count from a server response under the key message_count; because the
 * field is an int, it reads 0 rather than null when the key is missing.
 */
package com.selsavex.blossom.construction.reconsitution.model.main.home_page;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class HomepageUnreadCountSvrModel extends RestApiModel {
    // 未读消息数量

    @JSONField(name = "message_count")
    private int mMessageCount;

    public int getMessageCount() {
        return mMessageCount;
    }

    public void setMessageCount(int messageCount) {
        this.mMessageCount = messageCount;
    }
}
