/*
 * One project row of the acceptance or confirmation list as parsed by fastjson, with customer
 * contact, address, start date, staff names, a button flag and a list of operation texts.
 * isShowBtn reads the flag, and convert copies the row into a new CustomerInfoModel so that list
 * screens built around that type can show it.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_install;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;

import java.util.List;

/**
 * 验收（确认）列表
 */

public class CheckInstallListItemSvrModel {
    @JSONField(name = "customer_id")
    private String mCustomerId;
    @JSONField(name = "customer_name")
    private String mCustomerName;
    @JSONField(name = "phone")
    private String mPhone;
    @JSONField(name = "address")
    private String mAddress;
    @JSONField(name = "start_date")
    private String mStartDate;
    @JSONField(name = "supervisor")
    private String mSupervisor;
    @JSONField(name = "quality_control")
    private String mQualityControl;
    /**
     * Any positive value shows the button; 0, which is the default when the key is absent, and
     * negative values hide it.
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

    /**
     * Example: a flag of 2 gives true, while 0 or -1 gives false.
     */
    public boolean isShowBtn(){
        return getBtnFlag() > 0;
    }

    /**
     * 将验收服务器的model转换成验收列表可用的列表
     */
    public CustomerInfoModel convert(){
        // A new CustomerInfoModel is built on each call; the button flag and the operation texts
        // are not copied into it.
        CustomerInfoModel customerInfoModel = new CustomerInfoModel();
        customerInfoModel.setCustomerName(getCustomerName());
        customerInfoModel.setCustomerPhone(getPhone());
        // The customer id fills both the project id and the customer id slots.
        customerInfoModel.setProjectId(getCustomerId());
        customerInfoModel.setCustomerId(getCustomerId());
        // Names cross over here: quality control becomes the project supervisor, while supervisor
        // becomes the project manager below.
        customerInfoModel.setProjectSupervisor(getQualityControl());
        customerInfoModel.setProjectAddress(getAddress());
        // The start date text is passed through unchanged as the planned start time.
        customerInfoModel.setPlanStartTime(getStartDate());
        customerInfoModel.setProjectManager(getSupervisor());
        customerInfoModel.setProjectId(getCustomerId());
        return customerInfoModel;
    }
}
