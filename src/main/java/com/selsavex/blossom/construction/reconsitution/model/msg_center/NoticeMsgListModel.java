/*
 * Holds a page of notices from a REST response. fastjson maps the "commons" array into
 * NoticeMsgModel entries, each with an id, title, type, role name and numeric read status.
 */
package com.selsavex.blossom.construction.reconsitution.model.msg_center;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class NoticeMsgListModel extends RestApiModel{

    /**
     * Stays null when the response has no "commons" key, so callers must check it before
     * iterating.
     */
    @JSONField(name = "commons")
    private List<NoticeMsgModel> mNoticeMsgList;

    public void setNoticeMsgList(List<NoticeMsgModel> noticeMsgList) {
        mNoticeMsgList = noticeMsgList;
    }

    public List<NoticeMsgModel> getNoticeMsgList() {
        return mNoticeMsgList;
    }

    /**
     * Static nested class, so entries are built without an enclosing NoticeMsgListModel.
     */
    public static class NoticeMsgModel {

        @JSONField(name = "common_id")
        private int mNoticeId;
        @JSONField(name = "title")
        private String mTitle;
        @JSONField(name = "type")
        private String mType;
        @JSONField(name = "role_name")
        private String mName;
        /**
         * Raw status number from the server; isRead turns it into a boolean.
         */
        @JSONField(name = "status")
        private int mReadStatus;

        public int getReadStatus() {
            return mReadStatus;
        }

        public void setReadStatus(int readStatus) {
            this.mReadStatus = readStatus;
        }

        /**
         * Only 1 counts as read; 0, which is the default when the key is missing, and every other
         * number report unread.
         */
        public boolean isRead() {
            return mReadStatus == 1;
        }

        public int getNoticeId() {
            return mNoticeId;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getType() {
            return mType;
        }

        public String getName() {
            return mName;
        }

        public void setNoticeId(int noticeId) {
            this.mNoticeId = noticeId;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public void setType(String type) {
            this.mType = type;
        }

        public void setName(String name) {
            this.mName = name;
        }
    }
}
