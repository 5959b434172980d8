/*
 * Submits a new inspection record as a dialog request; every successful dialog reply makes the
 * view report submitSuccess.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.inspect.InspectUplaodModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectStructure;

public class InspectPresenterImpl extends InspectStructure.InspectPresenter {
    @Override
    public void dialogReqNext(String tag, JsonModel jsonModel) {
        super.dialogReqNext(tag, jsonModel);
        mMvpView.submitSuccess();
    }

    @Override
    public void submitInspect(InspectUplaodModel inspectUplaodModel) {
        // dialogReqNext never reads the tag, so it only labels the request.
        request4Dialog("submitCheckPhoto", mRemoteManager.uploadInspect(inspectUplaodModel));
    }
}
