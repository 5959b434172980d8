/*
 * Shows the process steps of one construction stage and sends the confirm, recycle-confirm and
 * acceptance actions on a step. launchPage stores the project and stage ids, which every list
 * request reuses. The first load goes through the page path and later refreshes through the swipe
 * path, and both end in showStageData. Each of the three actions runs as a dialog request, and
 * when it succeeds the list is reloaded through swipeRequest so the step shows its new state.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProcesslistModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstructionProgressStageStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

/**
 * 阶段流程
 */

public class ConstructionProgressStageFragmentPresenterImpl extends ConstructionProgressStageStructure
        .ConstructionProgressStageFragmentPresenter {
    /**
     * Both ids are set only in launchPage; requestFirst and swipeRequest send whatever they hold,
     * null if launchPage has not run.
     */
    private String mProjectId;
    private String mStageId;

    public ConstructionProgressStageFragmentPresenterImpl() {
    }

    @Override
    public void requestFirst() {
        request4Page("requestFirst", mRemoteManager.getConstructionProgressStageList(mProjectId, mStageId));
    }

    @Override
    public void processConfirm(String constructionProgressStageId, String confirmStatus, String remark, GpsModel
            model) {
        request4Dialog("processConfirm", mRemoteManager.processConfirm(constructionProgressStageId,
                confirmStatus, remark, model));
    }

    @Override
    public void recycleConfirm(String constructionProgressStageId, String confirmStatus, String remark, GpsModel
            model) {
        request4Dialog("recycleConfirm", mRemoteManager.recycleConfirm(constructionProgressStageId, confirmStatus,
                remark, model));
    }

    @Override
    public void acceptance2(String constructionProgressStageId, String confirmStatus, String remark, boolean
            submitEmail, List<ImageModel> images, GpsModel model) {
        // Acceptance sends an email flag and the attached images in addition to the status, the
        // remark and the location, all passed in the order received.
        request4Dialog("acceptance2", mRemoteManager.acceptance2(constructionProgressStageId,
                confirmStatus, remark, submitEmail, images, model));
    }

    @Override
    public void swipeRequest() {
        request4Swipe("getConstructionProgressStageList", mRemoteManager.getConstructionProgressStageList(mProjectId, mStageId));
    }

    @Override
    public void launchPage(ParameterMap extras) {
        // Both keys must hold Strings, or the cast fails; a missing key leaves its id null for
        // every later request.
        mProjectId = (String) extras.get("intent.extra.project.id");
        mStageId = (String) extras.get("intent.extra.stage.id");
        requestFirst();
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        super.pageReqNext(tag, jsonModel);
        ConstrProcesslistModel model = (ConstrProcesslistModel) jsonModel;
        mMvpView.showStageData(model);
    }

    @Override
    public void swipeReqNext(String tag, JsonModel jsonModel) {
        super.swipeReqNext(tag, jsonModel);
        ConstrProcesslistModel model = (ConstrProcesslistModel) jsonModel;
        mMvpView.showStageData(model);
    }

    @Override
    public void dialogReqNext(String tag, JsonModel jsonModel) {
        super.dialogReqNext(tag, jsonModel);
        // Only these three tags trigger the reload. The reload uses the swipe path, so its result
        // arrives in swipeReqNext, not pageReqNext.
        if (tag.equals("processConfirm") || tag.equals("recycleConfirm") || tag.equals("acceptance2")) {
            swipeRequest();
        }
    }

    /**
     * Left empty because the stage list requests take no page offset, so there is nothing further
     * to load.
     */
    @Override
    public void loadMoreRequest() {

    }
}
