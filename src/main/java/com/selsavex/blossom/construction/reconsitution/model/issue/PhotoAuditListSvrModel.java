/*
 * Top-level response for the photo audit list: the RestApiModel fields, the projects rows and a
 * total_count.
 */
package com.selsavex.blossom.construction.reconsitution.model.issue;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class PhotoAuditListSvrModel extends RestApiModel {
    /**
     * Taken from its own JSON key rather than counted from mProjects, so it may differ from the
     * number of rows returned.
     */
    @JSONField(name = "total_count")
    private int mTotalCount;
    @JSONField(name = "projects")
    private List<PhotoAuditListItemSvrModel> mProjects;

    public List<PhotoAuditListItemSvrModel> getProjects() {
        return mProjects;
    }

    public void setProjects(List<PhotoAuditListItemSvrModel> projects) {
        mProjects = projects;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }
}
