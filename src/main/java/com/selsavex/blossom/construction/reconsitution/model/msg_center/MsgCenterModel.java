/*
 * Holds a message-center summary from a REST response: the latest content and date, plus a count,
 * for each of two message kinds, system notices and announcements. fastjson maps each field from
 * the key named on it, and the dates stay as raw strings.
 */
package com.selsavex.blossom.construction.reconsitution.model.msg_center;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class MsgCenterModel extends RestApiModel {

    /**
     * The system_notice_* keys fill the first content and date pair, and the announcement_* keys
     * fill the second.
     */
    @JSONField(name = "system_notice_content")
    private String mSystemMsgContent;
    @JSONField(name = "system_notice_date")
    private String mSystemMsgDate;
    @JSONField(name = "announcement_content")
    private String mNoticeContent;
    @JSONField(name = "announcement_date")
    private String mNoticeDate;
    /**
     * The counts are ints, so a key missing from the response leaves them at 0.
     */
    @JSONField(name = "system_notice_count")
    private int mSystemMsgCount;
    @JSONField(name = "announcement_count")
    private int mNoticeCount;

    public String getSystemMsgContent() {
        return mSystemMsgContent;
    }

    public void setSystemMsgContent(String systemMsgType) {
        this.mSystemMsgContent = systemMsgType;
    }

    /**
     * getSystemMsgNotice and setSystemMsgNotice use the same field as getSystemMsgDate and
     * setSystemMsgDate, so a change through either pair shows in both.
     */
    public String getSystemMsgNotice() {
        return mSystemMsgDate;
    }

    public void setSystemMsgNotice(String systemMsgNotice) {
        this.mSystemMsgDate = systemMsgNotice;
    }

    public String getNoticeContent() {
        return mNoticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.mNoticeContent = noticeContent;
    }

    public String getNoticeDate() {
        return mNoticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.mNoticeDate = noticeDate;
    }

    public int getSystemMsgCount() {
        return mSystemMsgCount;
    }

    public void setSystemMsgCount(int systemMsgCount) {
        this.mSystemMsgCount = systemMsgCount;
    }

    public int getNoticeCount() {
        return mNoticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.mNoticeCount = noticeCount;
    }

    public String getSystemMsgDate() {
        return mSystemMsgDate;
    }

    public void setSystemMsgDate(String systemMsgDate) {
        this.mSystemMsgDate = systemMsgDate;
    }
}
