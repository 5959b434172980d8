/*
 * Holds project search results: fastjson fills the list from the projects key, with each project
 * read as a CustomerInfoModel, and fills the count from total_count.
 */
package com.selsavex.blossom.construction.reconsitution.model.main.project_list;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;

import java.util.List;

/**
 * 项目列表返回结果
 */

public class ProjectListModel extends RestApiModel {
    // 项目列表信息
    @JSONField(name = "projects")
    private List<CustomerInfoModel> mProjectList;
    // 项目总数量
    @JSONField(name = "total_count")
    private int mTotalCount;

    /**
     * The total is taken from the response rather than counted from the list, and because it is an
     * int, it reads 0 when the key is absent.
     */
    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int count) {
        this.mTotalCount = count;
    }

    public List<CustomerInfoModel> getProjectList() {
        return mProjectList;
    }

    public void setProjectList(List<CustomerInfoModel> projectList) {
        this.mProjectList = projectList;
    }
}
