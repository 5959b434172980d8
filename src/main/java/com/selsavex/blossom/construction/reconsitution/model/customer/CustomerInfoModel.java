/*
 * Holds one customer's construction project as read from JSON with fastjson, each field bound to
 * the key named in its JSONField annotation and reached through plain getters and setters. The
 * customer id and project id getters fall back on each other, so either id is enough to find a
 * record. Designer, the two oversight roles and both plan dates start as a "--" placeholder. A
 * nested TypeValueModel carries the project member entries as type and name pairs. The class is
 * Serializable, so the whole record, members included, can be handed on in serialized form.
 */
package com.selsavex.blossom.construction.reconsitution.model.customer;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.Model;

import java.io.Serializable;
import java.util.List;

public class CustomerInfoModel implements Model,Serializable{
    /**
     * Placeholder shown for text that is not known yet; a field initialised with it keeps it until
     * a setter or a parsed value replaces it.
     */
    public static final String DEFAULT_EMPTY_STRING = "--";
    /**
     * Plain int, so it reads 0 when no value has been set.
     */
    @JSONField(name = "customer_type")
    private int mCustomerType;


    @JSONField(name = "city")
    private String mCity;

    public int getCustomerType() {
        return mCustomerType;
    }

    public void setCustomerType(int customer_type) {
        this.mCustomerType = customer_type;
    }

    public String getCity() {
        return this.mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    /**
     * The id pair is read through getCustomerId and getProjectId, which substitute one for the
     * other when it is null.
     */
    @JSONField(name = "customer_id")
    private String mCustomerId;
    @JSONField(name = "customer_name")
    private String mCustomerName;
    /**
     * The JSON key is "phone", not "customer_phone".
     */
    @JSONField(name = "phone")
    private String mCustomerPhone;
    @JSONField(name = "project_id")
    private String mProjectId;
    @JSONField(name = "address")
    private String mProjectAddress;
    @JSONField(name = "designer")
    private String mProjectDesigner = DEFAULT_EMPTY_STRING;
    /**
     * Field names and JSON keys do not line up: "supervisor" fills mProjectManager, and
     * "quality_control" fills mProjectSupervisor below.
     */
    @JSONField(name = "supervisor")
    private String mProjectManager = DEFAULT_EMPTY_STRING;
    @JSONField(name = "quality_control")
    private String mProjectSupervisor = DEFAULT_EMPTY_STRING;
    @JSONField(name = "status")
    private String mProjectStatus;
    @JSONField(name = "current_stage_id")
    private String mCurrentStageId;
    @JSONField(name = "current_stage_name")
    private String mCurrentStageName;
    @JSONField(name = "current_stage_status")
    private String mCurrentStageStatus;
    /**
     * The plan dates stay as raw text from "start_date" and "end_date" and are never parsed; they
     * read "--" until set.
     */
    @JSONField(name = "start_date")
    private String mPlanStartTime = DEFAULT_EMPTY_STRING;
    @JSONField(name = "end_date")
    private String mPlanCompletedTime = DEFAULT_EMPTY_STRING;
    /**
     * Group id and name are filled from the "group_id" and "group_name" keys.
     */
    @JSONField(name = "group_id")
    private String mRongGroupId;
    @JSONField(name = "group_name")
    private String mRongGroupName;

    @JSONField(name = "construction_type")
    private String mConstructionType;

    /**
     * The JSON key is "tip_code", while the accessors call it the type code.
     */
    @JSONField(name = "tip_code")
    private String mTypeCode;


    /**
     * Falls back to the project id when no customer id is set: with only project_id "P7" parsed,
     * this returns "P7". If both are null it returns null, and an empty string counts as set, so
     * it gets no fallback.
     */
    public String getCustomerId() {
        return mCustomerId == null ? mProjectId : mCustomerId;
    }

    public void setCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }

    public String getCustomerPhone() {
        return mCustomerPhone;
    }

    public void setCustomerPhone(String mCustomerPhone) {
        this.mCustomerPhone = mCustomerPhone;
    }

