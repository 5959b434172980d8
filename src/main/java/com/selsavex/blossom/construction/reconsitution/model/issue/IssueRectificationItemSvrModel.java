/*
 * Holds one project row from the issue rectification list response. fastjson fills the snake_case
 * fields, and isShowBtn turns the button flag into a show or hide choice. convert copies the row
 * into a CustomerInfoModel for code that works with that model. The button flag and the operation
 * content are not copied into the result.
 */
package com.selsavex.blossom.construction.reconsitution.model.issue;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;

import java.util.List;

public class IssueRectificationItemSvrModel {
    @JSONField(name = "customer_id")
    private String mCustomerId;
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
     * isShowBtn shows the button only when this is above zero. A missing key leaves it at 0, which
     * hides the button, as do negative values.
     */
    @JSONField(name = "btn_flag")
    private int mBtnFlag;
    @JSONField(name = "operation_content")
    private List<String> mOperationContent;

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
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
     * Builds a new CustomerInfoModel on each call. The customer_id value is written as the project
     * id, so a row with customer_id "88" gives a model whose project id is "88". The
     * quality_control value becomes the project supervisor, supervisor becomes the project
     * manager, and start_date becomes the planned start time. Name, phone and address are copied
     * as they are.
     */
    public CustomerInfoModel convert() {
        CustomerInfoModel customerInfoModel = new CustomerInfoModel();

        customerInfoModel.setProjectId(getCustomerId());
        customerInfoModel.setCustomerName(getCustomerName());
        customerInfoModel.setProjectAddress(getAddress());
        customerInfoModel.setCustomerPhone(getPhone());
        customerInfoModel.setPlanStartTime(getStartDate());
        customerInfoModel.setProjectSupervisor(getQualityControl());
        customerInfoModel.setProjectManager(getSupervisor());
        customerInfoModel.setProjectId(getCustomerId());

        return customerInfoModel;
    }
}
