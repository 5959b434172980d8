/*
 * Loads the construction-side contacts of a project. launchPage takes the projectId string, a page
 * request fetches the contact model, and pageReqNext shows either the list or the default empty
 * page.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrContactsModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstrContactsStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

/**
 * 施工单位联系人
 */
public class ConstrContactPresenterImpl extends ConstrContactsStructure.ConstrContactPresenter {
    @Override
    public void launchPage(ParameterMap params) {
        // The projectId parameter must be stored as a String, otherwise the cast fails; a missing
        // key passes null on to the request.
        getConstrContactsList((String)params.get("projectId"));
    }

    @Override
    public void getConstrContactsList(String projectID) {
        request4Page("getConstrContactsList", mRemoteManager.getContactModel(projectID));
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        super.pageReqNext(tag, jsonModel);
        ConstrContactsModel constrContactsModel = (ConstrContactsModel)jsonModel;
        // Only null counts as empty here. An empty list is still passed to showContact, so the
        // view shows no rows instead of the empty page.
        if (constrContactsModel.getContactsList() != null){
            ((ConstrContactsStructure.View)mMvpView).showContact(constrContactsModel.getContactsList());
        }else {
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        }
    }
}
