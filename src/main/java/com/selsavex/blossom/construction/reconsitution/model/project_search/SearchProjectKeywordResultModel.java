/*
 * Response body for a project keyword search. Fastjson turns the projects array into
 * SimpleCustomerInfoModel entries, one per array element.
 */
package com.selsavex.blossom.construction.reconsitution.model.project_search;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.SimpleCustomerInfoModel;

import java.util.List;

public class SearchProjectKeywordResultModel extends RestApiModel {

    /**
     * This field is package-private rather than private, so classes in this package can reach it
     * without the accessors.
     */
    @JSONField(name = "projects")
    List<SimpleCustomerInfoModel> mProjectList;

    public List<SimpleCustomerInfoModel> getProjectList() {
        return mProjectList;
    }

    public void setProjectList(List<SimpleCustomerInfoModel> projectList) {
        this.mProjectList = projectList;
    }
}
