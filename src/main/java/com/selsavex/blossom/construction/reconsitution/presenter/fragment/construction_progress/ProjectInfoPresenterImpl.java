/*
 * Fetches project information for the id passed under "projectId" and hands the resulting model
 * straight to the view.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ProjectInfoModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ProjectInfoStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class ProjectInfoPresenterImpl extends ProjectInfoStructure.ProjectInfoPresenter {

    @Override
    public void launchPage(ParameterMap paramsMap) {
        // Reads the plain "projectId" key, not the "intent.extra.project.id" key the sibling
        // presenters use.
        String projectId = (String) paramsMap.get("projectId");
        getInfo(projectId);
    }

    @Override
    public void pageReqNext(String reqTag, JsonModel model) {
        super.pageReqNext(reqTag, model);
        ProjectInfoModel projectInfoModel = (ProjectInfoModel)model;
        mMvpView.showProjectInfo(projectInfoModel);
    }

    @Override
    public void getInfo(String projectId) {
        // Calls getCustomerInfo; its result arrives in pageReqNext and is cast to
        // ProjectInfoModel.
        request4Page("getInfo", mRemoteManager.getCustomerInfo(projectId));
    }
}
