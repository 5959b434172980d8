package com.selsavex.blossom.construction.reconsitution.model.chat;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

/**
 * 群成员. The reply of the member request holds the members under "members"; each member is read
 * into this same class with its chat name and head image.
 */
public class MemberModel extends RestApiModel {
    @JSONField(name = "members")
    private List<MemberModel> mMemberList;
    @JSONField(name = "rong_user_name")
    private String mName;
    @JSONField(name = "rong_head_img")
    private String mImgUrl;

    public List<MemberModel> getMemberList() {
        return mMemberList;
    }

    public void setMemberList(List<MemberModel> memberList) {
        this.mMemberList = memberList;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
    }
}
