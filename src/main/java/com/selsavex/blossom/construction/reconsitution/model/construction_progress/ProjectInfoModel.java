/*
 * Carries the project details for construction progress: company, building, city, house data, the
 * staff in each role, key dates, delay and quality control, plus the payment plan and current
 * stage. Every value is read from a REST response through its @JSONField key name, and the two
 * inner classes describe one payment node and the current stage. Dates, area and delay days are
 * plain strings, so any arithmetic or date math happens in the code that reads them.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;
import com.selsavex.blossom.modle.JsonBean;

public class ProjectInfoModel extends RestApiModel {

    @JSONField(name = "company_name")
    private String mCompanyName;

    @JSONField(name = "building_name")
    private String mBuildingName;

    @JSONField(name = "city")
    private String mCity;

    @JSONField(name = "house_structure")
    private String mHouseStructure;

    /**
     * house_area stays text; a value like 89.5 arrives as a string and must be parsed before it is
     * used in a sum.
     */
    @JSONField(name = "house_area")
    private String mHouseArea;

    /**
     * entered_by through budgeter, plus supervisor_name, each hold one free-text string, with no
     * format checks here.
     */
    @JSONField(name = "entered_by")
    private String mEnteredBy;

    @JSONField(name = "marketing")
    private String mMarketing;

    @JSONField(name = "customer_service")
    private String mCustomerService;

    /**
     * report_date and the dates from agreement_sign_date to complete_date are raw strings;
     * comparing them as strings orders them correctly only when they share one fixed-width format.
     */
    @JSONField(name = "report_date")
    private String mReportDate;

    @JSONField(name = "designer")
    private String mDesigner;

    @JSONField(name = "product_designer")
    private String mProductDesigner;

    @JSONField(name = "budgeter")
    private String mBudgeter;

    @JSONField(name = "construction_type")
    private String mConstructionType;

    @JSONField(name = "supervisor_name")
    private String mSupervisorName;

    @JSONField(name = "agreement_sign_date")
    private String mAgreementSignDate;

    @JSONField(name = "contract_audit_date")
    private String mContractAuditDate;

    @JSONField(name = "start_date")
    private String mStartDate;

    @JSONField(name = "finish_date")
    private String mFinishDate;

    @JSONField(name = "complete_date")
    private String mCompleteDate;

    /**
     * delay_days comes as text, so a value such as 3 must be parsed, for instance with
     * Integer.parseInt, which throws on non-numeric text.
     */
    @JSONField(name = "delay_days")
    private String mDelayDays;

    @JSONField(name = "quality_control")
    private String mQualityControl;

    /**
     * 付款节点
     */
    @JSONField(name = "payment_plan_items")
    private PaymentItemModel[] mPaymentPlanItems;

    /**
     * 当前阶段
     */
    @JSONField(name = "current_stage")
    private StageModel mCurrentStage;


    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    public String getBuildingName() {
        return mBuildingName;
    }

    public String getCity() {
        return mCity;
    }

    public String getHouseStructure() {
        return mHouseStructure;
    }

    public String getHouseArea() {
        return mHouseArea;
    }

    public String getEnteredBy() {
        return mEnteredBy;
    }

    public String getMarketing() {
        return mMarketing;
    }

    public String getCustomerService() {
        return mCustomerService;
    }

    public String getReportDate() {
        return mReportDate;
    }

    public String getDesigner() {
        return mDesigner;
    }

    public String getProductDesigner() {
        return mProductDesigner;
    }

    public String getBudgeter() {
        return mBudgeter;
    }

    public String getSupervisorName() {
        return mSupervisorName;
    }

    public String getAgreementSignDate() {
        return mAgreementSignDate;
    }

    public String getContractAuditDate() {
        return mContractAuditDate;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getFinishDate() {
        return mFinishDate;
    }

    public String getCompleteDate() {
        return mCompleteDate;
    }

    public String getDelayDays() {
        return mDelayDays;
    }

    public String getQualityControl() {
        return mQualityControl;
    }

    /**
     * Returns the stored array itself rather than a copy, so writing into it changes this model;
     * it is null when payment_plan_items is missing.
     */
    public PaymentItemModel[] getPaymentPlanItems() {
        return mPaymentPlanItems;
    }

    /**
     * Null when current_stage is absent, so callers need a null check before reading its name or
     * status.
     */
    public StageModel getCurrentStage() {
        return mCurrentStage;
    }

    public void setBuildingName(String mBuildingName) {
        this.mBuildingName = mBuildingName;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public void setHouseStructure(String mHouseStructure) {
        this.mHouseStructure = mHouseStructure;
    }

    public void setHouseArea(String mHouseArea) {
        this.mHouseArea = mHouseArea;
    }

    public void setEnteredBy(String mEnteredBy) {
        this.mEnteredBy = mEnteredBy;
    }

    public void setMarketing(String mMarketing) {
        this.mMarketing = mMarketing;
    }

    public void setCustomerService(String mCustomerService) {
        this.mCustomerService = mCustomerService;
    }

    public void setReportDate(String mReportDate) {
        this.mReportDate = mReportDate;
    }

    public void setDesigner(String mDesigner) {
        this.mDesigner = mDesigner;
    }

    public void setProductDesigner(String mProductDesigner) {
        this.mProductDesigner = mProductDesigner;
    }

    public void setBudgeter(String mBudgeter) {
        this.mBudgeter = mBudgeter;
    }

    public void setSupervisorName(String mSupervisorName) {
        this.mSupervisorName = mSupervisorName;
    }

    public void setAgreementSignDate(String mAgreementSignDate) {
        this.mAgreementSignDate = mAgreementSignDate;
    }

    public void setContractAuditDate(String mContractAuditDate) {
        this.mContractAuditDate = mContractAuditDate;
    }

    public void setStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }

    public void setFinishDate(String mFinishDate) {
        this.mFinishDate = mFinishDate;
    }

    public void setCompleteDate(String mCompleteDate) {
        this.mCompleteDate = mCompleteDate;
    }

    public void setDelayDays(String mDelayDays) {
        this.mDelayDays = mDelayDays;
    }

    public void setQualityControl(String mQualityControl) {
        this.mQualityControl = mQualityControl;
    }

    public void setPaymentPlanItems(PaymentItemModel[] mPaymentPlanItems) {
        this.mPaymentPlanItems = mPaymentPlanItems;
    }

    public void setCurrentStage(StageModel mCurrentStage) {
        this.mCurrentStage = mCurrentStage;
    }

    public String getConstructionType() {
        return mConstructionType;
    }

    public void setConstructionType(String mConstructionType) {
        this.mConstructionType = mConstructionType;
    }

    /**
     * One node of the payment plan: its name and whether it has been paid. As a non-static inner
     * class, each instance holds a reference to an enclosing ProjectInfoModel, so code outside
     * must create it as outer.new PaymentItemModel().
     */
    public class PaymentItemModel implements JsonBean {

        @JSONField(name = "name")
        private String mName;

        /**
         * A missing is_paid key leaves this false, the boolean default, so an absent value reads
         * as unpaid.
         */
        @JSONField(name = "is_paid")
        private boolean mIsPaid;

        public String getName() {
            return mName;
        }

        /**
         * Named isPaid rather than getIsPaid, matching setPaid; both work on the is_paid value.
         */
        public boolean isPaid() {
            return mIsPaid;
        }

        public void setName(String mName) {
            this.mName = mName;
        }

        public void setPaid(boolean mIsPaid) {
            this.mIsPaid = mIsPaid;
        }

    }

    /**
     * The stage the project is in now, by name and status; like PaymentItemModel, it is a
     * non-static inner class tied to an enclosing ProjectInfoModel.
     */
    public class StageModel implements JsonBean {

        @JSONField(name = "name")
        private String mName;

        /**
         * Status is a free string; this class defines no allowed values.
         */
        @JSONField(name = "status")
        private String mStatus;

        public String getName() {
            return mName;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setName(String mName) {
            this.mName = mName;
        }

        public void setStatus(String mStatus) {
            this.mStatus = mStatus;
        }

    }
}
