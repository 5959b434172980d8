/*
 * Holds one project row from the billing collection list response and turns it into the shared
 * CustomerInfoModel. fastjson fills the fields from the snake_case keys. isShowBtn reads the
 * button flag, and coverToCustomerInfoModel copies selected fields across, turning the numeric
 * customer id into text. The button flag and the operation content list stay on this model and are
 * not carried into the converted result.
 */
package com.selsavex.blossom.construction.reconsitution.model.issue;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;

import java.util.List;

public class BillingCollectionListItemSvrModel {
    @JSONField(name = "city")
    private String mCity;
    /**
     * Unlike the String ids in the sibling list item models, this id is an int, so
     * coverToCustomerInfoModel turns it into text with String.valueOf.
     */
    @JSONField(name = "customer_id")
    private int mCustomerId;
    @JSONField(name = "customer_name")
    private String mCustomerName;
    @JSONField(name = "phone")
    private String mPhone;
    @JSONField(name = "start_date")
    private String mStartDate;
    @JSONField(name = "address")
    private String mAddress;
    @JSONField(name = "supervisor")
    private String mSupervisor;
    @JSONField(name = "quality_control")
    private String mQualityControl;
    /**
     * isShowBtn shows the button for any positive value. Zero, which is also what this field holds
     * when the key is missing, and negative values hide it.
     */
    @JSONField(name = "btn_flag")
    private int mBtnFlag;
    @JSONField(name = "operation_content")
    private List<String> mOperationContent;

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public int getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(int customerId) {
        mCustomerId = customerId;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(String customerName) {
        mCustomerName = customerName;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getSupervisor() {
        return mSupervisor;
    }

    public void setSupervisor(String supervisor) {
        mSupervisor = supervisor;
    }

    public String getQualityControl() {
        return mQualityControl;
    }

    public void setQualityControl(String qualityControl) {
        mQualityControl = qualityControl;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public int getBtnFlag() {
        return mBtnFlag;
    }

    public void setBtnFlag(int btnFlag) {
        mBtnFlag = btnFlag;
    }

    public List<String> getOperationContent() {
        return mOperationContent;
    }

    public void setOperationContent(List<String> operationContent) {
        mOperationContent = operationContent;
    }

    public boolean isShowBtn() {
        return getBtnFlag() > 0;
    }

    /**
     * Builds a new CustomerInfoModel on each call. The int id fills both the customer id and the
     * project id, so 1024 becomes "1024" in both. The quality_control value goes into the project
     * supervisor slot, supervisor into the project manager slot, and the start_date string is
     * stored as the current stage status. City, which the other list rows lack, is copied too.
     */
    public CustomerInfoModel coverToCustomerInfoModel() {
        CustomerInfoModel model = new CustomerInfoModel();
        model.setCustomerId(String.valueOf(getCustomerId()));
        model.setCustomerName(getCustomerName());
        model.setCustomerPhone(getPhone());
        model.setProjectAddress(getAddress());
        model.setProjectSupervisor(getQualityControl());
        model.setProjectManager(getSupervisor());
        model.setCurrentStageStatus(getStartDate());
        model.setProjectId(String.valueOf(getCustomerId()));
        model.setCity(getCity());
        return model;
    }
}
