/*
 * Submits an edited inspection record as a single dialog request and tells the view it succeeded
 * when the reply arrives.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.inspect.InspectEditUploadModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectEditStructure;

public class InspectEditPresenterImpl extends InspectEditStructure.InspectEditPresenter {
    public InspectEditPresenterImpl() {
    }

    @Override
    public void dialogReqNext(String tag, JsonModel jsonModel) {
        super.dialogReqNext(tag, jsonModel);
        mMvpView.submitSuccess();
    }

    @Override
    public void submitInspect(InspectEditUploadModel inspectEditUploadModel) {
        // The tag reads "submitCheckPhoto", but dialogReqNext ignores tags, so every dialog
        // success here leads to submitSuccess.
        request4Dialog("submitCheckPhoto", mRemoteManager.uploadInspectEdit(inspectEditUploadModel));
    }
}
