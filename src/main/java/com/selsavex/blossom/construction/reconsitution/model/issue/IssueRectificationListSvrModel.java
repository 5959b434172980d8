/*
 * Top-level response for the issue rectification list: the RestApiModel fields plus the projects
 * array, which fastjson maps to one item model per row.
 */
package com.selsavex.blossom.construction.reconsitution.model.issue;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class IssueRectificationListSvrModel extends RestApiModel {
    @JSONField(name = "projects")
    private List<IssueRectificationItemSvrModel> mProjectList;

    public List<IssueRectificationItemSvrModel> getProjectList() {
        return mProjectList;
    }

    public void setProjectList(List<IssueRectificationItemSvrModel> projectList) {
        mProjectList = projectList;
    }
}
