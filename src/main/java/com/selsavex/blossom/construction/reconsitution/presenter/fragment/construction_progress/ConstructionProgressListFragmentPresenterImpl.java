/*
 * Fetches the construction progress status of a project and hands the whole model to the view.
 * launchPage stores the project id from "intent.extra.project.id" before requesting, because
 * getConstructionProgressStatus reads that field rather than taking a parameter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusListModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstructionProgressListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class ConstructionProgressListFragmentPresenterImpl extends ConstructionProgressListStructure.ConstructionProgressListFragmentPresenter {

    /**
     * Null until launchPage runs, so calling getConstructionProgressStatus earlier sends a null
     * id.
     */
    private String mProjectId;

    public ConstructionProgressListFragmentPresenterImpl() {
    }

    @Override
    public void launchPage(ParameterMap extras) {
        mProjectId = (String) extras.get("intent.extra.project.id");
        getConstructionProgressStatus();
    }

    @Override
    public void getConstructionProgressStatus() {
        request4Page("getConstructionProgressStatus", mRemoteManager.getConstructionProgressStatus(mProjectId));
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        // The model reaches showContent with no empty check, which leaves an empty or missing
        // status list for the view to handle.
        ConstructionProgressStatusListModel model = (ConstructionProgressStatusListModel) jsonModel;
        mMvpView.showContent(model);
    }
}
