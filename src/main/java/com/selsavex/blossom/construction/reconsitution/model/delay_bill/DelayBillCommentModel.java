/*
 * One audit entry for a delay bill, filled from JSON keys through JSONField. DelayBillDetailModel
 * holds a list of these under "audit_record". Each value is kept as a string, including the date.
 * Plain getters and setters expose them.
 */
package com.selsavex.blossom.construction.reconsitution.model.delay_bill;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DelayBillCommentModel implements Serializable {

    @JSONField(name = "portrait_url")
    private String mPortraitUrl;

    /**
     * Reviewer's note text, taken from the "audit_note" key.
     */
    @JSONField(name = "audit_note")
    private String mAuditNote;

    @JSONField(name = "audit_by")
    private String mAuditBy;

    @JSONField(name = "role_name")
    private String mRoleName;

    /**
     * Kept as the raw text from "audit_date" and never parsed into a date.
     */
    @JSONField(name = "audit_date")
    private String mAuditDate;

    public String getPortraitUrl() {
        return mPortraitUrl;
    }

    public void setPortraitUrl(String mPortraitUrl) {
        this.mPortraitUrl = mPortraitUrl;
    }

    public String getAuditNote() {
        return mAuditNote;
    }

    public void setAuditNote(String mAuditNote) {
        this.mAuditNote = mAuditNote;
    }

    public String getAuditBy() {
        return mAuditBy;
    }

    public void setAuditBy(String mAuditBy) {
        this.mAuditBy = mAuditBy;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public void setRoleName(String mRoleName) {
        this.mRoleName = mRoleName;
    }

    public String getAuditDate() {
        return mAuditDate;
    }

    public void setAuditDate(String mAuditDate) {
        this.mAuditDate = mAuditDate;
    }
}
