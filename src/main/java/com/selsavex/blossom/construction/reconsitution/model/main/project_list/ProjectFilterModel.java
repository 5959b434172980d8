/*
 * Collects project list search conditions, and fastjson reads and writes each field under the key
 * in its annotation. Identifier, manager and supervisor filters are string lists. Customer,
 * status, stage and the four date bounds are plain strings with no parsing or range check, so
 * their format is whatever the caller supplies. Paging goes out as page_index and page_size, which
 * are 0 and 20 until set. A display name is kept outside JSON, and Serializable lets the whole
 * object, that name included, pass through Java serialization.
 */
package com.selsavex.blossom.construction.reconsitution.model.main.project_list;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 项目筛选条件
 */

public class ProjectFilterModel implements Serializable {
    // 工程编号,工程id
    @JSONField(name = "project_ids")
    private List<String> mProjectIds;
    // 所属客户
    @JSONField(name = "customer_name")
    private String mCustomerName;
    // 客户电话
    @JSONField(name = "customer_phone")
    private String mCustomerPhone;
    // 工程状态
    @JSONField(name = "project_status")
    private String mProjectStatus;
    // 工程阶段
    @JSONField(name = "project_stage")
    private String mProjectStage;
    // 开工起始日期
    @JSONField(name = "project_start_date_from")
    private String mStartDateFrom;
    /**
     * The annotation sits above the comment line but still applies to mStartDateTo, because a Java
     * comment does not separate an annotation from the declaration it precedes.
     */
    @JSONField(name = "project_start_date_to")
    // 开工终止日期
    private String mStartDateTo;
    /**
     * Same arrangement here for mEndDateFrom.
     */
    @JSONField(name = "project_end_date_from")
    // 竣工起始日期
    private String mEndDateFrom;
    // 竣工终止日期
    @JSONField(name = "project_end_date_to")
    private String mEndDateTo;
    // 我的项目经理
    @JSONField(name = "project_managers")
    private List<String> mProjectManagers;
    // 我的工程监理
    @JSONField(name = "supervisors")
    private List<String> mProjectSuperviors;
    // 页索引index
    @JSONField(name = "page_index")
    private int mPageIndex;
    // 请求最大数目,默认20
    @JSONField(name = "page_size")
    private int mPageSize = 20;

    // 结果显示的名字
    @JSONField(deserialize = false, serialize = false)
    private String mShowName;

    /**
     * The annotation keeps mShowName out of JSON in both directions, so it is neither written to a
     * request nor filled from a response. It only holds a label the caller sets, and since it is
     * not transient, it survives Java serialization.
     */
    public String getShowName() {
        return mShowName;
    }

    public void setShowName(String name) {
        mShowName = name;
    }

    public List<String> getProjectIds() {
        return mProjectIds;
    }

    public void setProjectIds(List<String> projectIds) {
        this.mProjectIds = projectIds;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(String customerName) {
        this.mCustomerName = customerName;
    }

    public String getProjectStatus() {
        return mProjectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.mProjectStatus = projectStatus;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    /**
     * No check is made, so a negative index reaches the JSON as given.
     */
    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
    }

    public int getPageSize() {
        return mPageSize;
    }

    /**
     * Replaces the default of 20, and a value of 0 or below is stored as is.
     */
    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public String getCustomerPhone() {
        return mCustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.mCustomerPhone = customerPhone;
    }

    public String getProjectStage() {
        return mProjectStage;
    }

    public void setProjectStage(String projectStage) {
        this.mProjectStage = projectStage;
    }

    public String getStartDateFrom() {
        return mStartDateFrom;
    }

    public void setStartDateFrom(String startDateFrom) {
        this.mStartDateFrom = startDateFrom;
    }

    public String getStartDateTo() {
        return mStartDateTo;
    }

    public void setStartDateTo(String startDateTo) {
        this.mStartDateTo = startDateTo;
    }

    public String getEndDateFrom() {
        return mEndDateFrom;
    }

    public void setEndDateFrom(String endDateFrom) {
        this.mEndDateFrom = endDateFrom;
    }

    public String getEndDateTo() {
        return mEndDateTo;
    }

    public void setEndDateTo(String endDateTo) {
        this.mEndDateTo = endDateTo;
    }

    public List<String> getProjectManagers() {
        return mProjectManagers;
    }

    public void setProjectManagers(List<String> projectManagers) {
        this.mProjectManagers = projectManagers;
    }

    /**
     * The accessors keep the spelling Superviors while the JSON key is supervisors.
     */
    public List<String> getProjectSuperviors() {
        return mProjectSuperviors;
    }

    public void setProjectSuperviors(List<String> projectSuperviors) {
        this.mProjectSuperviors = projectSuperviors;
    }
}
