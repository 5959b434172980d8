/*
 * Response type that carries a single RectifiDetail in the field issue, on top of whatever
 * RestApiModel holds.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class RectifiDetailReuslt extends RestApiModel{
    private RectifiDetail issue;

    public RectifiDetail getIssue() {
        return issue;
    }

    public void setIssue(RectifiDetail issue) {
        this.issue = issue;
    }
}
