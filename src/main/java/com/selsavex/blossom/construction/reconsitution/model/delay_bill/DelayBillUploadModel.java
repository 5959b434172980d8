/*
 * Holds the data for uploading a delay document for a project stage: who is responsible, the
 * reason, the number of days, a description, an audit note, a GPS reading, an operation, and the
 * photos to add or remove. Each private field carries the snake_case JSON key it is written and
 * read under by fastjson, so the payload keys differ from the Java names. The getters and setters
 * read and write the fields directly, with no checks or copying. The nested GpsBean groups the
 * location values under the single "gps" key.
 */
package com.selsavex.blossom.construction.reconsitution.model.delay_bill;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.util.List;

public class DelayBillUploadModel {

    /**
     * 项目Id
     */
    @JSONField(name = "project_id")
    private String mProjectId;
    /**
     * ID
     */
    @JSONField(name = "delay_document_id")
    private String mDelayDocumentId;
    /**
     * 项目状态
     */
    @JSONField(name = "stage_id")
    private int mStageId;
    /**
     * 延期责任方
     */
    @JSONField(name = "responsible_party")
    private String mResponsibleParty;
    /**
     * 延期原因
     */
    @JSONField(name = "delay_reason")
    private String mDelayReason;
    /**
     * 延期天数
     */
    @JSONField(name = "delay_days")
    private int mDelayDays;
    /**
     * 描述
     */
    @JSONField(name = "description")
    private String mDescription;

    /**
     * Audit note is sent under "audit_note"; it is not set by any constructor, so it stays null
     * unless setAuditNote is called.
     */
    @JSONField(name = "audit_note")
    private String mAuditNote;

    /**
     * Location is nested as an object under "gps" rather than flattened into this class's keys.
     */
    @JSONField(name = "gps")
    private GpsBean mGps;
    /**
     * 操作
     */
    @JSONField(name = "operation")
    private String mOperation;
    /**
     * 新增附件
     */
    @JSONField(name = "add_photos")
    private List<ImageModel> mAddPhotos;
    /**
     * 删除附件ID列表
     */
    @JSONField(name = "delete_photos")
    private List<String> mDeletePhotos;

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String mProjectId) {
        this.mProjectId = mProjectId;
    }

    public String getDelayDocumentId() {
        return mDelayDocumentId;
    }

    public void setDelayDocumentId(String mDelayDocumentId) {
        this.mDelayDocumentId = mDelayDocumentId;
    }

    public int getStageId() {
        return mStageId;
    }

    public void setStageId(int mStageId) {
        this.mStageId = mStageId;
    }

    public String getResponsibleParty() {
        return mResponsibleParty;
    }

    public void setResponsibleParty(String mResponsibleParty) {
        this.mResponsibleParty = mResponsibleParty;
    }

    public String getDelayReason() {
        return mDelayReason;
    }

    public void setDelayReason(String mDelayReason) {
        this.mDelayReason = mDelayReason;
    }

    public int getDelayDays() {
        return mDelayDays;
    }

    public void setDelayDays(int mDelayDays) {
        this.mDelayDays = mDelayDays;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getAuditNote() {
        return mAuditNote;
    }

    public void setAuditNote(String mAuditNote) {
        this.mAuditNote = mAuditNote;
    }

    public GpsBean getGps() {
        return mGps;
    }

    public void setGps(GpsBean mGps) {
        this.mGps = mGps;
    }

    public String getOperation() {
        return mOperation;
    }

    public void setOperation(String mOperation) {
        this.mOperation = mOperation;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this model's
     * payload.
     */
    public List<ImageModel> getAddPhotos() {
        return mAddPhotos;
    }

    public void setAddPhotos(List<ImageModel> mAddPhotos) {
        this.mAddPhotos = mAddPhotos;
    }

    /**
     * Holds photo ids as plain strings, unlike add_photos, which holds full ImageModel objects.
     */
    public List<String> getDeletePhotos() {
        return mDeletePhotos;
    }

    public void setDeletePhotos(List<String> mDeletePhotos) {
        this.mDeletePhotos = mDeletePhotos;
    }

    /**
     * Every value in this bean is a String, including longitude, latitude and time, so no number
     * or date parsing or range check happens here. Callers must format these values as text before
     * setting them.
     */
    public static class GpsBean {

        @JSONField(name = "longitude")
        private String mLongitude;
        @JSONField(name = "latitude")
        private String mLatitude;
        @JSONField(name = "address")
        private String mAddress;
        /**
         * Time is kept as raw text under "time", with no format enforced by this class.
         */
        @JSONField(name = "time")
        private String mTime;
        @JSONField(name = "type")
        private String mType;

        public String getLongitude() {
            return mLongitude;
        }

        public void setLongitude(String mLongitude) {
            this.mLongitude = mLongitude;
        }

        public String getLatitude() {
            return mLatitude;
        }

        public void setLatitude(String mLatitude) {
            this.mLatitude = mLatitude;
        }

        public String getAddress() {
            return mAddress;
        }

        public void setAddress(String mAddress) {
            this.mAddress = mAddress;
        }

        public String getTime() {
            return mTime;
        }

        public void setTime(String mTime) {
            this.mTime = mTime;
        }

        public String getType() {
            return mType;
        }

        public void setType(String mType) {
            this.mType = mType;
        }
    }
}
