/*
 * Loads the construction progress stages of a project. It shows an empty page when the server
 * returns no stages, and otherwise hands the whole status model to the view.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusListModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InvoiceStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class InvoicePresenterImpl extends InvoiceStructure.InvoicePresenter {

    private String mProjectId;

    @Override
    public void launchPage(ParameterMap paramsMap) {
        // getConstructionProgressStatus reads this field instead of taking a parameter, so it must
        // be set first; calling the fetch before launchPage would send a null project id.
        mProjectId = (String)paramsMap.get("intent.extra.project.id");
        getConstructionProgressStatus();
    }

    @Override
    public void getConstructionProgressStatus() {
        request4Page("getConstructionProgressStatus",mRemoteManager.getConstructionProgressStatus(mProjectId));
    }

    @Override
    public void pageReqNext(String reqTag, JsonModel model) {
        ConstructionProgressStatusListModel statusListModel = (ConstructionProgressStatusListModel)model;
        // Only the stage list decides emptiness; the full status model is passed on when it has
        // entries.
        if(CheckUtils.checkCollectionIsEmpty(statusListModel.getStagesList())){
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        }else {
            mMvpView.injectStageData(statusListModel);
        }
    }
}
