/*
 * Response type for the issue list; RectifiPresenter casts list results to it and an empty issues
 * list leads to the empty page.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class RectifiResult extends RestApiModel {
    List<RectifiItem> issues;

    public List<RectifiItem> getIssues() {
        return issues;
    }

    public void setIssues(List<RectifiItem> issues) {
        this.issues = issues;
    }
}
