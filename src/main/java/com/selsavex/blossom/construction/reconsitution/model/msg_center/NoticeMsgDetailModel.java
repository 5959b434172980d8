/*
 * Holds the detail of one notice from a REST response: title, type, author, publish and create
 * dates, content and publishing department, each mapped by fastjson from the key on its field. The
 * "notice_detail" key is parsed into a further instance of this same class. One response can
 * therefore yield two instances, and the outer instance's getters return only what its own
 * top-level keys carried.
 */
package com.selsavex.blossom.construction.reconsitution.model.msg_center;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class NoticeMsgDetailModel extends RestApiModel {

    /**
     * The field has this class's own type, so nesting follows the JSON as deep as it goes, and a
     * missing key leaves it null for callers to check.
     */
    @JSONField(name = "notice_detail")
    private NoticeMsgDetailModel mNoticeDetail;
    @JSONField(name = "notice_title")
    private String mTitle;
    @JSONField(name = "notice_type")
    private String mType;
    @JSONField(name = "create_by")
    private String mCreateBy;
    /**
     * Both dates are kept as the strings the server sends; nothing here parses or checks their
     * format.
     */
    @JSONField(name = "publish_date")
    private String mDate;
    @JSONField(name = "notice_content")
    private String mContent;
    @JSONField(name = "publish_department_name")
    private String mDepartmentName;
    @JSONField(name = "create_date")
    private String mCreateDate;

    public NoticeMsgDetailModel getNoticeDetail() {
        return mNoticeDetail;
    }

    public void setNoticeDetail(NoticeMsgDetailModel noticeDetail) {
        this.mNoticeDetail = noticeDetail;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getCreateBy() {
        return mCreateBy;
    }

    public void setCreateBy(String createBy) {
        this.mCreateBy = createBy;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public String getDepartmentName() {
        return mDepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.mDepartmentName = departmentName;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String createDate) {
        this.mCreateDate = createDate;
    }
}
