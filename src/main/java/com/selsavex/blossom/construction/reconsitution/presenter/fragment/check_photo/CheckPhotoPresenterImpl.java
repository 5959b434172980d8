/*
 * Fetches and shows the check-photo list of a project. launchPage parses the project id, the page
 * request runs, and its result is cast to CheckPhotoModel so its list can be passed to the view.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.check_photo;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class CheckPhotoPresenterImpl extends CheckPhotoStructure.CheckPhotoPresenter {
    @Override
    public void getCheckPhotoList(int projectId) {
        request4Page("getCheckPhotoList", mRemoteManager.getCheckPhotoList(projectId));
    }

    @Override
    public void launchPage(ParameterMap params) {
        // projectId arrives as a String and is parsed here, so a non-numeric value throws
        // NumberFormatException before any request is made.
        getCheckPhotoList(Integer.parseInt((String)params.get("projectId")));
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        // There is no empty check: whatever list the model holds, null included, goes straight to
        // the view.
        CheckPhotoModel checkPhotoModel = (CheckPhotoModel) jsonModel;
        ((CheckPhotoStructure.CheckPhotoView)mMvpView).showCheckPhotoList(checkPhotoModel.getCheckPhotoList());
    }
}
