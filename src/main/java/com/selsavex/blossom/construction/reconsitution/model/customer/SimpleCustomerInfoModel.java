/*
 * Lighter customer record for lists that can be filtered. It maps ids, name, phone and address by
 * JSONField keys, plus three fields bound by their own names. getCustomerInfoModel turns it into a
 * full CustomerInfoModel. Through the FilterModel methods, the project address is its display
 * text, and it matches every search string.
 */
package com.selsavex.blossom.construction.reconsitution.model.customer;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class SimpleCustomerInfoModel implements FilterModel{

    /**
     * These three fields have no JSONField annotation, so their keys come from the field and
     * accessor names: customer_type, company_name and start_date.
     */
    private int customer_type;
    private String company_name;
    private String start_date;

    @JSONField(name = "customer_id")
    private String mCustomerId;
    @JSONField(name = "customer_name")
    private String mCustomerName;
    @JSONField(name = "phone")
    private String mCustomerPhone;
    @JSONField(name = "project_id")
    private String mProjectId;
    @JSONField(name = "address")
    private String mProjectAddress;

    public int getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(int customer_type) {
        this.customer_type = customer_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String mProjectId) {
        this.mProjectId = mProjectId;
    }

    public String getCustomerId() {
        return mCustomerId;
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

    public String getProjectAddress() {
        return mProjectAddress;
    }

    public void setProjectAddress(String mProjectAddress) {
        this.mProjectAddress = mProjectAddress;
    }

    /**
     * Builds a new CustomerInfoModel from the fields here. start_date becomes the plan start time
     * and replaces the "--" default, even when it is null. The company name becomes the only
     * project member, under a fixed type label. Fields not copied keep the full model's defaults,
     * so designer and the other roles stay "--". Because the ids are copied one to one, the
     * result's id getters still fall back on each other when one of them is null.
     */
    public CustomerInfoModel getCustomerInfoModel() {
        CustomerInfoModel customerInfoModel = new CustomerInfoModel();
        customerInfoModel.setProjectId(mProjectId);
        customerInfoModel.setCustomerId(mCustomerId);
        customerInfoModel.setCustomerName(mCustomerName);
        customerInfoModel.setCustomerPhone(mCustomerPhone);
        customerInfoModel.setProjectAddress(mProjectAddress);
        customerInfoModel.setCustomerType(customer_type);
        customerInfoModel.setPlanStartTime(start_date);
        CustomerInfoModel.TypeValueModel typeValueModel = new CustomerInfoModel.TypeValueModel();
        // Fixed label that marks this single member entry as the company.
        typeValueModel.setType("装修公司");
        typeValueModel.setValue(company_name);
        List<CustomerInfoModel.TypeValueModel> typeValueModels = new ArrayList<>();
        typeValueModels.add(typeValueModel);
        customerInfoModel.setProjectMembers(typeValueModels);
        return customerInfoModel;
    }

    @Override
    public CharSequence convertResultToString() {
        // The project address serves as the display text, and is null when no address has been
        // set.
        return this.mProjectAddress;
    }

    @Override
    public boolean containsStr(String originStr) {
        // Returns true for every input, so no record is ever filtered out by its text.
        return true;
    }
}
