/*
 * Requests the projects near a given GPS position as a page request and shows either an empty-page
 * tip or the project list. The request starts only when getNearProjectList is called with a
 * GpsModel, because launchPage starts nothing on its own.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.near_project;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.near_project.NearProjectModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.near_project.NearProjectListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class NearProjectListPresenterImpl extends NearProjectListStructure.NearProjectListPresenter {

    @Override
    public void getNearProjectList(GpsModel gpsModel) {
        request4Page("getNearProjectList", mRemoteManager.getNearProjectList(gpsModel));
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        // The base pageReqNext runs before the model is inspected.
        super.pageReqNext(tag, model);
        NearProjectModel nearProjectModel = (NearProjectModel) model;
        // Only results that CheckUtils does not judge empty reach showNearProjectList. Otherwise
        // the page shows the tip type for having no nearby project.
        if(CheckUtils.checkCollectionIsEmpty(nearProjectModel.getNearProjectList())){
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_NO_HAS_NEAR_PROJECT));
        }else {
            ((NearProjectListStructure.NearProjectListView) mMvpView).showNearProjectList(nearProjectModel.getNearProjectList());
        }
    }

    @Override
    public void launchPage(ParameterMap params) {

    }
}