    /**
     * Mirror of getCustomerId: with only customer_id "C3" set, this returns "C3", so the two
     * getters can return the same value.
     */
    public String getProjectId() {
        return mProjectId == null ? mCustomerId : mProjectId;
    }

    public void setProjectId(String mProjectId) {
        this.mProjectId = mProjectId;
    }

    public String getProjectAddress() {
        return mProjectAddress;
    }

    public void setProjectAddress(String mProjectAddress) {
        this.mProjectAddress = mProjectAddress;
    }

    public String getProjectDesigner() {
        return mProjectDesigner;
    }

    public void setProjectDesigner(String mProjectDesigner) {
        this.mProjectDesigner = mProjectDesigner;
    }

    public String getProjectManager() {
        return mProjectManager;
    }

    public void setProjectManager(String mProjectManager) {
        this.mProjectManager = mProjectManager;
    }

    public String getProjectSupervisor() {
        return mProjectSupervisor;
    }

    public void setProjectSupervisor(String mProjectSupervisor) {
        this.mProjectSupervisor = mProjectSupervisor;
    }

    public String getProjectStatus() {
        return mProjectStatus;
    }

    public void setProjectStatus(String mProjectStatus) {
        this.mProjectStatus = mProjectStatus;
    }

    public String getCurrentStageId() {
        return mCurrentStageId;
    }

    public void setCurrentStageId(String mCurrentStageId) {
        this.mCurrentStageId = mCurrentStageId;
    }

    public String getCurrentStageName() {
        return mCurrentStageName;
    }

    public void setCurrentStageName(String mCurrentStageName) {
        this.mCurrentStageName = mCurrentStageName;
    }

    public String getCurrentStageStatus() {
        return mCurrentStageStatus;
    }

    public void setCurrentStageStatus(String mCurrentStageStatus) {
        this.mCurrentStageStatus = mCurrentStageStatus;
    }

    public String getPlanStartTime() {
        return mPlanStartTime;
    }

    public void setPlanStartTime(String mPlanStartTime) {
        this.mPlanStartTime = mPlanStartTime;
    }

    public String getPlanCompletedTime() {
        return mPlanCompletedTime;
    }

    public void setPlanCompletedTime(String mPlanCompletedTime) {
        this.mPlanCompletedTime = mPlanCompletedTime;
    }

    /**
     * A type and name pair for one project member, mapped from the "type" and "name" keys; the
     * name is stored as mValue. Its fields are package-private, so code in this package can reach
     * them without the accessors.
     */
    public static class TypeValueModel implements Serializable {
        @JSONField(name = "type")
        String mType;
        @JSONField(name = "name")
        String mValue;

        public String getType() {
            return mType;
        }

        public void setType(String type) {
            this.mType = type;
        }

        public String getValue() {
            return mValue;
        }

        public void setValue(String value) {
            this.mValue = value;
        }
    }

    /**
     * Member list from "project_members"; it stays null when that key is absent, so callers must
     * check before iterating.
     */
    @JSONField(name = "project_members")
    List<TypeValueModel> mProjectMembers;

    public List<TypeValueModel> getProjectMembers() {
        return mProjectMembers;
    }

    public void setProjectMembers(List<TypeValueModel> projectMembers) {
        this.mProjectMembers = projectMembers;
    }

    public String getRongGroupId() {
        return mRongGroupId;
    }

    public void setRongGroupId(String rongGroupId) {
        mRongGroupId = rongGroupId;
    }

    public String getRongGroupName() {
        return mRongGroupName;
    }

    public void setRongGroupName(String rongGroupName) {
        mRongGroupName = rongGroupName;
    }

    public String getTypeCode() {
        return mTypeCode;
    }

    public void setTypeCode(String typeCode) {
        mTypeCode = typeCode;
    }

    public String getConstructionType() {
        return mConstructionType;
    }

    public void setConstructionType(String constructionType) {
        mConstructionType = constructionType;
    }

}
