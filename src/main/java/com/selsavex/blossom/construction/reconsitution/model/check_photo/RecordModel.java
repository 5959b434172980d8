/*
 * One audit entry from the detail response's "audit_record" list, holding the note, result,
 * reviewer, date, portrait URL and role name. Every value is kept as the raw string parsed from
 * JSON, with no formatting or validation.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_photo;

import com.alibaba.fastjson.annotation.JSONField;

public class RecordModel {
    /**
     * getNode returns the "audit_note" value.
     */
    @JSONField(name = "audit_note")
    private String mNode;

    @JSONField(name = "audit_result")
    private String mResult;

    @JSONField(name = "audit_by")
    private String mAuditBy;

    @JSONField(name = "audit_date")
    private String mDate;

    @JSONField(name = "portrait_url")
    private String mURL;

    @JSONField(name = "role_name")
    private String mRoleName;

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        mResult = result;
    }

    public String getNode() {
        return mNode;
    }

    public void setNode(String node) {
        mNode = node;
    }

    public String getAuditBy() {
        return mAuditBy;
    }

    public void setAuditBy(String auditBy) {
        mAuditBy = auditBy;
    }

    public String getURL() {
        return mURL;
    }

    public void setURL(String URL) {
        mURL = URL;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public void setRoleName(String roleName) {
        mRoleName = roleName;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }
}
