/*
 * Chat user profile filled by fastjson from the rong_user_id, rong_head_img and rong_user_name
 * keys, plus the inherited message and status; Serializable so it can be passed whole.
 */
package com.selsavex.blossom.construction.reconsitution.model.chat;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.io.Serializable;

/**
 * 融云聊天的用户信息。
 */

public class RongUserInfoModel extends RestApiModel implements Serializable {
    @JSONField(name = "rong_user_id")
    private String mRongUserId;
    /**
     * Starts as an empty string, so the getter returns "" rather than null unless a value is set.
     */
    @JSONField(name = "rong_head_img")
    private String mRongHeadImg = "";
    @JSONField(name = "rong_user_name")
    private String mRongUserName;

    public String getRongUserId() {
        return mRongUserId;
    }

    public void setRongUserId(String rongUserId) {
        mRongUserId = rongUserId;
    }

    public String getRongHeadImg() {
        return mRongHeadImg;
    }

    public void setRongHeadImg(String rongHeadImg) {
        mRongHeadImg = rongHeadImg;
    }

    public String getRongUserName() {
        return mRongUserName;
    }

    public void setRongUserName(String rongUserName) {
        mRongUserName = rongUserName;
    }
}
