/*
 * Chat group entry filled by fastjson from group_name, group_id and groups, and passed between
 * Android components as a Parcelable. A group can hold further groups in its chat list, so the
 * same type recurses through both JSON and Parcel. getLetter turns the first character of the name
 * into an index letter through pinyin.
 */
package com.selsavex.blossom.construction.reconsitution.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.github.promeg.pinyinhelper.Pinyin;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 融云聊天的群信息。
 */

public class RongGroupUserInfoModel extends RestApiModel  implements Parcelable{
    /**
     * Parcelable needs this field; it rebuilds each instance through the protected Parcel
     * constructor.
     */
    public static final Creator<RongGroupUserInfoModel> CREATOR = new Creator<RongGroupUserInfoModel>() {
        @Override
        public RongGroupUserInfoModel createFromParcel(Parcel in) {
            return new RongGroupUserInfoModel(in);
        }

        @Override
        public RongGroupUserInfoModel[] newArray(int size) {
            return new RongGroupUserInfoModel[size];
        }
    };

    @JSONField(name = "group_name")
    private String mName;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    @JSONField(name = "group_id")
    private String mId;

    public List<RongGroupUserInfoModel> getChatList() {
        return mChatList;
    }

    public void setChatList(List<RongGroupUserInfoModel> chatList) {
        mChatList = chatList;
    }

    @JSONField(name = "groups")
    private List<RongGroupUserInfoModel> mChatList;

    public String getName() {
        return mName;
    }

    /**
     * Needs a non-null, non-empty name because charAt(0) is read; a pinyin result made only of
     * digits yields "#", and any other result is upper-cased.
     */
    public String getLetter(){
        if (isNumeric(Pinyin.toPinyin(mName.charAt(0)))){
            return "#";
        }
        return Pinyin.toPinyin(mName.charAt(0)).toUpperCase();
    }

    /**
     * 字符串是否全为数字
     */
    public boolean isNumeric(String str) {
        // The pattern uses *, so an empty string also matches: "123" and "" give true, and "12a"
        // gives false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public RongGroupUserInfoModel(String name) {
        mName = name;
    }

    public void setName(String name) {
        mName = name;
    }

    public RongGroupUserInfoModel(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of name, id and list must match the read order in the Parcel
        // constructor.
        dest.writeString(this.mName);
        dest.writeString(this.mId);
        dest.writeList(this.mChatList);
    }

    protected RongGroupUserInfoModel(Parcel in) {
        this.mName = in.readString();
        this.mId = in.readString();
        // A fresh list is made because readList adds into the list it is given; nested entries are
        // rebuilt with this class's loader.
        this.mChatList = new ArrayList<RongGroupUserInfoModel>();
        in.readList(this.mChatList, RongGroupUserInfoModel.class.getClassLoader());
    }
}
