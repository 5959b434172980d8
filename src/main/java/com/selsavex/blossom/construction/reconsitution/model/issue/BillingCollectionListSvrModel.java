/*
 * Top-level response for the billing collection list: the RestApiModel fields plus the projects
 * array, which fastjson fills with one item model per project row.
 */
package com.selsavex.blossom.construction.reconsitution.model.issue;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class BillingCollectionListSvrModel extends RestApiModel {
    @JSONField(name = "projects")
    private List<BillingCollectionListItemSvrModel> mProjectList;

    public List<BillingCollectionListItemSvrModel> getProjectList() {
        return mProjectList;
    }

    public void setProjectList(List<BillingCollectionListItemSvrModel> projectList) {
        mProjectList = projectList;
    }
}
