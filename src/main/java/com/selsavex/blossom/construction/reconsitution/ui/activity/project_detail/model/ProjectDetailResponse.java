/*
 * Wraps a project detail reply, adding its result payload to what RestApiModel carries;
 * ProjectDetailPresenter casts its list replies to this type.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class ProjectDetailResponse extends RestApiModel {
    private DetailItemModel result;

    public DetailItemModel getResult() {
        return result;
    }

    public void setResult(DetailItemModel result) {
        this.result = result;
    }
}
